package cn.fraudmetrix.octopus.aspirit.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;

import java.util.UUID;

/**
 * Stand-in for the Octopus carrier/shop data-authorisation service (not rebuilt). Its
 * authorisation screens are replaced by one dialog: 授权 ends the task with code 0 and a new
 * task id, 取消 with code 50 (task closed by the user) and no task id. The callback runs on the
 * main thread.
 */
public class OctopusManager {

    private static final int CODE_SUCCESS = 0;
    private static final int CODE_USER_CLOSED = 50;

    private static final OctopusManager INSTANCE = new OctopusManager();

    public static OctopusManager getInstance() {
        return INSTANCE;
    }

    /**
     * Partner credentials for the service; the stand-in does not check them.
     */
    public void init(Application application, String partnerCode, String partnerKey) {
    }

    /**
     * The following set the look of the service's own screens, which the stand-in does not have.
     */
    public void setNavImgResId(int resId) {
    }

    public void setPrimaryColorResId(int resId) {
    }

    public void setTitleColorResId(int resId) {
    }

    public void setTitleSize(int size) {
    }

    public void setShowWarnDialog(boolean show) {
    }

    public void setStatusBarBg(int resId) {
    }

    public void getChannel(Activity activity, String channelCode, final OctopusTaskCallBack callBack) {
        new AlertDialog.Builder(activity)
                .setTitle("淘宝授权")
                .setCancelable(false)
                .setPositiveButton("授权", (dialog, which) -> callBack.onCallBack(CODE_SUCCESS, UUID.randomUUID().toString()))
                .setNegativeButton("取消", (dialog, which) -> callBack.onCallBack(CODE_USER_CLOSED, null))
                .show();
    }
}
