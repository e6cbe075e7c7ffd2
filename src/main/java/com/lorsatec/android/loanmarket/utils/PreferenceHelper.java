/*
 * Stores and reads single string values in a named SharedPreferences file opened in private mode.
 */
package com.lorsatec.android.loanmarket.utils;

import android.content.Context;

/**
 * String values in a private SharedPreferences file.
 */
public class PreferenceHelper {

    public static void writeString(Context context, String file, String key, String value) {
        // apply writes to disk in the background, but a read in the same process right after this
        // call already sees the new value.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String readString(Context context, String file, String key, String defValue) {
        // defValue is returned when the key is absent.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
