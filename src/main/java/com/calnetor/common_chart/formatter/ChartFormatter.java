/*
 * Shares one lazily created formatter whose single DecimalFormat is re-patterned on every
 * decimalFormat call, so a pattern stays applied until the next call replaces it.
 */
package com.calnetor.common_chart.formatter;

import java.text.DecimalFormat;

public class ChartFormatter {

    private static ChartFormatter mInstance;

    private DecimalFormat mFormat;

    private ChartFormatter() {
        mFormat = new DecimalFormat();
    }

    public static synchronized ChartFormatter getInstance() {
        if(mInstance == null) {
            mInstance = new ChartFormatter();
        }

        return mInstance;
    }

    public String decimalFormat(String pattern, float value) {
        mInstance.mFormat.applyPattern(pattern);
        return mInstance.mFormat.format(value);
    }
}
