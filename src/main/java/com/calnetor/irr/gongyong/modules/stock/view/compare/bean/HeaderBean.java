package com.calnetor.irr.gongyong.modules.stock.view.compare.bean;

/**
 * One column title of the comparing table: the column's code and its shown name.
 */
public class HeaderBean extends KeyValueBean {

    public HeaderBean(String key, String value) {
        super(key, value);
    }
}
