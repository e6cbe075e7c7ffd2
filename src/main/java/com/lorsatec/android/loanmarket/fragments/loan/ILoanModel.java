package com.lorsatec.android.loanmarket.fragments.loan;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.LoanList;
import com.lorsatec.android.loanmarket.bean.Page;
import com.lorsatec.android.loanmarket.mvp.IModel;

import io.reactivex.Observer;

public interface ILoanModel extends IModel {
  void getLoanClassList(Observer<ApiResult<Page<LoanClassBean>>> observer);

  /**
   * classType selects the loan class, and pageNo with pageSize pages the results. The outcome is
   * delivered to the given observer.
   */
  void getLoanList(int classType, int pageNo, int pageSize, Observer<ApiResult<LoanList>> observer);
}
