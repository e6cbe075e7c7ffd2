/*
 * Plain holder of two int counts with accessors. Both are 0 until set and are stored as given,
 * without checks.
 */
package com.lorsatec.android.loanmarket.bean;

public class UserCenter {
    private int certifiedCount;// 已认证，
    private int unverifiedCount;// 待认证

    public int getCertifiedCount() {
        return certifiedCount;
    }

    public void setCertifiedCount(int certifiedCount) {
        this.certifiedCount = certifiedCount;
    }

    public int getUnverifiedCount() {
        return unverifiedCount;
    }

    public void setUnverifiedCount(int unverifiedCount) {
        this.unverifiedCount = unverifiedCount;
    }
}
