/*
 * Accepts only strings exactly 11 characters long that begin with "1", for example "13800000000";
 * null, empty, 10 or 12 characters, or a leading "2" all fail.
 */
package com.calnetor.irr.my.user.common.utils;

import android.text.TextUtils;

public class MobileUtils {

    public static boolean isMobilePhone(String strPhoneNum) {
        if (TextUtils.isEmpty(strPhoneNum) || !strPhoneNum.startsWith("1") || strPhoneNum.length() != 11) {
            return false;
        }

        return true;
    }
}
