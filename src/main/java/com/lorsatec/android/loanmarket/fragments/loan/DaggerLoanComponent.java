/*
 * Wires the loan screen's object graph: LoanModule supplies the view, model and presenter, and
 * AppComponent supplies the ApiService the model needs. The builder requires both before build().
 * initialize then chains the providers so that each presenter request pulls a view and a model,
 * and the model pulls the ApiService. inject fills a LoanFragment through the presenter provider,
 * and getLoanPresenter exposes the same provider.
 */
package com.lorsatec.android.loanmarket.fragments.loan;

import com.lorsatec.android.loanmarket.AppComponent;
import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoanComponent implements LoanComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<ILoanModel> provideLoanModelProvider;

  private Provider<ILoanPresenter> provideLoanPresenterProvider;

  private Provider<ILoanView> provodeLoanViewProvider;

  private MembersInjector<LoanFragment> loanFragmentMembersInjector;

  /**
   * Only build() calls this constructor, and by then both builder fields have been checked as
   * non-null.
   */
  private DaggerLoanComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters because each provider must exist before it is passed on: the view and
   * ApiService providers come first, then the model that needs the ApiService, then the presenter
   * that needs both.
   */
  private void initialize(final Builder builder) {

    this.provodeLoanViewProvider =
        LoanModule_ProvodeLoanViewFactory.create(builder.loanModule);

    this.getApiServiceProvider =
        new com_lorsatec_android_loanmarket_AppComponent_getApiService(builder.appComponent);

    this.provideLoanModelProvider =
        LoanModule_ProvideLoanModelFactory.create(builder.loanModule, getApiServiceProvider);

    // The presenter factory gets providers, not instances, so a view and a model are requested
    // only when a presenter is requested.
    this.provideLoanPresenterProvider =
        LoanModule_ProvideLoanPresenterFactory.create(
            builder.loanModule, provodeLoanViewProvider, provideLoanModelProvider);

    // Field injection of LoanFragment is driven by the presenter provider, so inject() produces a
    // presenter through the same chain.
    this.loanFragmentMembersInjector =
        LoanFragment_MembersInjector.create(provideLoanPresenterProvider);
  }

  @Override
  public void inject(LoanFragment loanFragment) {
    loanFragmentMembersInjector.injectMembers(loanFragment);
  }

  @Override
  public ILoanPresenter getLoanPresenter() {
    // This returns whatever the presenter provider yields, with no caching in this class.
    return provideLoanPresenterProvider.get();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private LoanModule loanModule;

    private Builder() {}

    /**
     * Both modules must be supplied through the setters, and whichever is missing is named in the
     * IllegalStateException.
     */
    public LoanComponent build() {
      if (loanModule == null) {
        throw new IllegalStateException(LoanModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoanComponent(this);
    }

    public Builder loanModule(LoanModule loanModule) {
      this.loanModule = Preconditions.checkNotNull(loanModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's getApiService() method to a Provider, so the module's model factory
   * can take the service as a provider.
   */
  private static class com_lorsatec_android_loanmarket_AppComponent_getApiService
      implements Provider<ApiService> {
    private final AppComponent appComponent;

    com_lorsatec_android_loanmarket_AppComponent_getApiService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiService get() {
      // A null ApiService from the parent component fails here with a NullPointerException rather
      // than later inside the model.
      return Preconditions.checkNotNull(
          appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
