package com.calnetor.iia.forecast_api.bean;

/**
 * The robot's market forecast: its text, the forecast result (the trend) and its probability as a
 * fraction.
 */
public class MarketForecastBean {
    private String forecastDesc;
    private int forecastResult;
    private double probability;

    public String getForecastDesc() {
        return forecastDesc;
    }

    public int getForecastResult() {
        return forecastResult;
    }

    public double getProbability() {
        return probability;
    }
}
