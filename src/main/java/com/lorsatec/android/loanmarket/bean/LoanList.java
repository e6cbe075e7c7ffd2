/*
 * One page of loan products. getList returns the stored list, which is null until filled.
 */
package com.lorsatec.android.loanmarket.bean;

import java.util.List;

/**
 * @Description: 贷款列表的一页(project/list)
 */
public class LoanList {

    private List<LoanBean> list;

    public List<LoanBean> getList() {
        return list;
    }
}
