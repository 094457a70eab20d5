/*
 * Keeps a back stack of activities opened from the first stock detail screen on, each held through
 * a SoftReference, and records the ticker and name each detail screen shows. set appends while
 * recording is on; drop, pop2TopByEntity and dropAll remove from the end and finish those
 * activities, and recording stops once the stack empties. historyMap uses the same reference
 * objects as historyList for its keys, and its insertion order gives the order of the history.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.history

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.stockmarket.marketv4.StockDetailV4Activity
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.calnetor.irr.rrp_api.stock.history.IHistoryInterceptService
import java.lang.ref.SoftReference

object StockHistoryManager {

    private val stockTableService: IStockTableService? by lazy {
        ARouter.getInstance().navigation(IStockTableService::class.java)
    }

    private val historyInterceptService: IHistoryInterceptService? by lazy {
        ARouter.getInstance().navigation(IHistoryInterceptService::class.java)
    }

    /**
     * Set by the first StockDetailV4Activity passed to set; before that, set ignores every
     * activity.
     */
    private var isRecord = false

    private val historyMap: MutableMap<SoftReference<Activity>, Pair<String, String?>?> by lazy { mutableMapOf() }

    private val historyList: MutableList<SoftReference<Activity>> by lazy { mutableListOf() }

    fun set(activity: Activity) {
        if (activity is StockDetailV4Activity) {
            isRecord = true
        }

        if (isRecord && !contains(activity)) {
            val refActivity = SoftReference(activity)
            historyList.add(refActivity)

            val newInfo = activity.parseStockInfo()
            // Skips a stock with the same ticker and name as the latest recorded one, since Pair
            // compares by value, so a repeat gets a list entry but no map entry.
            if (newInfo != null && prevStockInfo != newInfo) {
                historyMap[refActivity] = newInfo
            }
        }
    }

    /**
     * 获取上一只股票的信息
     */
    private val prevStockInfo: Pair<String, String?>?
        get() = historyMap.values.filterNotNull().lastOrNull()

    private fun contains(activity: Activity): Boolean {
        historyList.forEach {
            if (activity == it.get()) return true
        }
        return false
    }

    /**
     *@param canIntercept  false为强制drop
     */
    fun drop(canIntercept: Boolean = false): Boolean {
        if (historyList.isNotEmpty()) {
            val refActivity = historyList.removeLast()
            if (canIntercept) {
                if (doIntercept(refActivity)) return false
            }

            historyMap.remove(refActivity)
            refActivity.takeIf { it.get()?.isFinishing != true && it.get()?.isDestroyed != true }?.get()?.finish()
        }

        if (historyList.isEmpty()) {
            historyMap.clear()
            isRecord = false
        }

        return true
    }

    /**
     * 判断当前activity是否在禁止返回的列表内，有即为true
     */
    private fun doIntercept(refActivity: SoftReference<Activity>): Boolean {
        // True only when the activity is still referenced and the service's non-empty list holds
        // its exact class; any missing piece gives false.
        return refActivity.get()?.run ras@{
            historyInterceptService?.noBackActivityList?.takeIf { it.isNotEmpty() }?.run {

                val result = historyInterceptService?.getNoBackActivityList()?.find {
                    it == refActivity.get()?.javaClass
                }
                return result != null
            }
            return@ras false
        } ?: false
    }

    fun canDrop(activity: Activity) = !activity.isFinishing && !activity.isDestroyed && contains(activity)

    /**
     * 点击<pair.second>的stock，top之后用作抓取最后一支股票的信息
     */
    fun pop2TopByEntity(stockInfo: Pair<String, String?>) {
        // Stops when the top entry's stock is the very Pair passed in (identity, not equality),
        // such as one handed out by getStockHistory. Entries without a stock are dropped on the
        // way, and with no match the stack empties.
        while (historyList.isNotEmpty()) {
            if (stockInfo === lastEntity) return

            drop()
        }
    }

    fun dropAll() {
        // Ends early when the intercept service blocks a drop, leaving the rest of the stack.
        while (historyList.isNotEmpty() && drop(true)) {}
    }

    fun hasHistory(): Boolean {
        return isRecord
    }

    /**
     * Oldest first; entries whose activity was collected or that have no stock are skipped.
     */
    fun getStockHistory(): List<Pair<String, String?>> {
        return historyMap
                .filter { it.key.get() != null }
                .values
                .filterNotNull()
    }

    private fun Activity.parseStockInfo(): Pair<String, String?>? {
        if (this is StockDetailV4Activity) {
            return intent.getStringExtra("ticker")?.let { ticker ->
                val stockInfo = stockTableService?.queryStock(ticker, null)
                return ticker to stockInfo?.name
            }
        }
        return null
    }

    private val lastEntity: Pair<String, String?>?
        get() = historyList.run {
            if (isNotEmpty()) historyMap[last()]
            else null
        }

    fun changeStoreStock(stock: StockBean?) {
        if (stock == null) return
        // Only the most recently inserted entry is updated, and only while its activity is still a
        // live stock detail screen; writing to an existing key keeps its place in the order.
        historyMap.keys.lastOrNull()?.let {  lastStockActivityRef ->
            (lastStockActivityRef.get() as? StockDetailV4Activity)?.run {
                historyMap[lastStockActivityRef] = stock.code to stock.name
            }
        }

    }

}
