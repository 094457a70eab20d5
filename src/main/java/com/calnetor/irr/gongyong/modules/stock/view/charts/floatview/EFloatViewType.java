/*
 * Lists the three floating-overlay modes for the stock charts, each with an int code in the public
 * type field and a description.
 */
package com.calnetor.irr.gongyong.modules.stock.view.charts.floatview;

public enum EFloatViewType {

    /** 浮层view不显示 */
    NONE_TYPE(0, "浮层view不显示"),

    /** 显示分时图浮层view */
    TIME_LINE_TYPE(1,"显示分时图浮层view"),

    /** 显示K线图浮层view */
    K_LINE_TYPE(2,"显示K线图浮层view"),

    ;
    private final String desc;
    public int type;
    EFloatViewType(int type, String name) {
        this.type = type;
        this.desc = name;
    }
}
