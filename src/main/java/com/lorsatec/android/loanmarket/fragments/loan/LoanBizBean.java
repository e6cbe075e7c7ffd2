/*
 * Holds a single private list of LoanClassBean entries.
 */
package com.lorsatec.android.loanmarket.fragments.loan;

import java.util.List;

public class LoanBizBean {

  private List<LoanClassBean> loanClassBeanList;
}
