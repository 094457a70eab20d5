/*
 * Specializes the popup wrapper for a single-choice CheckBoxPopupWindow. The init block fills the
 * popup from getFilterList. On any item click it sends the current selection to the listener as a
 * one-element list and closes the popup.
 */
package com.calnetor.iia.report.dehydration.overview.filter.base

import android.widget.TextView
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxPopupWindow
import com.google.android.material.appbar.AppBarLayout

abstract class BaseFilterWithCheckBoxWrapper(
        appBarLayout: AppBarLayout?,
        filterView: TextView?
) : BaseFilterWrapper<CheckBoxPopupWindow>(appBarLayout, filterView) {

    /**
     * Shows the chosen title cut to its first four characters plus an ellipsis, so a six-letter
     * title becomes four letters and "…"; an empty title falls back to getDefaultText.
     */
    open fun getFilterText(): String {
        val chooseItem = popupWindow.selection
        val chooseTitle = chooseItem.title

        return if (chooseTitle.isNotEmpty()) {
            if (chooseTitle.length > 4)
                "${chooseTitle.substring(0, 4)}…"
            else
                chooseTitle
        } else {
            getDefaultText()
        }
    }

    abstract fun getFilterList(): List<CheckBoxBean>
    abstract fun getDefaultText(): String

    private var filterListener: OnFilterListener? = null

    fun setFilterListener(listener: OnFilterListener?) {
        filterListener = listener
    }

    init {
        popupWindow.run {
            setList(getFilterList())
            setOnItemClickListener { _, _, _, _ ->
                filterListener?.onApply(listOf(popupWindow.selection))
                popupWindow.dismiss()
            }
        }
    }
}
