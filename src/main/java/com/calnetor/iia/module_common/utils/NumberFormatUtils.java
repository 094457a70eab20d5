/*
 * Formats numbers as display text. Every public method that takes a Number first passes it through
 * invalid, so null, NaN and infinite values give NULL, or {NULL, ""} from the array form.
 * Everything else is rounded half-up by round. The many overloads mostly forward to a few core
 * forms with a default scale of 2: number2Round, the percent forms, and number2StringArray, which
 * picks the 亿 or 万 unit. number2StringWithUnit joins that unit to the number, and
 * anyNumber2StringWithUnit adds a sign in front. The CheckNull variants give the same results as
 * their plain counterparts.
 */
package com.calnetor.iia.module_common.utils;

import java.math.BigDecimal;

/**
 * 数字文本：保留小数（四舍五入）、百分比、万/亿单位、正负号。空值或非数字给 "--"。
 * Percent forms take a ratio (0.0123 gives "1.23%") unless told the value is already in percent.
 */
public class NumberFormatUtils {

    /**
     * Also what number2StringWithUnit yields for bad input, because the array form pairs it with
     * an empty unit.
     */
    public static final String NULL = "--";

    private static boolean invalid(Number n) {
        // NaN and infinities are rejected here because round could not build a BigDecimal from
        // them.
        return n == null || Double.isNaN(n.doubleValue()) || Double.isInfinite(n.doubleValue());
    }

    private static String round(double v, int scale) {
        // String.valueOf keeps the short decimal form of the double, so 2.675 rounds to "2.68",
        // where the exact binary value would give "2.67". A negative scale counts as 0, and
        // toPlainString keeps large values out of exponent notation.
        return new BigDecimal(String.valueOf(v)).setScale(Math.max(scale, 0), BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String sign(double v, boolean withSign) {
        // Only strictly positive values get "+": zero gets nothing, and negatives keep the minus
        // that round already writes.
        return withSign && v > 0 ? "+" : "";
    }

    /** 两位小数，如 3 给 "3.00" */
    public static String number2Round(Number n) {
        return number2Round(n, 2);
    }

    /** The number that the text holds, with two decimals; the no-number mark when it holds none */
    public static String number2Round(String s) {
        try {
            // trim lets " 3.5 " parse to "3.50". A null string ends in NullPointerException and
            // text like "abc" ends in NumberFormatException, and both give NULL.
            return number2Round(Double.valueOf(s.trim()));
        } catch (NullPointerException | NumberFormatException e) {
            return NULL;
        }
    }

    public static String number2Round(Number n, int scale) {
        // Example: (3.14159, 3) gives "3.142".
        return invalid(n) ? NULL : round(n.doubleValue(), scale);
    }

    /** toInteger 为 true 时取整，如 123.4 给 "123"；否则两位小数 */
    public static String number2Round(Number n, boolean toInteger) {
        return number2Round(n, toInteger ? 0 : 2);
    }

    public static String number2RoundCheckNull(Number n) {
        return number2Round(n, 2);
    }

    public static String number2RoundCheckNull(Number n, int scale) {
        return number2Round(n, scale);
    }

    /** 带正号的两位小数，如 1.2 给 "+1.20" */
    public static String number2StringWithSymbol(Number n) {
        // -1.2 gives "-1.20" and 0 gives "0.00".
        return invalid(n) ? NULL : sign(n.doubleValue(), true) + round(n.doubleValue(), 2);
    }

    /** 比率转百分比，如 0.1234 给 "12.34%" */
    public static String number2StringWithPercent(Number n) {
        return number2StringWithPercent(n, 2);
    }

    public static String number2StringWithPercent(Number n, int scale) {
        // Multiplies before rounding: 0.5 gives "50.00%", and 0.1234 with scale 1 gives "12.3%".
        return invalid(n) ? NULL : round(n.doubleValue() * 100, scale) + "%";
    }

    /** isPercentUnit 为 true 时数值已是百分数，只加 "%" */
    public static String number2StringWithPercent(Number n, boolean isPercentUnit) {
        if (invalid(n)) {
            return NULL;
        }
        // (12.5, true) gives "12.50%", while (12.5, false) treats 12.5 as a ratio and gives
        // "1250.00%".
        return isPercentUnit ? round(n.doubleValue(), 2) + "%" : number2StringWithPercent(n);
    }

    public static String anyNumber2StringWithPercent(Number n) {
        return anyNumber2StringWithPercent(n, false, 2);
    }

    public static String anyNumber2StringWithPercent(Number n, boolean withSign) {
        return anyNumber2StringWithPercent(n, withSign, 2);
    }

    /** 比率转百分比，withSign 时正数带 "+"，如 (0.0123, true, 2) 给 "+1.23%" */
    public static String anyNumber2StringWithPercent(Number n, boolean withSign, int scale) {
        if (invalid(n)) {
            return NULL;
        }
        double v = n.doubleValue();
        // Negatives keep their minus from round: (-0.0123, true, 2) gives "-1.23%".
        return sign(v, withSign) + round(v * 100, scale) + "%";
    }

    public static String anyNumber2StringWithPercentCheckNull(Number n) {
        return anyNumber2StringWithPercent(n, false, 2);
    }

    public static String anyNumber2StringWithPercentCheckNull(Number n, boolean withSign) {
        return anyNumber2StringWithPercent(n, withSign, 2);
    }

    /** 数值与单位：1 亿以上用 "亿"，1 万以上用 "万"，如 123456 给 {"12.35", "万"} */
    public static String[] number2StringArray(Number n) {
        return number2StringArray(n, 2);
    }

    private static String[] number2StringArray(Number n, int scale) {
        if (invalid(n)) {
            // Two elements even for bad input, so callers can read parts[1] without checking.
            return new String[]{NULL, ""};
        }
        double v = n.doubleValue();
        double abs = Math.abs(v);
        // The thresholds test the absolute value, so negatives get units too: -250000000 gives
        // {"-2.50", "亿"}, while 9999 stays {"9999.00", ""}.
        if (abs >= 1e8) {
            return new String[]{round(v / 1e8, scale), "亿"};
        } else if (abs >= 1e4) {
            return new String[]{round(v / 1e4, scale), "万"};
        }
        return new String[]{round(v, scale), ""};
    }

    public static String number2StringWithUnit(Number n) {
        return number2StringWithUnit(n, 2);
    }

    public static String number2StringWithUnit(Number n, int scale) {
        String[] parts = number2StringArray(n, scale);
        // Bad input gives "--" plus an empty unit, i.e. "--".
        return parts[0] + parts[1];
    }

    public static String anyNumber2StringWithUnit(Number n) {
        return anyNumber2StringWithUnit(n, false, 2);
    }

    public static String anyNumber2StringWithUnit(Number n, boolean withSign) {
        return anyNumber2StringWithUnit(n, withSign, 2);
    }

    /** 带单位，withSign 时正数带 "+"，如 (123456, true, 1) 给 "+12.3万" */
    public static String anyNumber2StringWithUnit(Number n, boolean withSign, int scale) {
        if (invalid(n)) {
            return NULL;
        }
        // Checked here as well because sign needs doubleValue. (-123456, true, 2) gives an empty
        // sign and "-12.35万".
        return sign(n.doubleValue(), withSign) + number2StringWithUnit(n, scale);
    }

    public static String anyNumber2StringWithUnitCheckNull(Number n) {
        return anyNumber2StringWithUnit(n, false, 2);
    }

    public static String anyNumber2StringWithUnitCheckNull(Number n, boolean withSign) {
        return anyNumber2StringWithUnit(n, withSign, 2);
    }

    public static String anyNumber2StringWithUnitCheckNull(Number n, boolean withSign, int scale) {
        return anyNumber2StringWithUnit(n, withSign, scale);
    }

    /** 成交量：1 万以下为整数，以上带单位两位小数，如 950 给 "950"、123456 给 "12.35万" */
    public static String number2VolumeString(long volume) {
        // Below 10000 in magnitude the long is printed as it is. 10000 itself takes the unit form,
        // "1.00万".
        return Math.abs(volume) < 1e4 ? String.valueOf(volume) : number2StringWithUnit(volume);
    }

    /** 金额：带单位两位小数，withSign 时正数带 "+" */
    public static String number2ValueString(double value, boolean withSign) {
        // The double is boxed, so NaN or an infinite value gives "--".
        return anyNumber2StringWithUnit(value, withSign, 2);
    }
}
