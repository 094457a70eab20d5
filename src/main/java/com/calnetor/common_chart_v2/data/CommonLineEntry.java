package com.calnetor.common_chart_v2.data;

import com.github.mikephil.charting.data.Entry;

/**
 * A line entry that carries the texts its marker shows for x and y.
 */
public class CommonLineEntry extends Entry {

    private String xStr;
    private String yStr;

    public CommonLineEntry(float x, float y, Object data, String xStr, String yStr) {
        super(x, y, data);
        this.xStr = xStr;
        this.yStr = yStr;
    }

    /** For callers that count x as an index. */
    public CommonLineEntry(int x, float y, Object data, String xStr, String yStr) {
        this((float) x, y, data, xStr, yStr);
    }

    /** A padding point: no data and no texts. */
    public CommonLineEntry(float x, float y) {
        this(x, y, null, null, null);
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
