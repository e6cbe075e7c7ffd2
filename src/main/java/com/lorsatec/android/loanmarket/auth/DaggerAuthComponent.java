/*
 * Builds AuthComponent's object graph. The Builder collects an AuthModule and an AppComponent, and
 * initialize chains providers: the view and the ApiService feed the model, the view and model feed
 * the presenter, and the presenter feeds the fragment injector. inject fills AuthFragment's
 * presenter through that injector, while getAuthPresenter asks the same provider directly. No
 * provider keeps its result, so each request builds a fresh model and presenter.
 */
package com.lorsatec.android.loanmarket.auth;

import com.lorsatec.android.loanmarket.AppComponent;
import com.lorsatec.android.loanmarket.http.ApiService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAuthComponent implements AuthComponent {

    private Provider<IAuthView> provideAuthViewProvider;
    private Provider<ApiService> getApiServiceProvider;
    private Provider<IAuthModel> provideAuthModelProvider;
    private Provider<IAuthPresenter> provideAuthPresenterProvider;
    private MembersInjector<AuthFragment> authFragmentMembersInjector;



    private DaggerAuthComponent(Builder builder){
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder(){
        return new Builder();

    }

    private void initialize(final Builder builder){

        // The order follows the dependencies: each provider is created after the providers passed
        // to it.
        this.provideAuthViewProvider = AuthModule_ProvideAuthViewFactory.create(builder.authModule);
        // ApiService comes from the app-wide component on each get, not from AuthModule.
        this.getApiServiceProvider = new GetApiServiceProvider(builder.appComponent);
        this.provideAuthModelProvider = AuthModule_ProvideAuthModelFactory.create(builder.authModule,getApiServiceProvider);
        this.provideAuthPresenterProvider = AuthModule_ProvideAuthPresenterFactory.create(builder.authModule,provideAuthViewProvider,provideAuthModelProvider);
        this.authFragmentMembersInjector = AuthFragment_MembersInjector.create(provideAuthPresenterProvider);

    }


    @Override
    public void inject(AuthFragment authFragment){
        authFragmentMembersInjector.injectMembers(authFragment);
    }

    @Override
    public IAuthPresenter getAuthPresenter(){
        // Returns a new presenter with its own model, not the one injected into a fragment.
        return provideAuthPresenterProvider.get();
    }

    private static class GetApiServiceProvider implements  Provider<ApiService> {
        private final AppComponent appComponent;

        GetApiServiceProvider(AppComponent appComponent){
            this.appComponent = appComponent;
        }

        @Override
        public ApiService get(){
            // A null ApiService from AppComponent fails here with a NullPointerException.
            return Preconditions.checkNotNull(appComponent.getApiService(),"Cannot return null from a non-@Nullable component method");
        }
    }


    public static final class Builder{
        private AuthModule authModule;
        private AppComponent appComponent;


        private Builder(){

        }


        /**
         * Both dependencies are required; a missing one fails with an IllegalStateException naming
         * its class.
         */
        public AuthComponent build(){
            if(authModule == null){
                throw new IllegalStateException(AuthModule.class.getCanonicalName() + " must be set");
            }
            if(appComponent == null){
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAuthComponent(this);
        }

        public Builder authModule(AuthModule authModule){
            // A null module is rejected at once rather than at build.
            this.authModule = Preconditions.checkNotNull(authModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent){
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
