package ezy.boost.update;

/**
 * Stand-in for the ezy.boost.update library's description of an available version.
 */
public class UpdateInfo {

    public boolean hasUpdate;
    public boolean isAutoInstall;
    public boolean isForce;
    public boolean isIgnorable;
    public boolean isSilent;
    public long size;
    public String updateContent;
    public String url;
    public String versionName;
    public String md5;
    public int versionCode;
}
