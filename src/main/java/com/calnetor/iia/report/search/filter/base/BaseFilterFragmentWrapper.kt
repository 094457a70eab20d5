/*
 * Binds a filter label to a dialog fragment. A click highlights the label, builds a fresh fragment
 * from the subclass, hands it the current selections and shows it through the given fragment
 * manager. The fragment reports apply, reset and cancel back through an inner listener, which
 * forwards each one to filterListener. This class never writes selections and never restores the
 * label's normal look, so callers own both.
 */
package com.calnetor.iia.report.search.filter.base

import com.calnetor.iia.report.dehydration.overview.filter.base.OnFilterListener
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.calnetor.common_utils.Utils
import com.calnetor.iia.report.R
import com.calnetor.iia.report.search.filter.industry.BaseFilterFragment

abstract class BaseFilterFragmentWrapper<BFF : BaseFilterFragment>(private val fragmentManager: FragmentManager?, private val filterView: TextView?) : OnFilterListener {
    protected val context: Context = Utils.getContext()
    var filterListener: OnFilterListener? = null
    var selections: List<String> = ArrayList()

    init {
        filterView?.setOnClickListener {
            if (it is TextView) {
                it.setTextColor(ContextCompat.getColor(it.context, R.color.color_B14))
                it.setCompoundDrawables(null, null, highlightDraw, null)
                // A new fragment is created on every click, so nothing carries over between
                // openings except what setSelectData passes in.
                val fragment = createFragment()
                fragment.filterListener = BaseFilterFragmentWrapperListener()
                fragment.setSelectData(selections)
                // With a null fragment manager the label is still highlighted, but no fragment is
                // shown.
                fragmentManager?.let { fm ->
                    fragment.show(fm, "BaseFilterFragment")
                }
            }
        }
    }

    abstract fun createFragment(): BFF

    open fun normalDrawable(@DrawableRes resource: Int): Drawable? {
        return ContextCompat.getDrawable(filterView?.context ?: Utils.getContext(), resource)
    }

    open fun highlightDrawable(resource: Int): Drawable? {
        return ContextCompat.getDrawable(filterView?.context ?: Utils.getContext(), resource)
    }

    abstract fun getDefaultText(): String

    /**
     * Bounds are set because setCompoundDrawables draws nothing for a drawable without bounds, and
     * the lazy delegate waits to load it until the first click.
     */
    private val highlightDraw: Drawable? by lazy {
        highlightDrawable(R.drawable.common_ic_arrow_up_blue_2)?.apply {
            setBounds(0, 0, this.minimumWidth, this.minimumHeight)
        }
    }

    val normalDraw: Drawable? by lazy {
        normalDrawable(R.drawable.common_ic_arrow_down_gray_2)?.apply {
            setBounds(0, 0, this.minimumWidth, this.minimumHeight)
        }
    }

    open inner class BaseFilterFragmentWrapperListener : OnFilterListener {
        override fun onApply(selectedList: List<CheckBoxBean>) {
            // Apply is forwarded only while a filter label exists, but reset and cancel are
            // forwarded either way.
            filterView?.let {
                filterListener?.onApply(selectedList)
            }
        }

        override fun onReset() {
            filterListener?.onReset()
        }

        override fun onCancel() {
            filterListener?.onCancel()
        }
    }
}
