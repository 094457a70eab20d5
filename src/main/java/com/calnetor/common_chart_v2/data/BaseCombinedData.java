package com.calnetor.common_chart_v2.data;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Combined data with a shortcut for its lines and an optional coloured band behind the x range
 * from bgStartX to bgEndX.
 */
public class BaseCombinedData extends CombinedData {

    private float bgStartX = Float.NaN;
    private float bgEndX = Float.NaN;
    private int backGroundColor;

    public void setLineData(ILineDataSet... dataSets) {
        setData(new LineData(dataSets));
    }

    public float getBgStartX() {
        return bgStartX;
    }

    public void setBgStartX(float bgStartX) {
        this.bgStartX = bgStartX;
    }

    public float getBgEndX() {
        return bgEndX;
    }

    public void setBgEndX(float bgEndX) {
        this.bgEndX = bgEndX;
    }

    public int getBackGroundColor() {
        return backGroundColor;
    }

    public void setBackGroundColor(int backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    /** True when both ends of the band are set. */
    public boolean hasBackGround() {
        return !Float.isNaN(bgStartX) && !Float.isNaN(bgEndX);
    }
}
