/*
 * Initializes the app's third-party libraries from an Application. These cover main-thread stall
 * monitoring, leak detection, Fresco image loading, the Umeng analytics scenario, and the Octopus
 * SDK with its partner credentials and UI styling.
 */
package com.lorsatec.android.loanmarket.utils;

import android.app.Application;

import cn.fraudmetrix.octopus.aspirit.main.OctopusManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.github.moduth.blockcanary.BlockCanary;
import com.lorsatec.android.loanmarket.R;
import com.squareup.leakcanary.LeakCanary;
import com.umeng.analytics.MobclickAgent;

/**
 * 第三方框架初始化
 */
public class ThirdPartyInit {

    static public void init(Application application) {

        //  主线程卡顿 监控
        BlockCanary.install(application, new AppBlockCanaryContext()).start();

        // BlockCanary is installed before this check, so it runs in every process. In LeakCanary's
        // own analyzer process, everything below is skipped.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            return;
        }
        //  内存泄露
        LeakCanary.install(application);

        //图片库
        Fresco.initialize(application);

        //        友盟统计
        MobclickAgent.setScenarioType(application,
                MobclickAgent.EScenarioType.E_UM_NORMAL);

        //个人反欺诈
        OctopusManager.getInstance().init(application, "YOUR_OCTOPUS_PARTNER_CODE", "YOUR_OCTOPUS_PARTNER_KEY");
        // These calls follow init. They set the Octopus SDK's back icon, colors, status bar color,
        // title size of 17 and exit confirmation dialog.
        OctopusManager.getInstance().setNavImgResId(R.mipmap.arrow_left);//设置返回导航栏图片
        OctopusManager.getInstance().setPrimaryColorResId(R.color.colorPrimary);//设置SDK颜色
        OctopusManager.getInstance().setTitleColorResId(R.color.white);//设置头部颜色
        OctopusManager.getInstance().setTitleSize(17);//设置标题字体大小
        OctopusManager.getInstance().setShowWarnDialog(true);//若为true,则在点退出按钮的时候，SDK弹出提示框,若false则不弹出
        OctopusManager.getInstance().setStatusBarBg(R.color.colorPrimary); //设置状态栏底色

    }
}
