/*
 * Declares the one callback, beyond IView, through which LoanDetailActivity receives the loaded
 * LoanBean.
 */
package com.lorsatec.android.loanmarket.loandetail;

import com.lorsatec.android.loanmarket.bean.LoanBean;
import com.lorsatec.android.loanmarket.mvp.IView;

public interface ILoanDetailView extends IView {

    /**
     * 获取贷款详情回调
     * @param loanBean
     */
    void getLoanDetailCallback(LoanBean loanBean);
}
