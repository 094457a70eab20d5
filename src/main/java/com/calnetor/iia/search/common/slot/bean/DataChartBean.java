package com.calnetor.iia.search.common.slot.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One indicator's series for a chart: its name and unit, the tag of the block that asked for it,
 * and its points in date order.
 */
public class DataChartBean {

    private String indicId;
    private String name;
    private String unit;
    private String tag;
    private final List<String> dates = new ArrayList<>();
    private final List<Double> values = new ArrayList<>();

    public String getIndicId() {
        return indicId;
    }

    public void setIndicId(String indicId) {
        this.indicId = indicId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /** Adds a point after the ones added before. */
    public void addPoint(String date, double value) {
        dates.add(date);
        values.add(value);
    }

    public List<String> getDates() {
        return dates;
    }

    public List<Double> getValues() {
        return values;
    }
}
