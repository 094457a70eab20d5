package com.calnetor.common_chart_v2.utils;

import java.math.BigDecimal;

/**
 * Number texts of the charts: two decimals, percent of a ratio, and 万/亿 units. A null or NaN number gives
 * "--".
 */
public class NumberFormatUtils {

    private static final String NULL = "--";

    private static boolean invalid(Number n) {
        return n == null || Double.isNaN(n.doubleValue()) || Double.isInfinite(n.doubleValue());
    }

    /** Two decimals, rounded half up: 1.005 gives "1.01" and 3 gives "3.00". */
    public static String number2Round(Number n) {
        if (invalid(n)) {
            return NULL;
        }
        return new BigDecimal(String.valueOf(n.doubleValue())).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** A ratio in percent, e.g. 0.12345 gives "12.35%". */
    public static String number2StringWithPercent(Number n) {
        if (invalid(n)) {
            return NULL;
        }
        return number2Round(n.doubleValue() * 100) + "%";
    }

    public static String anyNumber2StringWithPercent(Number n) {
        return number2StringWithPercent(n);
    }

    /**
     * The number and its unit: 亿 from 100 million, 万 from 10 thousand, else none, e.g. 123456
     * gives {"12.35", "万"}.
     */
    public static String[] number2StringArray(Number n) {
        if (invalid(n)) {
            return new String[]{NULL, ""};
        }
        double v = n.doubleValue();
        double abs = Math.abs(v);
        if (abs >= 1e8) {
            return new String[]{number2Round(v / 1e8), "亿"};
        } else if (abs >= 1e4) {
            return new String[]{number2Round(v / 1e4), "万"};
        }
        return new String[]{number2Round(v), ""};
    }

    /** The number with its unit, e.g. -123456 gives "-12.35万". */
    public static String number2StringWithUnit(Number n) {
        String[] parts = number2StringArray(n);
        return parts[0] + parts[1];
    }
}
