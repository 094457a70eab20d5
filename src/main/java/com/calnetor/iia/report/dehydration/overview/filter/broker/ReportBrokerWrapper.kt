/*
 * Drives the institution filter button. Its label comes from generateFilterText over
 * viewModel.mInstitutionFilterList, and it gets color_H8 when the label equals the fallback text
 * or color_B14 otherwise. A tap turns the button color_B14 with the up arrow and opens
 * ReportBrokerFilterFragment through the given FragmentManager. When that fragment is dismissed,
 * the label and color are rebuilt from whatever the list then holds and the down arrow comes back,
 * so the button shows the selection made in the fragment.
 */
package com.calnetor.iia.report.dehydration.overview.filter.broker

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.calnetor.iia.report.R
import com.calnetor.iia.report.dehydration.overview.ReportOverviewViewModel
import com.calnetor.iia.report.dehydration.overview.filter.generateFilterText

class ReportBrokerWrapper(rootView: View, manager: FragmentManager, val viewModel: ReportOverviewViewModel) {
    val mFilterBtn: TextView = rootView.findViewById(R.id.tv_org_filter)
    /**
     * Bounds are set to the drawable's minimum size because setCompoundDrawables draws a drawable
     * at its own bounds, and without them the arrow would not show.
     */
    protected val highlightDraw: Drawable? by lazy {
        ContextCompat.getDrawable(
            rootView.context,
            R.drawable.common_ic_arrow_up_blue_2
        ).also {
            it?.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
        }
    }
    protected val normalDraw: Drawable? by lazy {
        ContextCompat.getDrawable(
            rootView.context,
            R.drawable.common_ic_arrow_down_gray_2
        ).also {
            it?.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
        }
    }

    init {
        mFilterBtn.text = generateFilterText(viewModel.mInstitutionFilterList, "研究机构")
        // Matching the fallback text given to generateFilterText is what picks color_H8 over
        // color_B14.
        if (mFilterBtn.text == "研究机构") {
            mFilterBtn.setTextColor(ContextCompat.getColor(rootView.context, R.color.color_H8))
        } else {
            mFilterBtn.setTextColor(ContextCompat.getColor(rootView.context, R.color.color_B14))
        }
        mFilterBtn.setOnClickListener {
            // The clicked view is mFilterBtn, so this check only serves to smart-cast it.
            if (it is TextView) {
                it.setTextColor(ContextCompat.getColor(it.context, R.color.color_B14))
                it.setCompoundDrawables(null, null, highlightDraw, null)
                ReportBrokerFilterFragment.show(manager).setOnDismissListener {
                    // restore the button state from the current filter selection
                    mFilterBtn.text = generateFilterText(viewModel.mInstitutionFilterList, "研究机构")
                    if (mFilterBtn.text == "研究机构") {
                        mFilterBtn.setTextColor(ContextCompat.getColor(rootView.context, R.color.color_H8))
                    } else {
                        mFilterBtn.setTextColor(ContextCompat.getColor(rootView.context, R.color.color_B14))
                    }
                    mFilterBtn.setCompoundDrawables(null, null, normalDraw, null)
                }
            }
        }
    }
}
