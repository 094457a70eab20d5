/*
 * Binds a TextView to a lazily created PositionFixPopupWindow. A click collapses the optional
 * AppBarLayout, then in a posted runnable highlights the view and drops the popup below it.
 * Dismissing the popup restores the normal colour and down arrow and calls onPopupDismiss.
 * Subclasses supply the popup through createPopupWindow and may hook onFilterClicked and
 * onPopupDismiss.
 */
package com.calnetor.iia.report.dehydration.overview.filter.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.widget.popup.PositionFixPopupWindow
import com.calnetor.iia.report.R
import com.google.android.material.appbar.AppBarLayout

abstract class BaseFilterWrapper<out P : PositionFixPopupWindow>(
        private val appBarLayout: AppBarLayout?,
        val filterView: TextView?
) {

    protected val context: Context = Utils.getContext()

    /**
     * First accessed in this class's init block, so createPopupWindow runs while the base
     * constructor is executing and cannot rely on subclass state.
     */
    val popupWindow: P by lazy {
        createPopupWindow()
    }

    abstract fun createPopupWindow(): P

    open fun createNormalDrawable(@DrawableRes resource: Int): Drawable? {
        return ContextCompat.getDrawable(
            filterView?.context ?: com.calnetor.common_utils.Utils.getContext(),
            resource
        )
    }

    open fun createHighlightDrawable(@DrawableRes resource: Int): Drawable? {
        return ContextCompat.getDrawable(
            filterView?.context ?: com.calnetor.common_utils.Utils.getContext(),
            resource
        )
    }

    val highlightDraw: Drawable? by lazy {
        createHighlightDrawable(R.drawable.common_ic_arrow_up_blue_2)?.also {
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
        }
    }

    /**
     * Bounds are fixed to the minimum size once, since setCompoundDrawables draws with a
     * drawable's existing bounds.
     */
    protected val normalDraw: Drawable? by lazy {
        createNormalDrawable(R.drawable.common_ic_arrow_down_gray_2)?.also {
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
        }
    }

    init {
        popupWindow.run {
            setOnDismissListener {
                if (filterView != null) {
                    filterView.setTextColor(
                        ContextCompat.getColor(
                            filterView.context,
                            R.color.color_H8
                        )
                    )
                    filterView.setCompoundDrawables(null, null, normalDraw, null)
                }

                onPopupDismiss()
            }
        }

        filterView?.setOnClickListener {
            if (it is TextView) {
                // Collapsed without animation so the layout change takes effect at once.
                appBarLayout?.setExpanded(false, false)
                // show the popup once the app bar has collapsed
                appBarLayout?.post {
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.color_B14))
                    it.setCompoundDrawables(null, null, highlightDraw, null)
                    popupWindow.showAsDropDown(it)
                }
            }

            // Runs for every click, even on a view that is not a TextView, and before the posted
            // popup is shown.
            onFilterClicked(it)
        }
    }

    open fun onFilterClicked(view: View) {

    }

    open fun onPopupDismiss(){

    }
}
