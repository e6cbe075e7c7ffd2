/*
 * Hashes text with MD5 and writes the 16-byte digest as 32 upper-case hex characters; SignUtl uses
 * it to produce request signatures.
 */
package com.lorsatec.android.loanmarket.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要
 */
public class DigestUtils {

    /**
     * @return the MD5 of the UTF-8 text as upper-case hex
     */
    public static String md5(String text) {
        try {
            // A null text throws NullPointerException at getBytes; only NoSuchAlgorithmException
            // is caught below.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff maps a byte to 0 to 255; for example, byte -1 becomes 255 and prints as
                // FF, always two digits.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
