package ezy.boost.update;

/**
 * Stand-in for the ezy.boost.update library's error: a code and a message.
 */
public class UpdateError extends Throwable {

    public static final int CHECK_FAILED = 1;
    public static final int DOWNLOAD_FAILED = 2;
    public static final int VERIFY_FAILED = 3;
    public static final int INSTALL_FAILED = 4;

    public final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }
}
