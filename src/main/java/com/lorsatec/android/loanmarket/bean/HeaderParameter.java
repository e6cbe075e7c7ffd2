/*
 * Mutable set of values that go with each request, filled one field at a time through setters.
 * Nothing checks or links the values, so every String left unset stays null and userId stays 0
 * until a caller sets them.
 */
package com.lorsatec.android.loanmarket.bean;

/**
 * @Description: 每个请求都带的请求头参数
 */
public class HeaderParameter {
    private String appVersion;
    private String hwid;
    private String mobileType;
    private String osType;
    private String osVersion;
    /**
     * Primitive long, so an unset id reads as 0, not null; a reader cannot tell "never set" apart
     * from an explicit 0.
     */
    private long userId;
    /**
     * Kept beside userId with no link between the two, so setting or clearing one never changes
     * the other; callers must update both together.
     */
    private String userToken;
    private String merchantId;
    //城市code
    private String cityCode;
    private String cityName;
    //经纬度
    private String coordinate;
    //渠道
    private String channelId;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getHwid() {
        return hwid;
    }

    public void setHwid(String hwid) {
        this.hwid = hwid;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Stores the value as given with no range check; negative or zero ids are accepted.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
