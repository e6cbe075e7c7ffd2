package com.lorsatec.android.loanmarket.utils;

import java.util.regex.Pattern;

/**
 * Checks mainland China mobile numbers: 11 digits, starting with 13 to 19.
 */
public class MobileUtil {

    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");

    public static boolean isPhone(String phone) {
        return PHONE.matcher(phone).matches();
    }
}
