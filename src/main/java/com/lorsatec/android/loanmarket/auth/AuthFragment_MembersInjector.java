/*
 * Sets AuthFragment's presenter field by handing the fragment and the provider to
 * BaseFragment_MembersInjector.injectIPresenter. The asserts run only when Java assertions are
 * enabled, so otherwise a null provider passes the constructor.
 */
package com.lorsatec.android.loanmarket.auth;

import com.lorsatec.android.loanmarket.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthFragment_MembersInjector implements MembersInjector<AuthFragment> {
    private final Provider<IAuthPresenter> iPresenterProvider;

    public AuthFragment_MembersInjector(Provider<IAuthPresenter> iPresenterProvider){
        assert iPresenterProvider != null;
        this.iPresenterProvider = iPresenterProvider;
    }

    public static MembersInjector<AuthFragment> create(Provider<IAuthPresenter> iPresenterProvider){
        return new AuthFragment_MembersInjector(iPresenterProvider);
    }

    @Override
    public void injectMembers(AuthFragment instance){
        // A null fragment fails here with a clear message instead of deeper in the call.
        if(instance == null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectIPresenter(instance,iPresenterProvider);
    }
}
