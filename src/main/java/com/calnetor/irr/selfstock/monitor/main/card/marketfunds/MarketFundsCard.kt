/*
 * Shows a funds card with three sections (retail, super order and main), each holding a jump
 * button, a RecyclerView grid and an empty-state text. onViewCreated gives each RecyclerView a
 * GridLayoutManager and a MarketFundsRvAdapter and caches the empty views. onDataChanged chooses
 * the morning or the general money-flow info by bean type, copies the bean's title and date into
 * it, and passes it to setData to bind the header, the buttons and each list. setData relies on
 * the layout managers and adapters installed in onViewCreated, so onViewCreated has to run first.
 */
package com.calnetor.irr.selfstock.monitor.main.card.marketfunds

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.selfstock.R
import com.calnetor.irr.selfstock.monitor.main.MonitorBean
import com.calnetor.irr.selfstock.monitor.main.card.BaseMonitorCard
import com.calnetor.irr.selfstock.monitor.main.card.EMonitorCard
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 早盘资金 晚盘资金
 */
class MarketFundsCard(context: Context) : BaseMonitorCard(context) {

    /**
     * These are the placeholders shown in place of a grid when its list is empty. They are null
     * until onViewCreated, and until then the ?. calls on them do nothing.
     */
    private var retailEmptyView: TextView? = null
    private var superOrderEmptyView: TextView? = null
    private var mainEmptyView: TextView? = null

    override fun onViewCreated(view: View?) {
        findViewById<RecyclerView>(R.id.rv_retail_funds)?.let {
            // The starting span count of 6 is replaced in setData by the size of the list.
            it.layoutManager = GridLayoutManager(context, 6, RecyclerView.VERTICAL, false)
            it.adapter = MarketFundsRvAdapter()
        }
        findViewById<RecyclerView>(R.id.rv_super_order_funds)?.let {
            it.layoutManager = GridLayoutManager(context, 6, RecyclerView.VERTICAL, false)
            it.adapter = MarketFundsRvAdapter()
        }
        findViewById<RecyclerView>(R.id.rv_main_funds)?.let {
            it.layoutManager = GridLayoutManager(context, 6, RecyclerView.VERTICAL, false)
            it.adapter = MarketFundsRvAdapter()
        }
        retailEmptyView = findViewById(R.id.tv_retail_empty)
        superOrderEmptyView = findViewById(R.id.tv_super_order_empty)
        mainEmptyView = findViewById(R.id.tv_main_empty)
    }

    override fun getLayout(): Int {
        return R.layout.selfstock_card_morning_funds_layout
    }

    override fun onDataChanged(bean: MonitorBean) {
        // A type equal to the FUNDS_FLOW_AM key reads morningMoneyFlow, and any other type reads
        // moneyFlow. If the chosen cardInfo is null, the card keeps whatever it showed before.
        if (bean.type == EMonitorCard.FUNDS_FLOW_AM.key) {
            if (bean.morningMoneyFlow?.cardInfo != null) {
                bean.morningMoneyFlow?.cardInfo?.apply {
                    // The bean's title and date are written onto the cardInfo object itself before
                    // it is bound.
                    title = bean.title
                    timeStr = bean.date
                    setData(this)
                }
            }
        } else {
            if (bean.moneyFlow?.cardInfo != null) {
                bean.moneyFlow?.cardInfo?.apply {
                    title = bean.title
                    timeStr = bean.date
                    setData(this)
                }
            }
        }
    }

    fun setData(cardInfo: MarketFundsCardInfo) {
        // Returns without binding if the root view does not exist yet.
        val rootView = rootView ?: return
        rootView.findViewById<TextView>(R.id.tv_title)?.let {
            it.text = cardInfo.title
            // titleIcon is used as a drawable resource id. When getDrawable returns null, the
            // TextView keeps its previous compound drawables.
            val drawable = ContextCompat.getDrawable(it.context, cardInfo.titleIcon)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                it.setCompoundDrawables(drawable, null, null, null)
            }
        }

        rootView.findViewById<TextView>(R.id.tv_time)?.let {
            it.text = cardInfo.timeStr
        }
        // The label comes from cardInfo, but the route keyword is a fixed string for each section.
        // The listener is set again on every bind.
        rootView.findViewById<TextView>(R.id.btn_retail)?.let {
            it.text = cardInfo.retailFundsJumpLabel
            it.setOnClickListener { clickedView ->
                ARouter.getInstance().build("/feed/column/list")
                        .withString("keyword", "散户资金净流入")
                        .navigation()
                ViewClickHookAop.trackViewOnClick(clickedView)
                SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
            }
        }

        rootView.findViewById<RecyclerView>(R.id.rv_retail_funds)?.let {
            // The empty check has to come before the span count is set. GridLayoutManager rejects
            // a span count below 1, so a size of 0 must never reach that line.
            if (cardInfo.retailList.isEmpty()) {
                it.visibility = View.GONE
                retailEmptyView?.visibility = View.VISIBLE
                retailEmptyView?.text = "暂无数据"
            } else {
                it.visibility = View.VISIBLE
                retailEmptyView?.visibility = View.GONE
                val layoutManager = it.layoutManager
                val adapter = it.adapter
                if (layoutManager is GridLayoutManager) {
                    // Setting the span count to the list size puts every item in a single row. For
                    // example, four items give four equal columns in one line.
                    layoutManager.spanCount = cardInfo.retailList.size
                }
                // If some other adapter or layout manager were attached, these type checks would
                // skip the update without any error.
                if (adapter is MarketFundsRvAdapter) {
                    adapter.setNewData(cardInfo.retailList)
                }
            }
        }
        rootView.findViewById<TextView>(R.id.btn_super_order)?.let {
            it.text = cardInfo.superOrderJumpLabel
            it.setOnClickListener { clickedView ->
                ARouter.getInstance().build("/feed/column/list")
                        .withString("keyword", "特大单资金净流入")
                        .navigation()
                ViewClickHookAop.trackViewOnClick(clickedView)
                SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
            }
        }
        // Uses the same empty check and the same span count rule as the retail grid, applied to
        // superOrderList.
        rootView.findViewById<RecyclerView>(R.id.rv_super_order_funds)?.let {
            if (cardInfo.superOrderList.isEmpty()) {
                it.visibility = View.GONE
                superOrderEmptyView?.visibility = View.VISIBLE
                superOrderEmptyView?.text = "暂无数据"
            } else {
                it.visibility = View.VISIBLE
                superOrderEmptyView?.visibility = View.GONE
                val layoutManager = it.layoutManager
                val adapter = it.adapter
                if (layoutManager is GridLayoutManager) {
                    layoutManager.spanCount = cardInfo.superOrderList.size
                }
                if (adapter is MarketFundsRvAdapter) {
                    adapter.setNewData(cardInfo.superOrderList)
                }
            }
        }

        rootView.findViewById<TextView>(R.id.btn_main)?.let {
            it.text = cardInfo.mainFundsJumpLabel
            it.setOnClickListener { clickedView ->
                ARouter.getInstance().build("/feed/column/list")
                        .withString("keyword", "主力资金净流入")
                        .navigation()
                ViewClickHookAop.trackViewOnClick(clickedView)
                SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
            }
        }
        // Uses the same empty check and the same span count rule, applied to mainList.
        rootView.findViewById<RecyclerView>(R.id.rv_main_funds)?.let {
            if (cardInfo.mainList.isEmpty()) {
                it.visibility = View.GONE
                mainEmptyView?.visibility = View.VISIBLE
                mainEmptyView?.text = "暂无数据"
            } else {
                it.visibility = View.VISIBLE
                mainEmptyView?.visibility = View.GONE
                val layoutManager = it.layoutManager
                val adapter = it.adapter
                if (layoutManager is GridLayoutManager) {
                    layoutManager.spanCount = cardInfo.mainList.size
                }
                if (adapter is MarketFundsRvAdapter) {
                    adapter.setNewData(cardInfo.mainList)
                }
            }
        }
    }

    /**
     * This card holds no resources that need releasing.
     */
    override fun destroy() {

    }
}
