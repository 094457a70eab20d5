package com.calnetor.common_chart;

/**
 * The colour scheme a chart is drawn in: light or dark background.
 */
public enum ChartTheme {
    THEME_LIGHT,
    THEME_DARK
}
