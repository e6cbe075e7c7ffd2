package com.lorsatec.android.loanmarket.loandetail;

import com.lorsatec.android.loanmarket.mvp.IPresenter;

/**
 * Both calls return nothing. The screen receives its results through ILoanDetailView.
 */
public interface ILoanDetailPresenter extends IPresenter {

    /**
     * 根据id获取贷款信息
     * @param loandId 贷款id
     * @param userId 用户id 如果未登录，userId = 0
     */
    void getLoanDetail(long loandId, long userId);

    /**
     * 申请日志
     * @param userId 用户id
     * @param loanId 贷款id
     */
    void applyLog(long userId, long loanId);
}
