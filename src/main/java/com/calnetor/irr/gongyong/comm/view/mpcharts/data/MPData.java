/*
 * Mutable holder for one chart series: its index, name and tag, its color, unit, scale and axis
 * side, a stored max and min, and the raw entry list. Max and min are plain stored values that
 * start at 0 and are not derived from the entries. Defaults are scale 1.0 and the left axis.
 */
package com.calnetor.irr.gongyong.comm.view.mpcharts.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class MPData {

    protected int mIndex;
    protected int mColor;
    protected float mScale = 1.0f;
    protected float mMax = 0.0f;
    protected float mMin = 0.0f;
    protected String mName;
    protected String mUnit;
    protected String mTag;
    protected EDataType mType;
    protected YAxis.AxisDependency mDependency = YAxis.AxisDependency.LEFT;
    protected List<Entry> mData;

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int mColor) {
        this.mColor = mColor;
    }

    public float getScale() {
        return mScale;
    }

    public void setScale(float mScale) {
        this.mScale = mScale;
    }

    public float getMax() {
        return mMax;
    }

    public void setMax(float mMax) {
        this.mMax = mMax;
    }

    public float getMin() {
        return mMin;
    }

    public void setMin(float mMin) {
        this.mMin = mMin;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String mUnit) {
        this.mUnit = mUnit;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String mTag) {
        this.mTag = mTag;
    }

    public YAxis.AxisDependency getDependency() {
        return mDependency;
    }

    public void setDependency(YAxis.AxisDependency mDependency) {
        this.mDependency = mDependency;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setData(List<Entry> data) {
        this.mData = data;
    }

    /**
     * Returns the list passed to setData, or null if none was set, without converting it.
     */
    public List<Entry> toLineData() {
        return mData;
    }


}
