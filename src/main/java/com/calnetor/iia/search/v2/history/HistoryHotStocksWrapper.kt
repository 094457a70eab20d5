/*
 * Fills a fixed set of eight hot-stock cells in a search-history view from the view model's hot
 * report stock list, and hides the whole group when that list is null or empty. The constructor
 * collects the cells, wires the "more" button and starts observing the list. onVisible asks the
 * view model for a reload, and each list that arrives passes through refreshUi to refreshCell and
 * refreshAddStock. Each cell's add button toggles the stock in the self-stock service and updates
 * its selected state only after the service reports success.
 */
package com.calnetor.iia.search.v2.history

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.search.R
import com.calnetor.iia.search.v2.common.beans.HotReportStockBean
import com.calnetor.iia.search.v2.utils.SearchTrackUtils
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService

/**
 * @description: 搜索历史热股集合
 */
class HistoryHotStocksWrapper(private val rootView: View?,
                              lifecycleOwner: LifecycleOwner,
                              private val viewModel: SearchHistoryViewModel?) {

    /**
     * Shows or hides the section as one unit. It is null when rootView is null or has no view with
     * this id, and then observed lists change nothing.
     */
    private var groupHotStocks: Group? = rootView?.findViewById(R.id.group_hot_stocks)
    /**
     * Cells in display order, so cell i shows list item i. It stays empty when rootView is null,
     * and then refreshUi fills no cell.
     */
    private val cellList = mutableListOf<View>()

    /**
     * Resolved through ARouter on first access. If it is null, add buttons get no listener and no
     * selected state.
     */
    private val selfStockService: ISelfStockService? by lazy {
        ARouter.getInstance().navigation(ISelfStockService::class.java)
    }

    init {
        rootView?.apply {
            // Fixed order of the eight cells; it decides which list position lands in which cell.
            cellList.add(findViewById(R.id.item_hot_stock_cell_0))
            cellList.add(findViewById(R.id.item_hot_stock_cell_1))
            cellList.add(findViewById(R.id.item_hot_stock_cell_2))
            cellList.add(findViewById(R.id.item_hot_stock_cell_3))
            cellList.add(findViewById(R.id.item_hot_stock_cell_4))
            cellList.add(findViewById(R.id.item_hot_stock_cell_5))
            cellList.add(findViewById(R.id.item_hot_stock_cell_6))
            cellList.add(findViewById(R.id.item_hot_stock_cell_7))
        }

        rootView?.findViewById<View>(R.id.btn_more)?.setOnClickListener {
            SearchTrackUtils.searchHistoryClick("热门排行", "热门排行")
            ARouter.getInstance().build("/report_rrp/hot/research/tab").withInt("tab", 0).navigation()
        }

        // Runs for each new list while the owner is active. A null or empty list hides the group
        // and leaves the cells' earlier content in place.
        viewModel?.hotReportStocks?.observe(lifecycleOwner) {
            groupHotStocks?.let { group ->
                group.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (!it.isNullOrEmpty())
                    refreshUi(it)
            }
        }
    }

    /**
     * Only starts a reload; the observer registered in init does the drawing.
     */
    fun onVisible() {
        viewModel?.getHotReportStocks_2()
    }

    private fun refreshUi(list: List<HotReportStockBean>) {
        val containerFl = rootView?.findViewById<View>(R.id.fl_report_hot_stock_container)
        containerFl?.visibility = View.VISIBLE

        val cellSize = cellList.size
        // Items past the eighth are dropped. With a shorter list, for example three items, cells 3
        // to 7 keep whatever they showed before.
        list.forEachIndexed { index, it ->
            if (index < cellSize) {
                refreshCell(cellList[index], it)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshCell(view: View?, bean: HotReportStockBean) {
        // Replaces any earlier listener, so a reused cell always opens the stock it currently
        // shows.
        view?.setOnClickListener {
            SearchTrackUtils.searchHistoryClick("研报热股", "研报热股")
            ARouter.getInstance().build("/stock/detail").withString("ticker", bean.statKey).navigation()
        }
        view?.findViewById<TextView>(R.id.tv_stock_name)?.text = bean.statName
        // For example, resReportNum 12 and orgNum 5 give "12篇研报 5家机构".
        view?.findViewById<TextView>(R.id.tv_stock_report_count)?.text = "${bean.resReportNum}篇研报 ${bean.orgNum}家机构"

        view?.findViewById<TextView>(R.id.tv_stock_change_pac)?.let {
            it.text = bean.appliesStr
            // The color follows the sign of applies, while the text comes from appliesStr. So 0.5
            // picks the zhang color, -0.5 picks the die color, and exactly 0 picks the default.
            val colorRes = if (bean.applies > 0) {
                R.color.tc_market_zhang_light
            } else if (bean.applies < 0) {
                R.color.tc_market_die_light
            } else {
                R.color.tc_market_default_light
            }
            it.setTextColor(ContextCompat.getColor(it.context, colorRes))
        }
        refreshAddStock(view, bean)
    }

    private fun refreshAddStock(view: View?, bean: HotReportStockBean) {
        if (selfStockService != null) {
            view?.findViewById<View>(R.id.iv_btn_add_stock)?.let {
                // Initial state reflects the service's membership at bind time.
                it.isSelected = selfStockService!!.isContainsSelfStock(bean.statKey)
                it.setOnClickListener {
                    SearchTrackUtils.searchHistoryClick("加自选", "加自选")

                    // Membership is read again on click, so the action follows the current state
                    // rather than the state at binding.
                    if (selfStockService!!.isContainsSelfStock(bean.statKey)) {
                        selfStockService!!.removeSelfStock(it.context, bean.statKey)
                                .compose(RxJavaUtils.observableIoToMain())
                                .subscribe(object : NextErrorObserver<Boolean>() {
                                    override fun onNext(t: Boolean) {
                                        if (t) {
                                            Toast.makeText(it.context, "删除成功", Toast.LENGTH_SHORT).show()
                                            it.isSelected = false
                                        } else {
                                            // A false result goes through onError, so it shows the
                                            // same failure toast and leaves isSelected unchanged.
                                            onError(Throwable(""))
                                        }
                                    }

                                    override fun onError(e: Throwable) {
                                        Toast.makeText(it.context, "删除失败", Toast.LENGTH_SHORT).show()
                                    }
                                })
                    } else {
                        selfStockService!!.addSelfStockStock(it.context, bean.statKey)
                                .compose(RxJavaUtils.observableIoToMain())
                                .subscribe(object : NextErrorObserver<Boolean>() {
                                    override fun onNext(t: Boolean) {
                                        if (t) {
                                            Toast.makeText(it.context, "添加成功", Toast.LENGTH_SHORT).show()
                                            it.isSelected = true
                                        } else {
                                            // Same as the remove path: a false result shows the
                                            // add-failure toast and the button stays unselected.
                                            onError(Throwable(""))
                                        }
                                    }

                                    override fun onError(e: Throwable) {
                                        Toast.makeText(it.context, "添加失败", Toast.LENGTH_SHORT).show()
                                    }
                                })
                    }
                }
            }
        }
    }
}
