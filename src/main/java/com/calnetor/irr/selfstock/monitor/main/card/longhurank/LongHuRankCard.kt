/*
 * Binds a watchlist ranking card with up to three stock rows taken from a MonitorBean's rank list.
 * onViewCreated sets the fixed column labels, the title icon and the header link to a column list.
 * onDataChanged then hides all rows, inflates a row's ViewStub the first time its index is
 * reached, and hands the row to setItemData to bind the name, amount and the two counts. The
 * inflated rows are kept in item0 to item2, so later updates reuse them.
 */
package com.calnetor.irr.selfstock.monitor.main.card.longhurank

import android.content.Context
import android.graphics.drawable.Drawable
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

/**
 * 自选龙虎榜
 */
class LongHuRankCard(context: Context) : BaseMonitorCard(context) {

    override fun getLayout(): Int = R.layout.selfstock_monitor_longhu_rank_top_3_card

    /**
     * Each field stays null until data first reaches that index. Once a ViewStub is inflated it
     * leaves the hierarchy and cannot be inflated again, so the row view is kept here and reused.
     */
    private var item0: View? = null
    private var item1: View? = null
    private var item2: View? = null

    override fun onViewCreated(view: View?) {

        view?.findViewById<TextView>(R.id.tv_top3_ket_0)?.let {
            it.text = "净买入金额"
        }

        view?.findViewById<TextView>(R.id.tv_top3_ket_1)?.let {
            it.text = "买机构数"
        }

        view?.findViewById<TextView>(R.id.tv_top3_ket_2)?.let {
            it.text = "卖机构数"
        }

        view?.findViewById<TextView>(R.id.tv_hot_top_more)?.let {
            it.text = "龙虎榜复盘"
            // Opens the column list route using the same keyword as the label, then reports the
            // click to both tracking helpers.
            it.setOnClickListener { clickedView ->
                ARouter.getInstance().build("/feed/column/list")
                        .withString("keyword", "龙虎榜复盘")
                        .navigation()
                ViewClickHookAop.trackViewOnClick(clickedView)
                SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
            }
        }
        view?.findViewById<TextView>(R.id.tv_top3_title)?.let {
            it.text = "自选上龙虎榜"
            val drawable: Drawable? = ContextCompat.getDrawable(it.context, R.drawable.selfstock_ic_change_long_hu_rank)
            // A compound drawable is only drawn once its bounds are set, so the bounds are sized
            // to the drawable's minimum width and height.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight) //设置边界
            it.setCompoundDrawables(drawable, null, null, null)
        }
    }

    override fun onDataChanged(bean: MonitorBean) {
        // A null rank list returns before anything changes, so the date and the rows from the last
        // update stay on screen.
        val rankList = bean.rankList ?: return
        findViewById<TextView>(R.id.tv_monitor_time).text = bean.date
        // Hiding every row first stops a shorter list from leaving stale rows. For example, three
        // rows followed by a one-item list leaves only row 0 visible, and an empty list hides all
        // three.
        item0?.visibility = View.GONE
        item1?.visibility = View.GONE
        item2?.visibility = View.GONE

        // The when only handles indices 0 to 2, so any entries after the third are ignored.
        rankList.forEachIndexed { index, data ->
            when (index) {
                0 -> {
                    if (item0 == null) {
                        item0 = findViewById<ViewStub>(R.id.vs_stock_0).inflate()
                    }
                    setItemData(item0, data)
                }
                1 -> {
                    if (item1 == null) {
                        item1 = findViewById<ViewStub>(R.id.vs_stock_1).inflate()
                        // The background colour is applied only when the middle row is first
                        // inflated, and the view keeps it on later binds.
                        item1!!.setBackgroundColor(ContextCompat.getColor(context, R.color.color_60H14))
                    }
                    setItemData(item1, data)
                }
                2 -> {
                    if (item2 == null) {
                        item2 = findViewById<ViewStub>(R.id.vs_stock_2).inflate()
                    }
                    setItemData(item2, data)
                }
            }
        }
    }

    private fun setItemData(itemView: View?, data: MonitorBean.LongHuRankData) {
        // Setting the row visible here undoes the hiding done in onDataChanged, but only for rows
        // that receive data.
        itemView ?: return
        itemView.visibility = View.VISIBLE
        //股票名称
        itemView.findViewById<TextView>(R.id.tv_value_0)?.let {
            it.text = data.secShortName
            // The listener is replaced on every bind so that it captures the current data. With a
            // null or empty ticker no navigation happens, but the click is still tracked.
            it.setOnClickListener { clickedView ->
                if (!data.ticker.isNullOrEmpty()) {
                    ARouter.getInstance().build("/stock/detail")
                            .withString("ticker", data.ticker)
                            .navigation()
                }
                ViewClickHookAop.trackViewOnClick(clickedView)
                SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
            }
        }

        //净买入金额
        itemView.findViewById<TextView>(R.id.tv_value_1)?.let {
            it.text = data.netBuyMoneyStr
        }

        //买机构数
        itemView.findViewById<TextView>(R.id.tv_value_2)?.let {
            // The buy-side and sell-side counts are shown through toString.
            it.text = data.sideB.toString()
        }

        //卖机构数
        itemView.findViewById<TextView>(R.id.tv_value_3)?.let {
            it.text = data.sideS.toString()
        }
    }

    /**
     * This card holds no resources that need releasing.
     */
    override fun destroy() {

    }
}
