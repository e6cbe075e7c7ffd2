/*
 * Read-only holder for a product category's id, name and icon address. No code here assigns the
 * fields, so a fresh instance returns 0 and null.
 */
package com.lorsatec.android.loanmarket.fragments.loan;

/**
 * @Description: 产品分类(project/categories)
 */
public class LoanClassBean {
    //分类id
    private int categoryId;
    //分类名称
    private String name;
    //分类图标地址
    private String icon;

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
