package com.calnetor.iia.stockmarket.common.utils;

import com.calnetor.iia.module_common.utils.NumberFormatUtils;

/**
 * Stock text helpers.
 */
public class StockUtils {

    /** A change as a percent, with "+" when above zero. */
    public static String formatPercent(double value) {
        return NumberFormatUtils.anyNumber2StringWithPercent(value, true);
    }

    /** "600000.XSHG" gives "600000"; an id without a dot is returned whole. */
    public static String getTickerById(String secId) {
        if (secId == null) return null;
        int index = secId.indexOf('.');
        return index > 0 ? secId.substring(0, index) : secId;
    }
}
