package com.calnetor.baseapp.utils;

import java.util.regex.Pattern;

/**
 * Input format checks.
 */
public class ToolUtils {

    /**
     * A mainland mobile number: 11 digits starting with 1 and a second digit of 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && MOBILE.matcher(mobiles).matches();
    }
}
