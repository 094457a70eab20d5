/*
 * Shows a watchlist movement-broadcast card: onViewCreated sets a fixed title and icon, creates
 * the row adapter and attaches it to the list. onDataChanged then sets the time and replaces the
 * rows with the bean's watchMessage list. listAdapter links these two steps, so rows only appear
 * after onViewCreated has run. Tapping a stock name opens that stock's detail page through
 * ARouter.
 */
package com.calnetor.irr.selfstock.monitor.main.card.stock

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.irr.selfstock.R
import com.calnetor.irr.selfstock.monitor.main.MonitorBean
import com.calnetor.irr.selfstock.monitor.main.card.BaseMonitorCard

class StockWatchMsgCard(context: Context) : BaseMonitorCard(context) {

    private var listAdapter: InnerRvAdapter? = null

    override fun destroy() {}

    override fun getLayout(): Int {
        return R.layout.selfstock_card_change_broadcast_layout
    }

    override fun onDataChanged(bean: MonitorBean) {
        // A null watchMessage returns before the time is set, so the card keeps its previous
        // content.
        val watchData = bean.watchMessage ?: return
        // Unlike the title lookup, this result is used without a null check, so the layout must
        // contain tv_time.
        val tvDate = findViewById<TextView>(R.id.tv_time)
        tvDate.text = bean.date
        // Does nothing while listAdapter is still null, that is, before onViewCreated.
        listAdapter?.setNewData(watchData)
    }

    override fun onViewCreated(view: View?) {
        view?.apply {
            findViewById<TextView>(R.id.tv_title)?.apply {
                // The title is fixed here, and onDataChanged never changes it.
                text = "自选异动播报"
                ContextCompat.getDrawable(context, R.drawable.selfstock_ic_change_broadcast)?.apply {
                    setBounds(0, 0, minimumWidth, minimumHeight)
                    setCompoundDrawables(this, null, null, null)
                }
            }
        }
        // Built outside the `view?.apply` block, so the adapter exists even when view is null.
        listAdapter = InnerRvAdapter()
        listAdapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_stock) {
                listAdapter?.getItem(position)?.also {
                    ARouter.getInstance()
                            .build("/stock/detail")
                            .withString("ticker", it.ticker ?: "")
                            .navigation()
                }
            }
        }
        // The RecyclerView is found through the card's own findViewById, not through the `view`
        // argument.
        findViewById<RecyclerView>(R.id.rv_change_broadcast)?.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private class InnerRvAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.selfstock_item_change_broadcast_layout)
        : BaseQuickAdapter<MonitorBean.WatchMsgData, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: MonitorBean.WatchMsgData) {
            helper.setText(R.id.tv_time, item.date)
                    .setText(R.id.tv_stock, item.secShortName)
                    .setText(R.id.tv_content, item.message)
                    .addOnClickListener(R.id.tv_stock)
        }
    }
}
