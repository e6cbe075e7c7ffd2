/*
 * Shares a web page through ShareSDK to one of four targets: WeChat friends, WeChat Moments, QQ or
 * QZone. share maps the share type to a platform name and fetches that platform. It then attaches
 * the listener given at construction when there is one, and hands the platform parameters built
 * from the ShareBean. Results come back through that listener, not as a return value.
 */
package com.lorsatec.android.loanmarket.utils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lorsatec.android.loanmarket.bean.ShareBean;
import com.lorsatec.android.loanmarket.bean.ShareTypeEnum;

public class ShareUtil {

    private PlatformActionListener platformActionListener;

    public ShareUtil(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    /**
     * 根据分享类型取相应平台的name
     *
     * @param shareTypeEnum shareTypeEnum
     * @return
     */
    private String getPlatName(ShareTypeEnum shareTypeEnum) {
        String platName = "";
        // Types are compared by code. Any other type, CLOSE included, raises a RuntimeException
        // before a platform is fetched.
        if (shareTypeEnum.getCode() == ShareTypeEnum.WECHAT.getCode()) {
            platName = Wechat.NAME;

        } else if (shareTypeEnum.getCode() == ShareTypeEnum.WECHATMONENTS.getCode()) {
            platName = WechatMoments.NAME;

        } else if (shareTypeEnum.getCode() == ShareTypeEnum.QQ.getCode()) {
            platName = QQ.NAME;

        } else if (shareTypeEnum.getCode() == ShareTypeEnum.QZONE.getCode()) {
            platName = QZone.NAME;
        } else {
            throw new RuntimeException("不支持的分享类型");
        }
        return platName;
    }

    /**
     * 构建分享参数
     *
     * @param share
     * @return
     */
    private Platform.ShareParams getShareParams(ShareBean share) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // The share URL fills the url, title-url and site-url fields, and the title doubles as the
        // site name.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setText(share.getShareDescription());
        sp.setTitle(share.getShareTitle());
        sp.setUrl(share.getShareUrl());
        sp.setImageUrl(share.getShareLogo());
        sp.setTitleUrl(share.getShareUrl());
        sp.setSite(share.getShareTitle());
        sp.setSiteUrl(share.getShareUrl());
        return sp;
    }

    /**
     * 分享
     *
     * @param shareBean     shareBean
     * @param shareTypeEnum shareTypeEnum
     */
    public void share(ShareBean shareBean, ShareTypeEnum shareTypeEnum) {
        Platform platform = ShareSDK.getPlatform(getPlatName(shareTypeEnum));
        // A null listener leaves the platform's listener as it was.
        if (platformActionListener != null) {
            platform.setPlatformActionListener(platformActionListener);
        }
        platform.share(getShareParams(shareBean));
    }
}
