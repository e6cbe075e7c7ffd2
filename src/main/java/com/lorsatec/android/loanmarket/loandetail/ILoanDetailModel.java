package com.lorsatec.android.loanmarket.loandetail;

import com.lorsatec.android.loanmarket.mvp.IModel;

import io.reactivex.Observer;

/**
 * Data access for the loan detail screen. Results and errors arrive through the given Observer,
 * not through a return value.
 */
public interface ILoanDetailModel extends IModel {

    /**
     * 根据id获取贷款信息
     * @param loandId 贷款id
     * @param userId 用户id 如果未登录，userId = 0
     */
    void getLoanDetail(long loandId, long userId, Observer observer);

    /**
     * 申请日志
     * @param userId 用户id
     * @param loanId 贷款id
     */
    void applyLog(long userId, long loanId, Observer observer);
}
