/*
 * Specializes the popup wrapper for a MultiCheckBoxPopupWindow. It wires the OK button to onApply
 * with the popup's selected list and the reset button to onReset. It also replaces the popup's
 * cancel-button label with fixed text and colour color_H7.
 */
package com.calnetor.iia.report.dehydration.overview.filter.base

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnetor.iia.module_common.view.checkfilter.MultiCheckBoxPopupWindow
import com.calnetor.iia.report.R
import com.calnetor.iia.report.dehydration.overview.filter.generateFilterText
import com.google.android.material.appbar.AppBarLayout

abstract class BaseFilterWithMultiCheckBoxWrapper(
        appBarLayout: AppBarLayout?,
        filterView: TextView?
) : BaseFilterWrapper<MultiCheckBoxPopupWindow>(appBarLayout, filterView) {

    /**
     * Drops null entries and passes only titles to generateFilterText; a null list yields
     * defaultText directly.
     */
    open val filterText: String
        get() = if (popupWindow.selectedList != null) {
            generateFilterText(
                popupWindow.selectedList!!.filterNotNull().map { it.title },
                defaultText
            )
        } else {
            defaultText
        }

    abstract val defaultText: String

    private var filterListener: OnFilterListener? = null

    fun setFilterListener(listener: OnFilterListener?) {
        filterListener = listener
    }

    init {
        popupWindow.run {
            setOnOkClickListener {
                // No onApply is sent while the popup's selectedList is null, so an OK press then
                // reaches no listener.
                if (popupWindow.selectedList != null) {
                    filterListener?.onApply(popupWindow.selectedList!!)
                }
            }

            setResetClickListener {
                filterListener?.onReset()
            }
        }

        popupWindow.run {
            contentView.findViewById<TextView>(R.id.btn_cancel).apply {
                text = "恢复默认"
                setTextColor(ContextCompat.getColor(context, R.color.color_H7))
            }
        }
    }
}
