package com.calnetor.iia.search.common.slot.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The series of all indicators of one request, in the order they were asked for.
 */
public class DataSlotChartBean {

    private final List<DataChartBean> chartBeans = new ArrayList<>();

    public List<DataChartBean> getChartBeans() {
        return chartBeans;
    }
}
