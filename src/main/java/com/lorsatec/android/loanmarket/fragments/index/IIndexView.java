/*
 * View contract through which the loaded IndexBean reaches the index screen.
 */
package com.lorsatec.android.loanmarket.fragments.index;

import com.lorsatec.android.loanmarket.bean.IndexBean;
import com.lorsatec.android.loanmarket.mvp.IView;

public interface IIndexView extends IView {
    void getIndexDataCallback(IndexBean indexBean);
}
