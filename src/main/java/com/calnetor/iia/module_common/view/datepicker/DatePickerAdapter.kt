/*
 * A holder object with only the nested ITEM_TYPE enum; it keeps no state.
 */
package com.calnetor.iia.module_common.view.datepicker

/**
 * 日历的格子类型。
 */
object DatePickerAdapter {

    /** 月份表头与日期格 */
    enum class ITEM_TYPE {
        ITEM_TYPE_THEME, ITEM_TYPE_VIDEO
    }
}
