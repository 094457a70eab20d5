/*
 * Attaches a date-range popup to a filter label. Tapping the label collapses the app bar and drops
 * the picker below it. A picked range is written into the view model, which is then told the
 * filter changed. On dismiss, the label's colour shows whether any range has been picked.
 */
package com.calnetor.iia.report.dehydration.overview.filter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnetor.iia.module_common.view.datepicker.DatePickerPopupWindow
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean
import com.calnetor.iia.report.R
import com.calnetor.iia.report.dehydration.overview.ReportOverviewViewModel
import com.calnetor.iia.report.dehydration.overview.filter.base.BaseFilterWrapper
import com.google.android.material.appbar.AppBarLayout

class ReportDateFilterWrapper(
    appBarLayout: AppBarLayout?,
    filterView: TextView?,
    private val viewModel: ReportOverviewViewModel
) : BaseFilterWrapper<DatePickerPopupWindow>(appBarLayout, filterView) {

    /**
     * Only ever set to true in this class, so once a range has been picked the label stays
     * highlighted on every later dismiss.
     */
    private var periodChanged: Boolean = false

    init {
        filterView?.setOnClickListener(View.OnClickListener { view ->
            if (view is TextView) {
                // The collapse is not animated, so the posted show runs after the layout change
                // and anchors the dropdown to the label's new position.
                appBarLayout?.setExpanded(false, false)
                // show the picker once the app bar has collapsed
                appBarLayout?.post { popupWindow.showAsDropDown(view) }
            }
        })

        // Relabels the picker's btn_replace button as a restore-default action and gives it the
        // muted H7 colour.
        popupWindow.contentView.findViewById<TextView>(R.id.btn_replace)?.let {
            it.text = "恢复默认"
            it.setTextColor(ContextCompat.getColor(it.context, R.color.color_H7))
        }

        popupWindow.setOnDismissListener {
            filterView?.let {
                if (periodChanged) {
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.color_B14))
                } else {
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.color_H8))
                }

                // Puts back the normalDraw end drawable on each dismiss, whether or not a range
                // was picked.
                it.setCompoundDrawables(null, null, normalDraw, null)
            }
        }
    }

    override fun createPopupWindow(): DatePickerPopupWindow {

        return DatePickerPopupWindow(context).also {
            it.setDateChangedListener(object : DatePickerPopupWindow.IDateChangeListener {
                override fun onDateRangeChanged(
                    beginDateBean: DateBean?,
                    endBeanDate: DateBean?
                ) {
                    viewModel.mBeginDateBean = beginDateBean
                    // A null end date makes the range begin and end on the same date.
                    viewModel.mEndDateBean = endBeanDate ?: beginDateBean
                    periodChanged = true
                    // The posted value is null, so only the notification itself carries
                    // information.
                    viewModel.mFilterChangeNotify.postValue(null)

                }

                // When the picker opens, its initial range comes from FilterUtil's server-time
                // helpers.
                override fun getInitEndDate(): DateBean = initEndPeriodDate()

                override fun getInitBeginDate(): DateBean = initBeginPeriodDate()

            })

        }
    }
}
