package com.calnetor.irr.gongyong.comm.view.mpcharts.listener;

/** Told of taps on a chart. */
public interface OnChartClickListener {

    void onSingleClick();

    void onDoubleClick();
}
