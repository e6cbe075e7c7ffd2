/*
 * Builds the loan-detail screen's object graph with Dagger. Build fails unless the Builder has
 * both a LoanDetailModule and an AppComponent. The AppComponent supplies ApiService and
 * BaseApplication through two small adapter providers. The module turns these into the view, the
 * model (from ApiService) and the presenter (from view and model). inject then hands the
 * application and presenter providers to LoanDetailActivity_MembersInjector, which fills the
 * activity's inherited fields.
 */
package com.lorsatec.android.loanmarket.loandetail;

import com.lorsatec.android.loanmarket.AppComponent;
import com.lorsatec.android.loanmarket.base.BaseApplication;
import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoanDetailComponent implements LoanDetailComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<BaseApplication> getApplicationProvider;

  private Provider<ILoanDetailView> provideLoanDetailViewProvider;

  private Provider<ILoanDetailModel> provideLoanDetailModelProvider;

  private Provider<ILoanDetailPresenter> provideLoanDetailPresenterProvider;

  private MembersInjector<LoanDetailActivity> loanDetailActivityMembersInjector;

  /**
   * Reachable only through Builder.build, which has already rejected a missing module or app
   * component; the assert runs only when assertions are enabled.
   */
  private DaggerLoanDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is required because each factory captures the provider fields it is given.
   * ApiService must exist before the model, view and model before the presenter, and the presenter
   * before the members injector. Moving a line up would pass a still-null provider.
   */
  private void initialize(final Builder builder) {

    this.getApplicationProvider =
        new com_lorsatec_android_loanmarket_AppComponent_getApplication(builder.appComponent);

    this.provideLoanDetailViewProvider =
        LoanDetailModule_ProvideLoanDetailViewFactory.create(builder.loanDetailModule);

    this.getApiServiceProvider =
        new com_lorsatec_android_loanmarket_AppComponent_getApiService(builder.appComponent);

    this.provideLoanDetailModelProvider =
        LoanDetailModule_ProvideLoanDetailModelFactory.create(
            builder.loanDetailModule, getApiServiceProvider);

    this.provideLoanDetailPresenterProvider =
        LoanDetailModule_ProvideLoanDetailPresenterFactory.create(
            builder.loanDetailModule,
            provideLoanDetailViewProvider,
            provideLoanDetailModelProvider);

    this.loanDetailActivityMembersInjector =
        LoanDetailActivity_MembersInjector.create(
            getApplicationProvider, provideLoanDetailPresenterProvider);
  }

  /**
   * LoanDetailActivity.onCreate calls this once, before the activity first uses iPresenter.
   */
  @Override
  public void inject(LoanDetailActivity loanDetailActivity) {
    loanDetailActivityMembersInjector.injectMembers(loanDetailActivity);
  }

  /**
   * No caching happens in this class, so each call goes through the module's presenter factory.
   */
  @Override
  public ILoanDetailPresenter getLoanDetailPresenter() {
    return provideLoanDetailPresenterProvider.get();
  }

  public static final class Builder {
    private LoanDetailModule loanDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters already reject null through checkNotNull. So this only catches a setter never
     * called; calling build after only appComponent(...) throws IllegalStateException ending in
     * "LoanDetailModule must be set".
     */
    public LoanDetailComponent build() {
      if (loanDetailModule == null) {
        throw new IllegalStateException(LoanDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoanDetailComponent(this);
    }

    public Builder loanDetailModule(LoanDetailModule loanDetailModule) {
      this.loanDetailModule = Preconditions.checkNotNull(loanDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getApiService to a Provider. It asks the app component on every get() and
   * throws NullPointerException with the given message if it returns null.
   */
  private static class com_lorsatec_android_loanmarket_AppComponent_getApiService
      implements Provider<ApiService> {
    private final AppComponent appComponent;

    com_lorsatec_android_loanmarket_AppComponent_getApiService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for AppComponent.getApplication, with the same null check.
   */
  private static class com_lorsatec_android_loanmarket_AppComponent_getApplication
      implements Provider<BaseApplication> {
    private final AppComponent appComponent;

    com_lorsatec_android_loanmarket_AppComponent_getApplication(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BaseApplication get() {
      return Preconditions.checkNotNull(
          appComponent.getApplication(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
