/*
 * Drives the research-institution filter button on the report search screen. It labels the button
 * from the view model's institution filter list. On tap it highlights the button and opens
 * ReportBrokerFilterFragment through the given FragmentManager. When that dialog is dismissed, the
 * button goes back to the down arrow, and its label and color are recomputed from
 * viewModel.mInstitutionFilterList, so whatever the fragment left in that list shows up.
 */
package com.calnetor.iia.report.search.filter.broker

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.calnetor.iia.report.R
import com.calnetor.iia.report.search.ReportSearchMainViewModel
import com.calnetor.iia.report.dehydration.overview.filter.generateFilterText

class ReportBrokerWrapper(rootView: View, manager: FragmentManager, val viewModel: ReportSearchMainViewModel){

    val mFilterBtn: TextView = rootView.findViewById(R.id.tv_org_filter)

    /**
     * Bounds are set from the drawable's minimum size because setCompoundDrawables draws with the
     * drawable's existing bounds, and empty bounds would draw nothing.
     */
    protected val highlightDraw: Drawable? by lazy {
        val drawable = ContextCompat.getDrawable(rootView.context, com.calnetor.iia.report.R.drawable.common_ic_arrow_up_blue_2)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        return@lazy drawable
    }

    protected val normalDraw: Drawable? by lazy {
        val drawable = ContextCompat.getDrawable(rootView.context, com.calnetor.iia.report.R.drawable.common_ic_arrow_down_gray_2)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        return@lazy drawable
    }

    init {

        mFilterBtn.text = generateFilterText(viewModel.mInstitutionFilterList, "研究机构")
        // Text equal to the default label gets color_H8; any other generated text gets color_B14.
        if (mFilterBtn.text == "研究机构") {
            mFilterBtn.setTextColor(ContextCompat.getColor(rootView.context, R.color.color_H8))
        } else {
            mFilterBtn.setTextColor(ContextCompat.getColor(rootView.context, R.color.color_B14))
        }
        mFilterBtn.setOnClickListener {
            if (it is TextView) {
                it.setTextColor(ContextCompat.getColor(it.context, R.color.color_B14))
                it.setCompoundDrawables(null, null, highlightDraw, null)
                ReportBrokerFilterFragment.show(manager).setOnDismissListener {
                    // This H8 color is provisional; the branch below replaces it based on the
                    // regenerated text.
                    mFilterBtn.setTextColor(ContextCompat.getColor(rootView.context, R.color.color_H8))
                    mFilterBtn.setCompoundDrawables(null, null, normalDraw, null)
                    mFilterBtn.text = generateFilterText(viewModel.mInstitutionFilterList, "研究机构")
                    if (mFilterBtn.text == "研究机构") {
                        mFilterBtn.setTextColor(ContextCompat.getColor(rootView.context, R.color.color_H8))
                    } else {
                        mFilterBtn.setTextColor(ContextCompat.getColor(rootView.context, R.color.color_B14))
                    }
                }
            }
        }
    }

}
