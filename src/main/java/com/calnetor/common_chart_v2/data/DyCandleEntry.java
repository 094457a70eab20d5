package com.calnetor.common_chart_v2.data;

import com.github.mikephil.charting.data.CandleEntry;

/**
 * A candle that carries the texts its marker shows for x and y.
 */
public class DyCandleEntry extends CandleEntry {

    private String xStr;
    private String yStr;

    public DyCandleEntry(float x, float high, float low, float open, float close, Object data) {
        super(x, high, low, open, close, data);
    }

    public String getxStr() {
        return xStr;
    }

    public void setxStr(String xStr) {
        this.xStr = xStr;
    }

    public String getyStr() {
        return yStr;
    }

    public void setyStr(String yStr) {
        this.yStr = yStr;
    }
}
