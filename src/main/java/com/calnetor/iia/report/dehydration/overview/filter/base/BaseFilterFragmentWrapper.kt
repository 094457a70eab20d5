/*
 * Turns a TextView into a trigger for a dialog-fragment filter: each click highlights the view,
 * builds a fresh fragment through createFragment, seeds it with the titles kept in selections and
 * shows it. The fragment reports back through an inner OnFilterListener. That listener restores
 * the view's normal colour and down arrow, then forwards the call to whatever listener was set
 * through setFilterListener. Only onApply updates selections, so cancel and reset leave the
 * previous choice to be offered again on the next click.
 */
package com.calnetor.iia.report.dehydration.overview.filter.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean
import com.calnetor.iia.report.R
import com.calnetor.iia.report.dehydration.overview.filter.industry.BaseFilterFragment

abstract class BaseFilterFragmentWrapper<BFF : BaseFilterFragment>(
        private val fragmentManager: FragmentManager?,
        private val filterView: TextView?
) : OnFilterListener {

    protected val context: Context = Utils.getContext()

    /**
     * Titles of the last applied selection; starts empty and is handed to each new fragment, so a
     * reopened filter shows what was last applied.
     */
    var selections:List<String> = ArrayList()
    private var filterListener: OnFilterListener? = null

    fun setFilterListener(listener: OnFilterListener?) {
        filterListener = listener
    }

    abstract val defaultText: String

    abstract fun createFragment(): BFF

    open fun normalDrawable(resource: Int): Drawable? {
        return ContextCompat.getDrawable(filterView?.context ?: com.calnetor.common_utils.Utils.getContext(), resource)
    }

    open fun highlightDrawable(resource: Int): Drawable? {
        return ContextCompat.getDrawable(filterView?.context ?: com.calnetor.common_utils.Utils.getContext(), resource)
    }

    /**
     * Built once on first use; bounds are set to the drawable's minimum size because
     * setCompoundDrawables draws with the bounds as they are, unlike the intrinsic-bounds variant.
     */
    private val highlightDraw: Drawable? by lazy {
        highlightDrawable(R.drawable.common_ic_arrow_up_blue_2)?.also {
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
        }
    }

    private val normalDraw: Drawable? by lazy {
        normalDrawable(R.drawable.common_ic_arrow_down_gray_2)?.also {
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
        }
    }

    init {
        filterView?.setOnClickListener {
            if (it is TextView) {
                it.setTextColor(ContextCompat.getColor(it.context, R.color.color_B14))
                it.setCompoundDrawables(null, null, highlightDraw, null)

                // A new fragment is made on every click, so its listener and selected data are set
                // again each time before it is shown.
                val filterFragment = createFragment()
                filterFragment.setFilterListener(object : OnFilterListener {
                    override fun onApply(selectedList: List<CheckBoxBean>) {
                        // Selections are saved before forwarding, so an outer listener reading
                        // selections inside onApply already sees the new titles.
                        selections = selectedList.map { it.title }
                        filterListener?.onApply(selectedList)
                        filterView.run {
                            setTextColor(ContextCompat.getColor(filterView.context, R.color.color_H8))
                            setCompoundDrawables(null, null, normalDraw, null)
                        }
                    }

                    override fun onCancel() {
                        filterView.run {
                            setTextColor(ContextCompat.getColor(filterView.context, R.color.color_H8))
                            setCompoundDrawables(null, null, normalDraw, null)
                        }
                        filterListener?.onCancel()
                    }

                    override fun onReset() {
                        filterView.run {
                            setTextColor(ContextCompat.getColor(filterView.context, R.color.color_H8))
                            setCompoundDrawables(null, null, normalDraw, null)
                        }
                        filterListener?.onReset()
                    }
                })
                filterFragment.setSelectData(selections)
                // With no FragmentManager the fragment is built but not shown; every subclass
                // shows its fragment under the same tag.
                fragmentManager?.let { manager ->
                    filterFragment.show(manager, BaseFilterFragment::class.java.simpleName)
                }
            }
        }
    }
}
