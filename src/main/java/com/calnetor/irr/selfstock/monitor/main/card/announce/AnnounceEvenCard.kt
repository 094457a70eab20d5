/*
 * Shows an announcement card: a title with a fixed icon, a date, and a list mixing stock header
 * rows and report rows. onViewCreated installs the list adapter and its click routing once.
 * onDataChanged later fills the title and date and pushes new rows into that same adapter, so it
 * depends on onViewCreated having run first. Tapping a stock header opens the stock detail route
 * with its ticker. Tapping a report opens the announcement detail route with its id, and a report
 * without an id does nothing.
 */
package com.calnetor.irr.selfstock.monitor.main.card.announce

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.irr.selfstock.R
import com.calnetor.irr.selfstock.monitor.main.MonitorBean
import com.calnetor.irr.selfstock.monitor.main.card.BaseMonitorCard

class AnnounceEvenCard(context: Context) : BaseMonitorCard(context) {

    override fun onViewCreated(view: View?) {
        view?.let {
            it.findViewById<RecyclerView>(R.id.rv_announce_even)?.let { rvEven ->
                rvEven.layoutManager = LinearLayoutManager(rvEven.context)
                // The adapter starts empty; rows arrive later through setNewData in onDataChanged.
                val adapter = InnerRvAdapter()
                adapter.setOnItemClickListener { _, _, position ->
                    val item = adapter.getItem(position)
                    // The row kind is chosen by the item's runtime class, not by its itemType
                    // value.
                    if (item is AnnounceEvenCardInfo.StockHeaderItem) {
                        ARouter.getInstance().build("/stock/detail")
                                .withString("ticker", item.ticker).navigation()
                    } else if (item is AnnounceEvenCardInfo.ReportItem) {
                        item.reportId?.let {
                            ARouter.getInstance().build("/announce/detail")
                                    .withString("id", "${it}").navigation()
                        }
                    }
                }
                rvEven.adapter = adapter
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.selfstock_card_announce_even_layout
    }

    override fun onDataChanged(bean: MonitorBean) {
        findViewById<TextView>(R.id.tv_title)?.let {
            it.text = bean.title
            // The icon is a fixed drawable, not taken from the bean.
            val drawable = ContextCompat.getDrawable(it.context, R.drawable.selfstock_ic_monitor_even_announce)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                it.setCompoundDrawables(drawable, null, null, null)
            }
        }

        findViewById<TextView>(R.id.tv_time)?.let {
            it.text = bean.date
        }

        // When the list is null or empty, the adapter keeps the rows it already had.
        if (!bean.announceCardInfo?.dataList.isNullOrEmpty()) {
            // A missing RecyclerView yields a null adapter here, which fails the type check below,
            // so no data is set.
            findViewById<RecyclerView>(R.id.rv_announce_even)?.adapter.let {
                if (it is InnerRvAdapter) {
                    // The non-null assertion relies on the check above having seen a non-empty
                    // list.
                    it.setNewData(bean.announceCardInfo!!.dataList)
                }
            }
        }
    }

    override fun destroy() {
    }

    private class InnerRvAdapter(dataList: List<MultiItemEntity> = mutableListOf())
        : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(dataList) {

        init {
            // The layout for each row is picked by its itemType: 0 uses the stock header layout
            // and 1 uses the report layout.
            addItemType(0, R.layout.selfstock_item_announce_even_stock_layout)
            addItemType(1, R.layout.selfstock_item_announce_even_report_layout)
        }

        /**
         * Binding dispatches on the item's class. Any other MultiItemEntity gets no text set on
         * its row.
         */
        override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
            if (item is AnnounceEvenCardInfo.StockHeaderItem) {
                helper.setText(R.id.tv_stock, item.stockName)
            } else if (item is AnnounceEvenCardInfo.ReportItem) {
                helper.setText(R.id.tv_report, item.title)
            }
        }

    }
}
