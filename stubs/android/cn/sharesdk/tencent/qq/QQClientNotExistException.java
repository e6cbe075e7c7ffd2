package cn.sharesdk.tencent.qq;

/**
 * Stand-in for ShareSDK's error when sharing to QQ without the QQ client installed.
 */
public class QQClientNotExistException extends Exception {

    public QQClientNotExistException() {
        super("未安装QQ客户端");
    }
}
