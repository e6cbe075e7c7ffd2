package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's WeChat friends platform; needs the WeChat client.
 */
public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    protected String getClientPackage() {
        return "com.tencent.mm";
    }

    @Override
    protected Throwable clientNotExist() {
        return new Throwable("未安装微信客户端");
    }
}
