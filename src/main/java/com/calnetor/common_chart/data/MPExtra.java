package com.calnetor.common_chart.data;

/**
 * What an x index stands for: the time (ms) of that point, labelled on the x axis.
 */
public class MPExtra {

    private final int index;
    private final long timeStamp;

    public MPExtra(int index, long timeStamp) {
        this.index = index;
        this.timeStamp = timeStamp;
    }

    public int getIndex() {
        return index;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
