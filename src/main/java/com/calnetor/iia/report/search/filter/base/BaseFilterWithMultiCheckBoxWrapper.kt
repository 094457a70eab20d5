/*
 * Drives a multi-choice check-box popup. Its OK button calls onApply with the selected list, and
 * its reset button calls onReset.
 */
package com.calnetor.iia.report.search.filter.base

import com.calnetor.iia.report.dehydration.overview.filter.base.OnFilterListener
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnetor.iia.module_common.view.checkfilter.MultiCheckBoxPopupWindow
import com.calnetor.iia.report.R
import com.calnetor.iia.report.dehydration.overview.filter.generateFilterText

abstract class BaseFilterWithMultiCheckBoxWrapper(filterView: TextView?) : BaseFilterWrapper<MultiCheckBoxPopupWindow>(filterView) {
    var filterListener: OnFilterListener? = null

    init {
        popupWindow.setOnOkClickListener {
            // When the selection list is null, onApply is skipped entirely.
            if (popupWindow.selectedList != null) {
                filterListener?.onApply(popupWindow.selectedList)
            }
        }
        popupWindow.setResetClickListener {
            filterListener?.onReset()
        }
        // The cancel button is given a restore-defaults caption and a new colour, but no new click
        // handler here.
        popupWindow.contentView.findViewById<TextView>(R.id.btn_cancel).apply {
            text = "恢复默认"
            setTextColor(ContextCompat.getColor(context, R.color.color_H7))
        }
    }

    open fun getFilterText(): String {
        return if (popupWindow.selectedList != null) {
            // Null entries are dropped before the titles are collected, and the default text is
            // passed along for generateFilterText.
            generateFilterText(popupWindow.selectedList.filterNotNull().map { it.title }.toList(), getDefaultText())
        } else
            getDefaultText()
    }

    abstract fun getDefaultText(): String
}
