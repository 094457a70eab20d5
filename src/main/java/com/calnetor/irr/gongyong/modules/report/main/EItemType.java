package com.calnetor.irr.gongyong.modules.report.main;

/**
 * Row kinds of the analyst lists: a title row or a content row.
 */
public enum EItemType {
    TITLE,
    CONTENT
}
