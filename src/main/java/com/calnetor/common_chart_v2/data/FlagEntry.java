package com.calnetor.common_chart_v2.data;

/**
 * A coloured entry marked with a flag text drawn on a box of its colour.
 */
public class FlagEntry extends ColorEntry {

    private final String flagText;
    private final int flagColor;

    public FlagEntry(float x, float y, long timestamp, String flagText, int flagColor) {
        super(x, y, null);
        setTimestamp(timestamp);
        this.flagText = flagText;
        this.flagColor = flagColor;
    }

    public String getFlagText() {
        return flagText;
    }

    public int getFlagColor() {
        return flagColor;
    }
}
