/*
 * Dagger component that injects LoanDetailActivity and hands out its presenter, using
 * LoanDetailModule bindings and what AppComponent exposes.
 */
package com.lorsatec.android.loanmarket.loandetail;

import com.lorsatec.android.loanmarket.AppComponent;

import dagger.Component;

/**
 * @Description: 借款详情dagger2注解
 */
@Component(dependencies = AppComponent.class,modules = LoanDetailModule.class)
public interface LoanDetailComponent {
    void inject(LoanDetailActivity loanDetailActivity);
    ILoanDetailPresenter getLoanDetailPresenter();
}
