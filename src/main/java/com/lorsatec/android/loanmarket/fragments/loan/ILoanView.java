/*
 * View contract for the loan screen: it receives the raw ApiResult of the class-list and loan-list
 * requests.
 */
package com.lorsatec.android.loanmarket.fragments.loan;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.LoanList;
import com.lorsatec.android.loanmarket.bean.Page;
import com.lorsatec.android.loanmarket.mvp.IView;

public interface ILoanView extends IView {
  void getLoanClassCallback(ApiResult<Page<LoanClassBean>> loanClassBeans);

  void getLoanCallback(ApiResult<LoanList> loanBeanPage);
}
