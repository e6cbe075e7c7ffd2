package com.lorsatec.android.loanmarket.base;

/**
 * App-wide keys, request settings and UI texts.
 */
public class Constants {

    /**
     * The backend's address, the one setting that points the app at its server: the system
     * property "loanmarket.server", else this machine. Every request URL derives from it.
     */
    public static final String BASE_URL = System.getProperty("loanmarket.server", "http://localhost:8090/");

    /**
     * 版本检查地址，GET 加上 ?appVersion=
     */
    public static final String app_check_url = BASE_URL + "app/checkAppVersion";

    /**
     * 支付结果返回的前缀，后面接支付完成后打开的类名
     */
    public static final String PAY_PREFIX = BASE_URL + "pay/return/";

    /**
     * 淘宝授权地址中的标记，后面是 ?orderId=订单号
     */
    public static final String PAY_SUCCESS_TAOBAO = "taobao_auth";

    // 请求参数
    public static final String MerchantId = "10001";
    public static final String OS_TYPE = "android";
    public static final String APP_SECRET = "lorsatec-loanmarket-secret";
    public static final int PAGESIZE = 10;

    // SharedPreferences
    public static final String PREF_FILENAME = "loanmarket";
    public static final String PREF_USER = "user";
    public static final String PREF_PACKAGETYPE = "packageType";

    // Intent extras
    public static final String INTENT_URL = "url";
    public static final String INTENT_TITLE = "title";
    public static final String INTENT_NAME = "name";
    public static final String INTENT_MODIFYPASSWORD = "modifyPassword";
    public static final String INTENT_LOAN_ID = "loanId";
    public static final String INTENT_SEQ = "seq";
    public static final String INTENT_TYPE = "type";
    public static final String INTENT_TAB_INDEX = "tabIndex";
    public static final String INTENT_TRADE_TYPE = "tradeType";
    public static final String INTENT_PAY_PARAMETER = "payParameter";
    public static final String INTENT_PAYRETURN_CLASSNAME = "payReturnClassName";

    // 提示
    public static final String TIP_LOADING = "加载中...";
    public static final String TIP_LOGINING = "登录中...";
    public static final String TIP_PROCESSING = "处理中...";
    public static final String MESSAGE_CONNECTFAIL = "连接服务器失败，请检查网络";
    public static final String MESSAGE_TIMEOUT = "连接超时，请稍后重试";
    public static final String MESSAGE_ERROR = "服务器异常，请稍后重试";
}
