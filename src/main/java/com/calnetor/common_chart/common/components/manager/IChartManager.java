package com.calnetor.common_chart.common.components.manager;

/**
 * Puts what it made from its data on a chart; the chart wrappers show a manager this way.
 */
public interface IChartManager<C> {

    void show(C chart);
}
