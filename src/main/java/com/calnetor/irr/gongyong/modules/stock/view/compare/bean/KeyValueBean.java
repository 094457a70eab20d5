package com.calnetor.irr.gongyong.modules.stock.view.compare.bean;

/**
 * One option of a comparing filter: its code, the text shown for it, and whether it is chosen.
 */
public class KeyValueBean {
    private final String key;
    private final String value;
    private boolean selected;

    public KeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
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
