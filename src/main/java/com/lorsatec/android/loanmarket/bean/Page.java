/*
 * Generic page holding a list of T; getList returns the stored list itself.
 */
package com.lorsatec.android.loanmarket.bean;

import java.util.List;

/**
 * @Description: 列表数据
 */
public class Page<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
