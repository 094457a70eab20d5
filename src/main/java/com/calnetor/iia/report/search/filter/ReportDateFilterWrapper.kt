/*
 * Binds a filter label to a date-range picker popup that stores the chosen begin and end dates in
 * the search view model and then posts a filter-change notification. The base constructor creates
 * the popup and installs its own click and dismiss listeners first. This init then replaces both,
 * so a click opens the picker preloaded with the view model's current range instead of a plain
 * drop-down, and the base onPopupDismiss hook no longer runs.
 */
package com.calnetor.iia.report.search.filter

import com.calnetor.iia.report.dehydration.overview.filter.initBeginPeriodDate
import com.calnetor.iia.report.dehydration.overview.filter.initEndPeriodDate
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnetor.iia.module_common.view.datepicker.DatePickerPopupWindow
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean
import com.calnetor.iia.report.R
import com.calnetor.iia.report.search.ReportSearchMainViewModel
import com.calnetor.iia.report.search.filter.base.BaseFilterWrapper

class ReportDateFilterWrapper(filterView: TextView?, private val viewModel: ReportSearchMainViewModel) : BaseFilterWrapper<DatePickerPopupWindow>(filterView) {
    private var periodChanged = false

    init {
        filterView?.setOnClickListener {
            if (it is TextView) {
                it.setTextColor(ContextCompat.getColor(it.context, R.color.color_B13))
                it.setCompoundDrawables(null, null, highlightDraw, null)
                // The picker gets the stored range on every click, so reopening it shows the last
                // applied dates.
                popupWindow.show(it, viewModel.mBeginDateBean, viewModel.mEndDateBean)
            }
        }

        popupWindow.contentView.findViewById<TextView>(R.id.btn_replace)?.apply {
            text = "恢复默认"
            setTextColor(ContextCompat.getColor(context, R.color.color_H7))
        }

        popupWindow.setOnDismissListener {
            filterView?.run {
                setTextColor(ContextCompat.getColor(context, R.color.color_H8))
                setCompoundDrawables(null, null, normalDraw, null)
            }
        }
    }

    /**
     * This runs from the base init before viewModel is assigned, so viewModel may only be read
     * inside the callbacks, never directly here.
     */
    override fun createPopupWindow(): DatePickerPopupWindow {
        return DatePickerPopupWindow(context).apply {
            setDateChangedListener(object : DatePickerPopupWindow.IDateChangeListener {
                override fun onDateRangeChanged(firstModel: DateBean?, lastModel: DateBean?) {
                    viewModel.mBeginDateBean = firstModel
                    // A null last date falls back to the first one, which gives a one-day range.
                    viewModel.mEndDateBean = lastModel ?: firstModel
                    periodChanged = true
                    viewModel.mFilterChangeNotify.postValue(null)
                }

                override fun getInitBeginDate(): DateBean {
                    return initBeginPeriodDate()
                }

                override fun getInitEndDate(): DateBean {
                    return initEndPeriodDate()
                }

            })
        }
    }
}
