package ezy.boost.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.DigestOutputStream;
import java.security.MessageDigest;

/**
 * Stand-in for the ezy.boost.update library's update manager: GETs the check URL off the main
 * thread, lets the parser read the body, asks the user, downloads the file, checks its MD5 and
 * hands it to the installer. Failures go to the OnFailureListener on the main thread.
 */
public class UpdateManager {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String url;
    private IUpdateParser parser;
    private OnFailureListener onFailureListener;

    private UpdateManager(Context context) {
        this.context = context;
    }

    public static UpdateManager create(Context context) {
        return new UpdateManager(context);
    }

    public UpdateManager setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Id of the library's download notification; this stand-in shows no notification.
     */
    public UpdateManager setNotifyId(int notifyId) {
        return this;
    }

    public UpdateManager setParser(IUpdateParser parser) {
        this.parser = parser;
        return this;
    }

    public UpdateManager setOnFailureListener(OnFailureListener onFailureListener) {
        this.onFailureListener = onFailureListener;
        return this;
    }

    public void check() {
        new Thread(() -> {
            try {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                fetch(url, body);
                final UpdateInfo info = parser.parse(body.toString("UTF-8"));
                handler.post(() -> {
                    if (info != null && info.hasUpdate) {
                        prompt(info);
                    }
                });
            } catch (Exception e) {
                fail(new UpdateError(UpdateError.CHECK_FAILED, "检查更新失败: " + e.getMessage()));
            }
        }).start();
    }

    /**
     * Always shows the dialog, offering only update and, when not forced, a later choice; the
     * isSilent, isAutoInstall and isIgnorable fields are read nowhere in this stub, whereas the
     * ezy.boost.update library uses them to skip the prompt, to install straight after the
     * download, or to add an ignore-this-version choice.
     */
    private void prompt(final UpdateInfo info) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + info.versionName)
                .setMessage(info.updateContent)
                .setCancelable(!info.isForce)
                .setPositiveButton("立即更新", (dialog, which) -> download(info));
        if (!info.isForce) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download(final UpdateInfo info) {
        new Thread(() -> {
            try {
                File dir = context.getExternalFilesDir(null);
                final File file = new File(dir != null ? dir : context.getFilesDir(), "update.apk");
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                try (OutputStream out = new DigestOutputStream(new FileOutputStream(file), md5)) {
                    fetch(info.url, out);
                }
                String hex = String.format("%032x", new BigInteger(1, md5.digest()));
                if (!hex.equalsIgnoreCase(info.md5)) {
                    file.delete();
                    fail(new UpdateError(UpdateError.VERIFY_FAILED, "安装包校验失败"));
                    return;
                }
                handler.post(() -> install(file));
            } catch (Exception e) {
                fail(new UpdateError(UpdateError.DOWNLOAD_FAILED, "下载失败: " + e.getMessage()));
            }
        }).start();
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // No installer found, or file URIs refused (API 24+).
            fail(new UpdateError(UpdateError.INSTALL_FAILED, "无法安装: " + e.getMessage()));
        }
    }

    private static void fetch(String address, OutputStream out) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private void fail(final UpdateError error) {
        handler.post(() -> {
            if (onFailureListener != null) {
                onFailureListener.onFailure(error);
            }
        });
    }
}
