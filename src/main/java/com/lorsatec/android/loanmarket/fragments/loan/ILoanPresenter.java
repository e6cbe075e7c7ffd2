/*
 * Presenter contract for the loan screen: load the loan classes, and load a page of loans.
 */
package com.lorsatec.android.loanmarket.fragments.loan;

import com.lorsatec.android.loanmarket.mvp.IPresenter;

public interface ILoanPresenter extends IPresenter {
  void getLoanClassList();

  void getLoanList(int topNum, int pageIndex, int categoryId);
}
