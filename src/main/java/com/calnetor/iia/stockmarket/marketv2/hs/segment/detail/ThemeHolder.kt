/*
 * Shows one theme row built from a cell bean, and opens a theme detail screen when the row is
 * tapped. Each view lookup is lazy, so it runs once on first use; the init block touches container
 * and content, so those two are looked up at construction. setContent copies the bean's ready-made
 * strings and colors straight into the views. onCellClicked reads the bean property inherited from
 * BaseHolder, not the argument passed to setContent.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.segment.detail

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.stockmarket.R
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ThemeHolder(context: Context?, view: View) : BaseHolder<Model.CellBean?>(context, view) {

    /**
     * Both this view and content below get the same click handling, so a tap on either one
     * navigates.
     */
    private val container: View by lazy { view.findViewById(R.id.ll_container) }
    private val content: LinearLayout by lazy { view.findViewById(R.id.ll_content) }
    private val tvName: TextView by lazy { view.findViewById(R.id.tv_name) }
    private val tvChangePct: TextView by lazy { view.findViewById(R.id.tv_change_pct) }
    private val tvTickerName: TextView by lazy { view.findViewById(R.id.tv_ticker_name) }
    private val tvTickerChangePct: TextView by lazy { view.findViewById(R.id.tv_ticker_change_pct) }
    private val tvEventName: TextView by lazy { view.findViewById(R.id.tv_event_name) }
    private val tvNetInflows: TextView by lazy { view.findViewById(R.id.tv_net_Inflows) }
    private val tvMainNetInflows: TextView by lazy { view.findViewById(R.id.tv_main_net_Inflows) }
    private val tvChgPct5: TextView by lazy { view.findViewById(R.id.tv_chg_pct_5) }
    private val tvChgPct10: TextView by lazy { view.findViewById(R.id.tv_chg_pct_10) }
    private val tvChgPct20: TextView by lazy { view.findViewById(R.id.tv_chg_pct_20) }
    private val tvChgPct60: TextView by lazy { view.findViewById(R.id.tv_chg_pct_60) }
    private val tvChgPctFy: TextView by lazy { view.findViewById(R.id.tv_chg_pct_fy) }
    private val tvMktValue: TextView by lazy { view.findViewById(R.id.tv_mtk_value) }
    private val tvNegMktValue: TextView by lazy { view.findViewById(R.id.tv_neg_mkt_value) }
    private val tvTurnoverRate: TextView by lazy { view.findViewById(R.id.tv_turnover_rate) }
    private val tvVolume: TextView by lazy { view.findViewById(R.id.tv_volume) }
    private val tvValue: TextView by lazy { view.findViewById(R.id.tv_value) }
    private val tvChangePctRateUp: TextView by lazy { view.findViewById(R.id.tv_change_pct_rate_up) }
    private val tvChangePctRateDown: TextView by lazy { view.findViewById(R.id.tv_change_pct_rate_down) }
    private val tvChangePctRate: TextView by lazy { view.findViewById(R.id.tv_change_pct_rate) }


    /**
     * In each listener, navigation runs first and the tap is then reported to both analytics click
     * trackers.
     */
    init {
        container.setOnClickListener {
            onCellClicked()
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        content.setOnClickListener {
            onCellClicked()
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * A null bean leaves every view as it is, so the views keep whatever text and colors they were
     * last given.
     */
    override fun setContent(context: Context?, bean: Model.CellBean?) {
        bean?.let {
            tvName.text = it.shortNM
            // TextUtils.isEmpty treats null as empty, so a null or empty tickerNM shows the
            // no_data string.
            tvTickerName.text = if (TextUtils.isEmpty(it.tickerNM)) mContext.getString(R.string.no_data) else it.tickerNM
            // The event label is hidden when event is null or empty; its text is still set either
            // way.
            tvEventName.visibility = if (it.event.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvEventName.text = it.event

            // Values arrive already formatted, so this holder formats no numbers and only applies
            // each field's paired color.
            tvChgPct5.text = it.chgPct5
            tvChgPct5.setTextColor(it.chgPct5Color)
            tvChgPct10.text = it.chgPct10
            tvChgPct10.setTextColor(it.chgPct10Color)
            tvChgPct20.text = it.chgPct20
            tvChgPct20.setTextColor(it.chgPct20Color)
            tvChgPct60.text = it.chgPct60
            tvChgPct60.setTextColor(it.chgPct60Color)
            tvChgPctFy.text = it.chgPctFY
            tvChgPctFy.setTextColor(it.chgPctFyColor)

            // These fields get no color call, so their text color stays as it already was.
            tvTurnoverRate.text = it.turnoverRate
            tvVolume.text = it.volume
            tvValue.text = it.value
            tvChangePctRateUp.text = it.upCount
            tvChangePctRateDown.text = it.downCount
            tvChangePctRate.text = it.changePctRate

            tvTickerChangePct.text = it.consChgPct
            tvTickerChangePct.setTextColor(it.consChgPctColor)
            tvChangePct.text = it.chgPct
            tvChangePct.setTextColor(it.chgPctColor)
            tvNetInflows.text = it.netInflows
            tvMainNetInflows.text = it.netMainInflow
            tvMktValue.text = it.mktValue
            tvNegMktValue.text = it.negMktValue
        }
    }

    /**
     * toLongOrNull returns null for a null, non-numeric or out-of-range ticker, and the tap then
     * does nothing; for example "123" opens the detail with id 123, while "BK01" does not
     * navigate.
     */
    private fun onCellClicked() {
        bean?.ticker?.toLongOrNull()?.let {
            ARouter.getInstance().build("/news/theme/detail")
                .withLong("id", it)
                .navigation()
        }
    }
}
