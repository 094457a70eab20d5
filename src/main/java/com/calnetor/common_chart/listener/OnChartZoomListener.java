package com.calnetor.common_chart.listener;

/**
 * Told of each step of a pinch zoom, with the factor of that step along the axis.
 */
public interface OnChartZoomListener {

    void zoomX(float zoomProportion);

    void zoomY(float zoomProportion);
}
