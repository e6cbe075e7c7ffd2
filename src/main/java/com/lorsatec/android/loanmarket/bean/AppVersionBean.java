/*
 * Wraps the version-check reply in a single read-only VersionInfo. Callers must test
 * getVersionInfo() for null before they read any update detail.
 */
package com.lorsatec.android.loanmarket.bean;

/**
 * @Description: 版本检查结果，无新版本时versionInfo为null
 */
public class AppVersionBean {

    private VersionInfo versionInfo;

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    /**
     * Only updateType 1 has a stated meaning here. versionCode is an int and version is a separate
     * string, so the caller chooses which one to compare against the installed app. size and md5
     * are returned as received.
     */
    public static class VersionInfo {
        //更新类型，1为强制更新
        private int updateType;
        //安装包大小
        private long size;
        //更新说明
        private String updateDesc;
        //下载地址
        private String updateLink;
        private int versionCode;
        private String version;
        private String md5;

        public int getUpdateType() {
            return updateType;
        }

        public long getSize() {
            return size;
        }

        public String getUpdateDesc() {
            return updateDesc;
        }

        public String getUpdateLink() {
            return updateLink;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersion() {
            return version;
        }

        public String getMd5() {
            return md5;
        }
    }
}
