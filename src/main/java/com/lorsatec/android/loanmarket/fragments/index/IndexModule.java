/*
 * Supplies the index screen's Dagger bindings from one fragment: the fragment is the view, and it
 * is also the lifecycle provider handed to each new IndexModel.
 */
package com.lorsatec.android.loanmarket.fragments.index;

import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.Provides;

@dagger.Module
public class IndexModule {
    IndexFragment indexFragment;
    public IndexModule(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Provides
    public IIndexView provideIIndexView(){
        return indexFragment;
    }


    @Provides
    public IIndexModel provideIIndexModel(ApiService apiService) {
        return new IndexModel(apiService,indexFragment);
    }

    @Provides
    public IIndexPresenter provideIIndexPresenter(IIndexView iIndexView,IIndexModel iIndexModel){
        // Each call builds a new presenter; no scope annotation caches it.
        return new IndexPresenter(iIndexView,iIndexModel);
    }
}
