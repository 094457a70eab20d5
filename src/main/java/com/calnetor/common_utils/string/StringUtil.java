package com.calnetor.common_utils.string;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * String checks and number text.
 */
public class StringUtil {

    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * True when the string is null or has no characters.
     */
    public static boolean checkStringEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * The number with exactly two decimals, rounded half up: 3.456 gives "3.46", 2 gives "2.00".
     */
    public static String dF2(double value) {
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
