/*
 * Shows up to three big-trade rows from a MonitorBean in a top-three rank card. onViewCreated runs
 * once and sets the fixed column labels, the link to the full market list and the title icon. Each
 * onDataChanged hides all three rows, then fills one row per leading entry of bigDeal through
 * setItemData. Each row is inflated lazily from its ViewStub and kept in item0 to item2, so later
 * updates reuse the same row views.
 */
package com.calnetor.irr.selfstock.monitor.main.card.bigtrade

import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.selfstock.R
import com.calnetor.irr.selfstock.monitor.main.MonitorBean
import com.calnetor.irr.selfstock.monitor.main.card.BaseMonitorCard
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class BigTradeCard(context: Context) : BaseMonitorCard(context) {

    /**
     * Null until the first update with an entry at this index inflates the stub. After that it
     * holds the row, because an inflated ViewStub leaves the layout and its id can no longer be
     * found.
     */
    private var item0: View? = null
    private var item1: View? = null
    private var item2: View? = null

    override fun getLayout(): Int {
        return R.layout.selfstock_monitor_longhu_rank_top_3_card
    }

    override fun onViewCreated(view: View?) {
        // These headers are set only here, so they stay the same across data updates.
        view?.findViewById<TextView>(R.id.tv_top3_ket_0)?.text = "成交价格"
        view?.findViewById<TextView>(R.id.tv_top3_ket_1)?.text = "交易笔数"
        view?.findViewById<TextView>(R.id.tv_top3_ket_2)?.text = "成交量(万股)"

        view?.findViewById<TextView>(R.id.tv_hot_top_more)?.apply {
            text = "全市场大宗交易"
            setOnClickListener {
                ARouter.getInstance().build("/feed/column/list")
                        .withString("keyword", "大宗交易").navigation()
                // Both tracking helpers are called after routing on every tap of the link.
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        view?.findViewById<TextView>(R.id.tv_top3_title)?.apply {
            val drawable = ContextCompat.getDrawable(context, R.drawable.selfstock_ic_change_long_big_trade)
            // setCompoundDrawables draws using the drawable's existing bounds, so without this the
            // icon would have zero size.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            setCompoundDrawables(drawable, null, null, null)
        }
    }

    override fun onDataChanged(bean: MonitorBean) {
        // With no bigDeal list the method returns before changing anything, so the time, title and
        // rows from the previous update stay on screen.
        val data = bean.bigDeal ?: return
        findViewById<TextView>(R.id.tv_monitor_time).text = bean.date
        findViewById<TextView>(R.id.tv_top3_title)?.text = bean.title
        // All rows are hidden first so a shorter list leaves no stale rows behind. For example,
        // three entries followed by one entry leaves only row 0 visible, since setItemData shows
        // each row it fills.
        item0?.visibility = View.GONE
        item1?.visibility = View.GONE
        item2?.visibility = View.GONE
        // Only indexes 0 to 2 have rows; a list of five entries ignores entries 3 and 4.
        data.forEachIndexed { index, d ->
            when (index) {
                0 -> {
                    if (item0 == null) {
                        item0 = findViewById<ViewStub>(R.id.vs_stock_0).inflate()
                    }
                    setItemData(item0, d)
                }

                1 -> {
                    if (item1 == null) {
                        item1 = findViewById<ViewStub>(R.id.vs_stock_1).inflate()
                        // Only the middle row gets this background, and it is set once, when the
                        // row is inflated.
                        item1!!.setBackgroundColor(ContextCompat.getColor(context, R.color.color_60H14))
                    }
                    setItemData(item1, d)
                }
                2 -> {
                    if (item2 == null) {
                        item2 = findViewById<ViewStub>(R.id.vs_stock_2).inflate()
                    }
                    setItemData(item2, d)
                }
                else -> {}
            }
        }
    }

    private fun setItemData(itemView: View?, d: MonitorBean.BigTradeData) {
        itemView ?: return
        itemView.visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.tv_value_0)?.apply {
            text = d.secShortName
            // The listener is replaced on every update, so it captures the current entry. A null
            // or empty ticker skips navigation, but the tap is still tracked.
            setOnClickListener {
                if (!d.ticker.isNullOrEmpty()) {
                    ARouter.getInstance().build("/stock/detail").withString(
                            "ticker",
                            d.ticker
                    ).navigation()
                }
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        itemView.findViewById<TextView>(R.id.tv_value_1)?.text = d.tradePriceStr
        itemView.findViewById<TextView>(R.id.tv_value_2)?.text = "${d.tradeNum}"
        itemView.findViewById<TextView>(R.id.tv_value_3)?.text = d.tradeVolStr
    }

    override fun destroy() {

    }
}
