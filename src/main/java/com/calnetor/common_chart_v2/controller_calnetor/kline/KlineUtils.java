package com.calnetor.common_chart_v2.controller_calnetor.kline;

import com.calnetor.common_chart_v2.utils.NumberFormatUtils;

/**
 * Texts of kline values.
 */
public class KlineUtils {

    /** A price with two decimals, e.g. 12.345 gives "12.35"; null or NaN gives "--". */
    public static String formatPrice(Float price) {
        return NumberFormatUtils.number2Round(price);
    }
}
