package cn.sharesdk.framework;

import android.content.pm.PackageManager;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's share platform (a share service that is not rebuilt): share() sends
 * nothing, it reports through the listener from a background thread, onComplete when the
 * platform's client app is installed, onError with the platform's error when it is not.
 */
public abstract class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener platformActionListener;

    /**
     * Package name of the platform's client app.
     */
    protected abstract String getClientPackage();

    /**
     * Error reported when the client app is missing.
     */
    protected abstract Throwable clientNotExist();

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    public void share(ShareParams params) {
        new Thread(() -> {
            if (platformActionListener == null) {
                return;
            }
            try {
                ShareSDK.getContext().getPackageManager().getPackageInfo(getClientPackage(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                platformActionListener.onError(this, ACTION_SHARE, clientNotExist());
                return;
            }
            platformActionListener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }).start();
    }

    /**
     * What to share; the stand-in only keeps it.
     */
    public static class ShareParams {
        private int shareType;
        private String text;
        private String title;
        private String url;
        private String imageUrl;
        private String titleUrl;
        private String site;
        private String siteUrl;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }
    }
}
