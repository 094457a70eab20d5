/*
 * Lists three chart data kinds: line, bar and multi-bar series.
 */
package com.calnetor.irr.gongyong.comm.view.mpcharts.data;

public enum EDataType {
    MP_LINE,
    MP_BAR,
    MP_MULTI_BAR
}
