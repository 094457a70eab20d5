package com.calnetor.common_chart_v2.data;

import com.github.mikephil.charting.data.Entry;

/**
 * A line entry with the time it stands for and the colour of the band behind it.
 */
public class ColorEntry extends Entry {

    private long timestamp;
    private int backGroundColor;

    public ColorEntry(float x, float y, Object data) {
        super(x, y, data);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getBackGroundColor() {
        return backGroundColor;
    }

    public void setBackGroundColor(int backGroundColor) {
        this.backGroundColor = backGroundColor;
    }
}
