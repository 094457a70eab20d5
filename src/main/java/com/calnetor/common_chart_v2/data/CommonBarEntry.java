package com.calnetor.common_chart_v2.data;

import com.github.mikephil.charting.data.BarEntry;

/**
 * A bar entry that carries the texts its marker shows for x and y.
 */
public class CommonBarEntry extends BarEntry {

    private String xStr;
    private String yStr;

    public CommonBarEntry(float x, float y, Object data, String xStr, String yStr) {
        super(x, y, data);
        this.xStr = xStr;
        this.yStr = yStr;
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
