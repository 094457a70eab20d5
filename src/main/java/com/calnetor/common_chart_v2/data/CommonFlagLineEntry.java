package com.calnetor.common_chart_v2.data;

/**
 * A line entry marked with a flag: a short text drawn in its colour at the point.
 */
public class CommonFlagLineEntry extends CommonLineEntry {

    private String flag;
    private int flagColor;

    public CommonFlagLineEntry(float x, float y, Object data, String xStr, String yStr) {
        super(x, y, data, xStr, yStr);
    }

    /** Sets the flag and returns this entry. */
    public CommonFlagLineEntry setFlag(String flag, int flagColor) {
        this.flag = flag;
        this.flagColor = flagColor;
        return this;
    }

    public String getFlag() {
        return flag;
    }

    public int getFlagColor() {
        return flagColor;
    }
}
