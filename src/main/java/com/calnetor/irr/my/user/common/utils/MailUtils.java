package com.calnetor.irr.my.user.common.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Tells an email address from a plain account name.
 */
public class MailUtils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+$");

    public static boolean isEmail(String account) {
        return !TextUtils.isEmpty(account) && EMAIL.matcher(account).matches();
    }
}
