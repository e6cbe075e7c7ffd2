/*
 * At startup, onCreate publishes the instance in a static field, initialises third-party
 * libraries, builds the dependency graph and restores the last user and package type from shared
 * preferences. Everything else is getters and setters, which other code reaches through that
 * static field. The state lives only in memory here, because none of the setters writes back to
 * preferences.
 */
package com.lorsatec.android.loanmarket.base;

import android.app.Application;
import android.text.TextUtils;

import com.lorsatec.android.loanmarket.AppComponent;
import com.lorsatec.android.loanmarket.AppModule;
import com.lorsatec.android.loanmarket.BuildConfig;
import com.lorsatec.android.loanmarket.DaggerAppComponent;
import com.lorsatec.android.loanmarket.bean.HeaderParameter;
import com.lorsatec.android.loanmarket.bean.UserBean;
import com.lorsatec.android.loanmarket.utils.GsonUtil;
import com.lorsatec.android.loanmarket.utils.PreferenceHelper;
import com.lorsatec.android.loanmarket.utils.ThirdPartyInit;

/**
 * Holds the app graph and the app-wide state: the logged-in user, the package type, the web page
 * URLs from sys/init and the request headers.
 */
public class BaseApplication extends Application {

    /**
     * Set at the start of onCreate and null before it, so code that runs earlier cannot use it.
     */
    public static BaseApplication single;

    private AppComponent appComponent;
    private UserBean userBean;
    private String packageType = "";
    private String abountUrl;
    private String registerUrl;
    private String creUrl;
    private String loanProjectProcessUrl;
    /**
     * Created with the application and never replaced, so a caller holding the returned object
     * sees later changes such as the channel id.
     */
    private final HeaderParameter headerParameter = new HeaderParameter();

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so code run by ThirdPartyInit or by the graph can already reach the
        // instance through single.
        single = this;
        ThirdPartyInit.init(this);
        // The module keeps this application, so getApplication on the graph returns this same
        // object.
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        // The channel id comes from the build flavor and stays fixed for the life of the process.
        headerParameter.setChannelId(BuildConfig.FLAVOR);

        // The user and package type of the last run, as SplashActivity and login stored them.
        String user = PreferenceHelper.readString(this, Constants.PREF_FILENAME, Constants.PREF_USER, "");
        if (!TextUtils.isEmpty(user)) {
            // Gson throws on malformed JSON in the stored user, and nothing here catches it, so
            // the exception leaves onCreate.
            userBean = GsonUtil.getGson().fromJson(user, UserBean.class);
        }
        // Restored even when no user was saved, because it does not depend on the user read above.
        setPackageType(PreferenceHelper.readString(this, Constants.PREF_FILENAME, Constants.PREF_PACKAGETYPE, ""));
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    /**
     * Never null: "" until sys/init has answered once.
     */
    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        // Null becomes "", so callers can compare the value without a null check.
        this.packageType = packageType == null ? "" : packageType;
    }

    public String getAbountUrl() {
        return abountUrl;
    }

    public void setAbountUrl(String abountUrl) {
        this.abountUrl = abountUrl;
    }

    public String getRegisterUrl() {
        return registerUrl;
    }

    public void setRegisterUrl(String registerUrl) {
        this.registerUrl = registerUrl;
    }

    public String getCreUrl() {
        return creUrl;
    }

    public void setCreUrl(String creUrl) {
        this.creUrl = creUrl;
    }

    public String getLoanProjectProcessUrl() {
        return loanProjectProcessUrl;
    }

    public void setLoanProjectProcessUrl(String loanProjectProcessUrl) {
        this.loanProjectProcessUrl = loanProjectProcessUrl;
    }

    public HeaderParameter getHeaderParameter() {
        return headerParameter;
    }
}
