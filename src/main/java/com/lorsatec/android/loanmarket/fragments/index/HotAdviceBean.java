/*
 * Holds one banner page of hot loan products; IndexFragment fills each page with at most four
 * LoanBeans.
 */
package com.lorsatec.android.loanmarket.fragments.index;

import com.lorsatec.android.loanmarket.bean.LoanBean;

import java.util.List;

public class HotAdviceBean {
    List<LoanBean> page;

    public List<LoanBean> getPage() {
        return page;
    }

    public void setPage(List<LoanBean> page) {
        this.page = page;
    }
}
