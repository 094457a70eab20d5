package com.calnetor.common_chart.marker;

/**
 * Gives the marker a bar or line chart shows over its highlighted value.
 */
public interface IBarLineMarkerView<V extends BaseMarkerView> {

    V getMarkerView();
}
