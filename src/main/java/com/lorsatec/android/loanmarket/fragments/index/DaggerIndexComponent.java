/*
 * Builds the object graph for the index screen. The builder demands both an IndexModule and an
 * AppComponent. initialize chains factories so that the presenter factory pulls the view from the
 * module and a model built around the app component's ApiService. inject hands that presenter
 * provider to the fragment's members injector. No provider here caches its value, so each inject
 * or getIndexPresenter call builds a fresh model and presenter.
 */
package com.lorsatec.android.loanmarket.fragments.index;

import com.lorsatec.android.loanmarket.AppComponent;
import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerIndexComponent implements IndexComponent {
  private Provider<IIndexView> provideIIndexViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<IIndexModel> provideIIndexModelProvider;

  private Provider<IIndexPresenter> provideIIndexPresenterProvider;

  private MembersInjector<IndexFragment> indexFragmentMembersInjector;

  private DaggerIndexComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters: each factory takes providers created on the lines before it, so the view and
    // ApiService providers must exist before the model factory, and the model factory before the
    // presenter factory.
    this.provideIIndexViewProvider =
        IndexModule_ProvideIIndexViewFactory.create(builder.indexModule);
    // Adapts AppComponent.getApiService into a Provider so that the model factory can take it like
    // any other dependency.
    this.getApiServiceProvider = new GetApiServiceProvider(builder.appComponent);
    this.provideIIndexModelProvider =
        IndexModule_ProvideIIndexModelFactory.create(builder.indexModule, getApiServiceProvider);
    this.provideIIndexPresenterProvider =
        IndexModule_ProvideIIndexPresenterFactory.create(
            builder.indexModule, provideIIndexViewProvider, provideIIndexModelProvider);
    this.indexFragmentMembersInjector =
        IndexFragment_MembersInjector.create(provideIIndexPresenterProvider);
  }

  @Override
  public void inject(IndexFragment indexFragment) {
    indexFragmentMembersInjector.injectMembers(indexFragment);
  }

  @Override
  public IIndexPresenter getIndexPresenter() {
    // Builds a new presenter on each call, separate from the one injected into the fragment,
    // because the provider chain has no caching.
    return provideIIndexPresenterProvider.get();
  }

  public static final class Builder {
    private IndexModule indexModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters reject null at once, so these checks only catch a setter that was never called.
     */
    public IndexComponent build() {
      if (indexModule == null) {
        throw new IllegalStateException(IndexModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIndexComponent(this);
    }

    public Builder indexModule(IndexModule indexModule) {
      this.indexModule = Preconditions.checkNotNull(indexModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class GetApiServiceProvider implements Provider<ApiService> {
    private final AppComponent appComponent;

    GetApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiService get() {
      // Fails with NullPointerException if the app component returns null, instead of passing null
      // on into IndexModel.
      return Preconditions.checkNotNull(
          appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
