package com.lorsatec.android.loanmarket.utils;

import android.text.TextUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名: the params sorted by name, empty names and values left out, joined as
 * name=value&amp;... with "&amp;key=" + secret at the end, then the upper-case MD5 of that text.
 */
public class SignUtl {

    public static String sign(Map<String, String> params, String secret) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append("key=").append(secret);
        return DigestUtils.md5(text.toString());
    }
}
