/*
 * Binds one theme cell, a Model.CellBean, into a row of text views and turns taps on that row into
 * navigation to the theme detail route. Every view is found lazily by id on first use, so the two
 * clickable layouts are looked up in the constructor, while the rest are looked up on the first
 * setContent call. setContent copies the bean's prepared strings and color values into the views.
 * onCellClicked later reads the holder's bean to get the theme id. Each tap also reports the
 * clicked view to two analytics click trackers.
 */
package com.calnetor.iia.stockmarket.theme.track

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.theme.track.bean.Model
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ThemeHolder(context: Context, view: View) : BaseHolder<Model.CellBean>(context, view) {
    private val container by lazy { view.findViewById<View>(R.id.ll_container) }
    private val content by lazy { view.findViewById<LinearLayout>(R.id.ll_content) }
    private val tvName by lazy { view.findViewById<TextView>(R.id.tv_name) }
    private val tvChangePct by lazy { view.findViewById<TextView>(R.id.tv_change_pct) }
    private val tvTickerName by lazy { view.findViewById<TextView>(R.id.tv_ticker_name) }
    private val tvTickerChangePct by lazy { view.findViewById<TextView>(R.id.tv_ticker_change_pct) }
    private val tvEventName by lazy { view.findViewById<TextView>(R.id.tv_event_name) }
    private val tvNetInflows by lazy { view.findViewById<TextView>(R.id.tv_net_Inflows) }
    private val tvMainNetInflows by lazy { view.findViewById<TextView>(R.id.tv_main_net_Inflows) }
    private val tvChgPct5 by lazy { view.findViewById<TextView>(R.id.tv_chg_pct_5) }
    private val tvChgPct10 by lazy { view.findViewById<TextView>(R.id.tv_chg_pct_10) }
    private val tvChgPct20 by lazy { view.findViewById<TextView>(R.id.tv_chg_pct_20) }
    private val tvChgPct60 by lazy { view.findViewById<TextView>(R.id.tv_chg_pct_60) }
    private val tvChgPctFy by lazy { view.findViewById<TextView>(R.id.tv_chg_pct_fy) }
    private val tvMtkValue by lazy { view.findViewById<TextView>(R.id.tv_mtk_value) }
    private val tvNegMktValue by lazy { view.findViewById<TextView>(R.id.tv_neg_mkt_value) }
    private val tvTurnoverRate by lazy { view.findViewById<TextView>(R.id.tv_turnover_rate) }
    private val tvVolume by lazy { view.findViewById<TextView>(R.id.tv_volume) }
    private val tvValue by lazy { view.findViewById<TextView>(R.id.tv_value) }
    private val tvChangePctRateUp by lazy { view.findViewById<TextView>(R.id.tv_change_pct_rate_up) }
    private val tvChangePctRateDown by lazy { view.findViewById<TextView>(R.id.tv_change_pct_rate_down) }
    private val tvChangePctRate by lazy { view.findViewById<TextView>(R.id.tv_change_pct_rate) }

    /**
     * Both container and content get identical click handling, so a tap on either region opens the
     * same detail page.
     */
    init {
        // Navigation runs before the two tracking calls, and both trackers receive the tapped
        // view, which is either container or content.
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

    override fun setContent(context: Context?, bean: Model.CellBean?) {
        // A null bean returns early, so the views keep whatever they showed for the previous bean.
        bean ?: return
        tvName.text = bean.themeName
        // Null or empty short names fall back to the no_data string, which is read through
        // mContext rather than the context parameter.
        tvTickerName.text = if (TextUtils.isEmpty(bean.shortNM)) mContext.getString(R.string.no_data) else bean.shortNM
        tvTickerChangePct.text = bean.stockChgPct
        // setTextColor takes a resolved color int, so the bean's color fields must already hold
        // colors, not resource ids.
        tvTickerChangePct.setTextColor(bean.stockChgPctColor)

        tvEventName.run {
            // A null or empty event hides the label with GONE so it takes no space in the layout,
            // and the text is still assigned either way.
            visibility = if (bean.event.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = bean.event
        }

        tvChangePct.text = bean.chgPct
        tvChangePct.setTextColor(bean.chgPctColor)
        tvChgPct5.text = bean.chgPct5
        tvChgPct5.setTextColor(bean.chgPct5Color)
        tvChgPct10.text = bean.chgPct10
        tvChgPct10.setTextColor(bean.chgPct10Color)
        tvChgPct20.text = bean.chgPct20
        tvChgPct20.setTextColor(bean.chgPct20Color)
        tvChgPct60.text = bean.chgPct60
        tvChgPct60.setTextColor(bean.chgPct60Color)
        tvChgPctFy.text = bean.chgPctFY
        tvChgPctFy.setTextColor(bean.chgPctFyColor)

        tvNetInflows.text = bean.netInflows
        tvMainNetInflows.text = bean.netMainInflow

        tvMtkValue.text = bean.mtkValue
        tvNegMktValue.text = bean.negMktValue
        tvTurnoverRate.text = bean.turnoverRate
        tvVolume.text = bean.volume
        tvValue.text = bean.value
        tvChangePctRateUp.text = bean.upCount
        tvChangePctRateDown.text = bean.downCount
        tvChangePctRate.text = bean.upLimitCount
    }

    private fun onCellClicked() {
        // Reads the bean held by BaseHolder. If the bean or its themeId is null the tap does
        // nothing; otherwise the id is sent as a Long extra named id.
        val themeId = bean?.themeId ?: return
        ARouter.getInstance().build("/news/theme/detail")
            .withLong("id", themeId)
            .navigation()
    }
}
