/*
 * Drives a single-choice check-box popup. The subclass supplies the list, and picking an item
 * applies it as a one-element list and closes the popup.
 */
package com.calnetor.iia.report.search.filter.base

import com.calnetor.iia.report.dehydration.overview.filter.base.OnFilterListener
import android.widget.TextView
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxPopupWindow

abstract class BaseFilterWithCheckBoxWrapper(filterView: TextView?) : BaseFilterWrapper<CheckBoxPopupWindow>(filterView) {
    var filterListener: OnFilterListener? = null

    init {
        // getFilterList is called during construction, before subclass properties are assigned, so
        // it must not depend on them.
        popupWindow.setList(getFilterList())
        popupWindow.setOnItemClickListener { _, _, _, _ ->
            filterListener?.onApply(listOf(popupWindow.selection))
            popupWindow.dismiss()
        }
    }

    abstract fun getFilterList(): List<CheckBoxBean>

    open fun getFilterText(): String {
        // Titles longer than four characters are cut to four plus an ellipsis, so "Healthcare"
        // becomes "Heal…", and an empty title shows the default text.
        var text = popupWindow.selection.title
        if (text.isNotEmpty()) {
            if (text.length > 4)
                text = "${text.substring(0, 4)}…"
        } else {
            text = getDefaultText()
        }
        return text
    }

    abstract fun getDefaultText(): String
}
