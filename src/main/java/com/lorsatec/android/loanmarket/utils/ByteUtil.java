package com.lorsatec.android.loanmarket.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a file fully into memory.
 */
public class ByteUtil {

    /**
     * @return the file's bytes, or null when it cannot be read
     */
    public static byte[] getBytesFromFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            Log.e(ByteUtil.class.getName(), "读取文件失败: " + file, e);
            return null;
        }
    }
}
