package com.calnetor.iia.module_common.view.stock;

/**
 * One tag of a stock row: a label, its numeric value (a change, in percent units of the caller's
 * formatter; null when unknown) and the object it came from.
 */
public class StockTagBean {

    private final String key;
    private final Double value;
    private final Object object;

    public StockTagBean(String key, Double value, Object object) {
        this.key = key;
        this.value = value;
        this.object = object;
    }

    public String getKey() {
        return key;
    }

    public Double getValue() {
        return value;
    }

    public Object getObject() {
        return object;
    }
}
