/*
 * Labels axis values by type: NUMBER_PERCENT multiplies by 100, formats with the pattern "0.00"
 * through ChartFormatter and appends "%".
 */
package com.calnetor.common_chart.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Labels axis values in the way its type names.
 */
public class CommonFormatter implements IAxisValueFormatter {

    private final EFormatterType mType;

    public CommonFormatter(EFormatterType type) {
        mType = type;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (mType == EFormatterType.NUMBER_PERCENT) {
            return ChartFormatter.getInstance().decimalFormat("0.00", value * 100f) + "%";
        }
        // A null type also ends here, giving the float's plain text.
        return String.valueOf(value);
    }
}
