/*
 * Base for filter labels that open a popup. A click shows the subclass's popup below the label and
 * sets a highlighted colour and up arrow. Dismissing the popup restores the normal colour and down
 * arrow and then calls onPopupDismiss. A subclass that sets its own click or dismiss listener
 * replaces these.
 */
package com.calnetor.iia.report.search.filter.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.calnetor.common_utils.Utils
import com.calnetor.iia.report.R

abstract class BaseFilterWrapper<P : PopupWindow>(val filterView: TextView?) {
    /**
     * This is declared before the init block, so it is already set when createPopupWindow runs
     * there.
     */
    protected val context: Context = Utils.getContext()

    open fun createNormalDrawable(@DrawableRes resource: Int): Drawable? {
        return ContextCompat.getDrawable(filterView?.context ?: Utils.getContext(), resource)
    }

    open fun createHighlightDrawable(resource: Int): Drawable? {
        return ContextCompat.getDrawable(filterView?.context ?: Utils.getContext(), resource)
    }

    /**
     * Bounds come from the drawable's minimum size because setCompoundDrawables needs explicit
     * bounds.
     */
    protected val highlightDraw: Drawable? by lazy {
        createHighlightDrawable(R.drawable.common_ic_arrow_up_blue_2)?.apply {
            setBounds(0, 0, this.minimumWidth, this.minimumHeight)
        }
    }

    protected val normalDraw: Drawable? by lazy {
        createNormalDrawable(R.drawable.common_ic_arrow_down_gray_2)?.apply {
            setBounds(0, 0, this.minimumWidth, this.minimumHeight)
        }
    }

    abstract fun createPopupWindow(): P

    /**
     * Being lazy does not delay creation, because the init block reads it, so createPopupWindow
     * runs before any subclass property is assigned.
     */
    protected val popupWindow by lazy {
        createPopupWindow()
    }

    open fun onFilterClicked(view: View) {

    }

    open fun onPopupDismiss() {

    }


    init {
        // The popup is created here, while the base constructor runs
        popupWindow.setOnDismissListener {
            filterView?.run {
                setTextColor(ContextCompat.getColor(context, R.color.color_H8))
                setCompoundDrawables(null, null, normalDraw, null)
            }
            onPopupDismiss()
        }
        filterView?.setOnClickListener {
            if (it is TextView) {
                popupWindow.showAsDropDown(it)
                it.setTextColor(ContextCompat.getColor(it.context, R.color.color_B13))
                it.setCompoundDrawables(null, null, highlightDraw, null)
            }
            // This is called on every click, even when the view is not a TextView and no popup was
            // shown.
            onFilterClicked(it)
        }
    }
}
