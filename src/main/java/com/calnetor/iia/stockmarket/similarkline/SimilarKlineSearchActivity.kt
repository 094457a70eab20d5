/*
 * Searches stocks in the XSHE_XSHG markets as the user types or submits, and lists each match as
 * "name code". Every search call takes a new sequence number, and an answer fills the list only if
 * no later call has started since. Tapping a row routes to the similar k-line detail page with the
 * stock's code and name.
 */
package com.calnetor.iia.stockmarket.similarkline

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.calnetor.irr.rrp_api.servicestock.type.EStockMarket

/**
 * Finds a stock by name or code; picking one opens its similar k-line page.
 */
class SimilarKlineSearchActivity : BaseActivity() {

    /**
     * Fetched through the router on first use; when it is null, a non-blank search sends nothing
     * and the list keeps what it showed.
     */
    private val stockService: IStockTableService? by lazy { ARouter.getInstance().navigation(IStockTableService::class.java) }
    private val adapter = Adapter()
    /**
     * Counts search calls; each request keeps its own value so that only the newest request's
     * answer reaches the list.
     */
    private var searchSeq = 0

    override fun getContentLayoutRes(): Int = R.layout.stockmarket_similar_kline_search_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RecyclerView>(R.id.rvSearchList)?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        findViewById<DYSearchBar>(R.id.search_bar)?.run {
            setHintText("输入股票名称/代码")
            setISearchBarListener(object : DYSearchBar.ISearchBarListener {
                override fun onInputChanged(input: CharSequence?) = search(input?.toString())
                override fun onSearch(input: CharSequence?) = search(input?.toString())
            })
        }
    }

    private fun search(input: String?) {
        // This is incremented before the blank check so that clearing the input also outdates
        // requests in flight. For example, typing "60" and then deleting it makes the counter 2,
        // so the answer for call 1 is dropped.
        val seq = ++searchSeq
        if (input.isNullOrBlank()) {
            adapter.setData(emptyList())
            return
        }
        // Asks for at most ten matches, fetched off the main thread and delivered on it.
        stockService?.search(input, 10, EStockMarket.XSHE_XSHG)
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextErrorObserver<List<StockBean>>() {
                override fun onNext(t: List<StockBean>) {
                    // With calls 1 and 2 both started, an answer for call 1 arriving late is
                    // ignored.
                    if (seq == searchSeq) adapter.setData(t)
                }
                override fun onError(e: Throwable) {
                    // A failure of the latest search empties the list instead of leaving the
                    // previous query's matches.
                    if (seq == searchSeq) adapter.setData(emptyList())
                }
            })
    }

    /**
     * Rows are bare TextViews built in code, with padding and text style set at creation.
     */
    private class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var list: List<StockBean> = emptyList()

        fun setData(data: List<StockBean>) {
            list = data
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val tv = TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(40, 32, 40, 32)
                setTextColor(Color.DKGRAY)
                textSize = 15f
            }
            return object : RecyclerView.ViewHolder(tv) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bean = list[position]
            (holder.itemView as TextView).text = "${bean.name} ${bean.code}"
            // The listener is set on every bind, so a recycled row opens the stock it now shows.
            holder.itemView.setOnClickListener { open(bean) }
        }

        override fun getItemCount(): Int = list.size

        private fun open(bean: StockBean) {
            // Passes the code as securityId and the name as securityName.
            ARouter.getInstance().build("/stock/similarkline/detail")
                .withString("securityId", bean.code)
                .withString("securityName", bean.name)
                .navigation()
        }
    }
}
