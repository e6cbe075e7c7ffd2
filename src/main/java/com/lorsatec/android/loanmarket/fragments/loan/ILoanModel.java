package com.lorsatec.android.loanmarket.fragments.loan;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.LoanList;
import com.lorsatec.android.loanmarket.bean.Page;
import com.lorsatec.android.loanmarket.mvp.IModel;

import io.reactivex.Observer;

public interface ILoanModel extends IModel {
  void getLoanClassList(Observer<ApiResult<Page<LoanClassBean>>> observer);

  /**
   * topNum and categoryId go to the API as given, pageIndex pages the results (Constants.PAGESIZE
   * a page). The outcome is delivered to the given observer.
   */
  void getLoanList(int topNum, int pageIndex, int categoryId, Observer<ApiResult<LoanList>> observer);
}
