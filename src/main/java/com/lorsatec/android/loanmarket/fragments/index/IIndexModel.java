/*
 * Contract for loading the index data and delivering the result to the passed Observer.
 */
package com.lorsatec.android.loanmarket.fragments.index;

import com.lorsatec.android.loanmarket.mvp.IModel;

import io.reactivex.Observer;

public interface IIndexModel extends IModel {
    void getIndexData(Observer observer);
}
