package cn.sharesdk.tencent.qzone;

/**
 * Stand-in for ShareSDK's error when sharing to QZone without the QQ client installed.
 */
public class QQClientNotExistException extends Exception {

    public QQClientNotExistException() {
        super("未安装QQ客户端");
    }
}
