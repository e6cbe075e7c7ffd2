/*
 * Presenter contract: the fragment calls getIndexData to start loading the index screen.
 */
package com.lorsatec.android.loanmarket.fragments.index;

import com.lorsatec.android.loanmarket.mvp.IPresenter;

public interface IIndexPresenter extends IPresenter{
    void getIndexData();
}
