/*
 * Shows the intraday chart for one past trading day, with a date label, prev and next buttons and
 * a close button. Taps do not change the chart directly: prev and next post -1 or 1 to the view
 * model's dateOffsets, and close clears curHistoryDay, so whatever observes those values reacts.
 * requestData shows the date and asks the view model to load that day. The chart reads its data
 * from historyTimeSharingData through currentLiveData. chartViewModel must be assigned before
 * currentLiveData is called.
 */
package com.calnetor.iia.stockmarket.marketv3.chart.timesharing.history

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingChartData
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.BaseTimeSharingChartWrapper
import com.calnetor.irr.rrp_api.servicestock.type.TimeSharingTypeEnum

class HistoryTimeSharingView : BaseTimeSharingChartWrapper {
    /**
     * Set by the owner. While it is null, the click handlers and requestData quietly do nothing.
     */
    var chartViewModel: HistoryTimeSharingViewModel? = null
    private var tvDate: TextView? = null
    private var tvPrev: TextView? = null
    private var flPrev: View? = null
    private var tvNext: TextView? = null
    private var flNext: View? = null

    /**
     * Arrow icons for the prev and next labels in their enabled and disabled states. They are
     * loaded once in initOtherViews and swapped by setPrevEnabled and setNextEnabled.
     */
    private var prevDrawable: Drawable? = null
    private var prevDrawableDisabled: Drawable? = null
    private var nextDrawable: Drawable? = null
    private var nextDrawableDisabled: Drawable? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun init() {
        super.init()
        // Runs only after the base setup has finished.
        initLiveData()
    }
    override fun createRootView(context: Context): View {
        return LayoutInflater.from(context).inflate(R.layout.stockmarket_history_time_sharing_view, this, true)
    }

    override fun currentLiveData(): MutableLiveData<TimeSharingChartData>? {
        // Throws NullPointerException if chartViewModel has not been assigned yet.
        return chartViewModel!!.historyTimeSharingData
    }

    override fun initOtherViews(view: View) {
        tvDate = view.findViewById(R.id.tv_current_date)
        tvPrev = view.findViewById(R.id.tv_prev)
        flPrev = view.findViewById(R.id.fl_prev)
        tvNext = view.findViewById(R.id.tv_next)
        flNext = view.findViewById(R.id.fl_next)

        prevDrawable = ContextCompat.getDrawable(context, R.drawable.stockmarket_ic_arrow_left_2)
        // setCompoundDrawables draws each icon using its own bounds, so every icon is first given
        // its intrinsic size. Without this the bounds stay at zero and the icon does not show.
        prevDrawable?.setBounds(0, 0, prevDrawable!!.intrinsicWidth, prevDrawable!!.intrinsicHeight)
        prevDrawableDisabled = ContextCompat.getDrawable(context, R.drawable.stockmarket_ic_arrow_left_2_disable)
        prevDrawableDisabled?.setBounds(0, 0, prevDrawableDisabled!!.intrinsicWidth, prevDrawableDisabled!!.intrinsicHeight)
        nextDrawable = ContextCompat.getDrawable(context, R.drawable.stockmarket_ic_arrow_right_2)
        nextDrawable?.setBounds(0, 0, nextDrawable!!.intrinsicWidth, nextDrawable!!.intrinsicHeight)
        nextDrawableDisabled = ContextCompat.getDrawable(context, R.drawable.stockmarket_ic_arrow_right_2_disable)
        nextDrawableDisabled?.setBounds(0, 0, nextDrawableDisabled!!.intrinsicWidth, nextDrawableDisabled!!.intrinsicHeight)

        // Both buttons start in the enabled look, the same as setPrevEnabled(true) and
        // setNextEnabled(true).
        tvPrev?.setTextColor(SkinColorUtils.getSkinColor(context, "tab_indicator_color"))
        tvPrev?.setCompoundDrawables(prevDrawable, null, null, null)
        tvNext?.setTextColor(SkinColorUtils.getSkinColor(context, "tab_indicator_color"))
        tvNext?.setCompoundDrawables(null, null, nextDrawable, null)


        // Prev and next only report a relative step of one day. Working out the target date is
        // left to whoever observes dateOffsets.
        RxJavaUtils.viewClick(flPrev) { chartViewModel?.setDateOffsets(-1) }
        RxJavaUtils.viewClick(flNext) { chartViewModel?.setDateOffsets(1) }
        RxJavaUtils.viewClick(view.findViewById(R.id.fl_close)) {
            // A null curHistoryDay is the signal to close the history view.
            chartViewModel?.curHistoryDay?.value = null
        }
    }

    override fun initQuotations(context: Context, view: View) {
    }

    /**
     * Changes only the text colour and arrow icon. Clicks on flPrev are still handled in both
     * states.
     */
    fun setPrevEnabled(enable: Boolean) {
        if (enable) {
            tvPrev?.setTextColor(SkinColorUtils.getSkinColor(context, "tab_indicator_color"))
            tvPrev?.setCompoundDrawables(prevDrawable, null, null, null)
        } else {
            tvPrev?.setTextColor(SkinColorUtils.getSkinColor(context, "tab_indicator_color_disabled"))
            tvPrev?.setCompoundDrawables(prevDrawableDisabled, null, null, null)
        }
    }

    /**
     * Works like setPrevEnabled, but for the arrow on the right side of tvNext.
     */
    fun setNextEnabled(enable: Boolean) {
        if (enable) {
            tvNext?.setTextColor(SkinColorUtils.getSkinColor(context, "tab_indicator_color"))
            tvNext?.setCompoundDrawables(null, null, nextDrawable, null)
        } else {
            tvNext?.setTextColor(SkinColorUtils.getSkinColor(context, "tab_indicator_color_disabled"))
            tvNext?.setCompoundDrawables(null, null, nextDrawableDisabled, null)
        }
    }

    fun requestData(ticker: String, date: String, typeEnum: TimeSharingTypeEnum) {
        // The label shows the date exactly as passed. The request gets it with hyphens removed, so
        // a yyyy-MM-dd string becomes yyyyMMdd.
        tvDate?.text = date
        var rawDate = date.replace("-", "")
        // typeEnum.type is the string form of the chart type that is sent to the model.
        chartViewModel?.requestHistoryTimeSharingData(ticker, rawDate, typeEnum.type)
    }
}
