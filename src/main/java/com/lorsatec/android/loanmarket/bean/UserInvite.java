/*
 * Wraps a list of InviteBean; the field is null until setList, and getList returns that same
 * reference.
 */
package com.lorsatec.android.loanmarket.bean;

import java.util.List;

public class UserInvite {
    List<InviteBean> list;

    public List<InviteBean> getList() {
        return list;
    }

    public void setList(List<InviteBean> list) {
        this.list = list;
    }
}
