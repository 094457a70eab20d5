/*
 * A fun interface, so a Kotlin lambda can stand in for it; date may be null.
 */
package com.calnetor.iia.module_common.view.datepicker

import android.view.View
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean

/**
 * 点了日历中的某一天。
 */
fun interface OnItemClickListener {
    fun onItemClick(view: View, date: DateBean?)
}
