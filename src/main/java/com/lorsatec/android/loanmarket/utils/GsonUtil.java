package com.lorsatec.android.loanmarket.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * One Gson for the whole app.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    /**
     * The generic type raw&lt;args&gt;, e.g. type(ApiResult.class, AppVersionBean.class).
     */
    public static Type type(Class raw, Class... args) {
        return TypeToken.getParameterized(raw, args).getType();
    }
}
