package com.calnetor.common_chart.formatter;

/**
 * How CommonFormatter writes a value.
 */
public enum EFormatterType {
    /** A ratio as a percentage with two decimals: 0.0123 is "1.23%". */
    NUMBER_PERCENT
}
