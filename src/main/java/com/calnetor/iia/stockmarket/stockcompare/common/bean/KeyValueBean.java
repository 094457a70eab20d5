package com.calnetor.iia.stockmarket.stockcompare.common.bean;

/**
 * One option of a comparison filter: its label and whether it is chosen.
 */
public class KeyValueBean {
    private final String value;
    private boolean selected;

    public KeyValueBean(String value, boolean selected) {
        this.value = value;
        this.selected = selected;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
