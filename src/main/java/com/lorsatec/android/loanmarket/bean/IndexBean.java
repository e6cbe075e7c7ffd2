/*
 * Home-page reply holding two product lists. The getters return the stored list objects, so either
 * may be null, and changes made through them are seen by every later reader.
 */
package com.lorsatec.android.loanmarket.bean;

import java.util.List;

/**
 * @Description: 首页数据(project/index)
 */
public class IndexBean {
    //热门推荐
    private List<LoanBean> hotProjectList;
    //新品
    private List<LoanBean> newProjectList;

    public List<LoanBean> getHotProjectList() {
        return hotProjectList;
    }

    public List<LoanBean> getNewProjectList() {
        return newProjectList;
    }
}
