package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's WeChat Moments platform; needs the WeChat client.
 */
public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    @Override
    protected String getClientPackage() {
        return "com.tencent.mm";
    }

    @Override
    protected Throwable clientNotExist() {
        return new Throwable("未安装微信客户端");
    }
}
