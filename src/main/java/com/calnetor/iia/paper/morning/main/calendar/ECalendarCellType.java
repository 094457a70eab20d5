/*
 * Names the kinds of rows the future calendar table can hold.
 */
package com.calnetor.iia.paper.morning.main.calendar;

/**
 * 未来日历事件表的行类型：表头、事件、展开更多、无数据、加载中、收起。
 */
public enum ECalendarCellType {
    HEADER,
    CONTENT,
    MORE,
    EMPTY,
    LOADING,
    FOLD_UP
}
