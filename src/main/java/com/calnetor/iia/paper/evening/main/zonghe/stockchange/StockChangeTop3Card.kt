/*
 * Shows the top three stock-change entries from the screen's `EveningZongHeViewModel` as rows.
 * Each row has a tappable name that opens stock detail, a coloured change percentage and wrapping
 * signal tags. `onViewCreated` first attaches an adapter to each of the three signal lists and
 * wires the "more" link, then calls `startRequest`. `startRequest` subscribes to
 * `stockChangeResource` and then asks the view model to fetch, and each emitted list rewrites all
 * three rows. An empty or null list hides the whole card.
 */
package com.calnetor.iia.paper.evening.main.zonghe.stockchange

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.main.zonghe.EveningZongHeViewModel
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.Pair

class StockChangeTop3Card(context: Context) : BaseStatusCardView(context) {
    /**
     * Taken from the context's `ViewModelProvider`, so the same instance is shared with anything
     * else using that owner and this view model class.
     */
    private var viewModel: EveningZongHeViewModel? = null

    override fun getLayout(): Int {
        return R.layout.paper_stock_change_top3_layout
    }

    override fun onViewCreated(view: View?) {
        view?.findViewById<RecyclerView>(R.id.rvSignal1)?.let {
            // Flexbox wrapping lets a row's signal tags flow onto extra lines instead of scrolling
            // sideways.
            val layoutManager = FlexboxLayoutManager(it.context)
            layoutManager.flexWrap = FlexWrap.WRAP
            it.layoutManager = layoutManager
            it.adapter = InnerSignalAdapter()
        }
        view?.findViewById<RecyclerView>(R.id.rvSignal2)?.let {
            val layoutManager = FlexboxLayoutManager(it.context)
            layoutManager.flexWrap = FlexWrap.WRAP
            it.layoutManager = layoutManager
            it.adapter = InnerSignalAdapter()
        }
        view?.findViewById<RecyclerView>(R.id.rvSignal3)?.let {
            val layoutManager = FlexboxLayoutManager(it.context)
            layoutManager.flexWrap = FlexWrap.WRAP
            it.layoutManager = layoutManager
            it.adapter = InnerSignalAdapter()
        }

        // The "more" link opens the robot market route with `selfStock` set to true.
        view?.findViewById<View>(R.id.tvJumpMore)?.let {
            RxJavaUtils.viewClick(it) { clicked ->
                ARouter.getInstance().build("/robotmarket/main").withBoolean("selfStock", true)
                    .navigation()
                ViewClickHookAop.trackViewOnClick(clicked)
                SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
            }
        }
        // Runs after the adapters are attached, because the observer reaches them through an `as?
        // InnerSignalAdapter` cast and skips the update when no adapter is there.
        startRequest()
    }

    private fun startRequest() {
        // Without a `LifecycleOwner` nothing can be observed, so the card is hidden.
        if (context !is LifecycleOwner) {
            setVisibility(GONE)
            return
        }
        // If the context is not a `ViewModelStoreOwner`, the view model stays null, and both the
        // observe and the fetch below are skipped.
        viewModel = if (context is ViewModelStoreOwner) {
            ViewModelProvider((context as ViewModelStoreOwner)).get(EveningZongHeViewModel::class.java)
        } else {
            null
        }
        // Observation starts before the fetch, so the result of `fetchStockChangeData` is already
        // delivered to this observer.
        viewModel?.stockChangeResource?.observe((context as LifecycleOwner), Observer { list ->
            if (list.isNullOrEmpty()) {
                setVisibility(GONE)
                return@Observer
            }
            setVisibility(VISIBLE)

            // Only the first three entries are shown. With fewer entries, rows without a matching
            // index are cleared.
            if (list.size < 2) clearRow(R.id.tvStockNum2, R.id.tvChangePct2, R.id.rvSignal2)
            // Example: a list of 1 clears rows 2 and 3, and a list of 2 clears only row 3. This
            // keeps values left over from a longer earlier list from showing.
            if (list.size < 3) clearRow(R.id.tvStockNum3, R.id.tvChangePct3, R.id.rvSignal3)
            list.getOrNull(0)?.let {
                rootView?.findViewById<TextView>(R.id.tvStockNum1)?.let { textView ->
                    textView.text = it.name
                    // A new listener is registered on every emission and captures that emission's
                    // entry, so a tap always opens the ticker currently shown.
                    RxJavaUtils.viewClick(textView) { _ ->
                        ARouter.getInstance().build("/stock/detail").withString("ticker", it.ticker)
                            .navigation()
                    }
                }
                rootView?.findViewById<TextView>(R.id.tvChangePct1)?.let { textView ->
                    textView.text = it.chgPct
                    // `chgColor` goes straight to `setTextColor`, so it is an ARGB colour value,
                    // not a resource id.
                    textView.setTextColor(it.chgColor)
                }
                rootView?.findViewById<RecyclerView>(R.id.rvSignal1)?.let { rv ->
                    (rv.adapter as? InnerSignalAdapter)?.setNewData(it.signalList)
                }
            }

            list.getOrNull(1)?.let {
                rootView?.findViewById<TextView>(R.id.tvStockNum2)?.let { textView ->
                    textView.text = it.name
                    RxJavaUtils.viewClick(textView) { _ ->
                        ARouter.getInstance().build("/stock/detail").withString("ticker", it.ticker)
                            .navigation()
                    }
                }
                rootView?.findViewById<TextView>(R.id.tvChangePct2)?.let { textView ->
                    textView.text = it.chgPct
                    textView.setTextColor(it.chgColor)
                }
                rootView?.findViewById<RecyclerView>(R.id.rvSignal2)?.let { rv ->
                    (rv.adapter as? InnerSignalAdapter)?.setNewData(it.signalList)
                }
            }

            list.getOrNull(2)?.let {
                rootView?.findViewById<TextView>(R.id.tvStockNum3)?.let { textView ->
                    textView.text = it.name
                    RxJavaUtils.viewClick(textView) { _ ->
                        ARouter.getInstance().build("/stock/detail").withString("ticker", it.ticker)
                            .navigation()
                    }
                }
                rootView?.findViewById<TextView>(R.id.tvChangePct3)?.let { textView ->
                    textView.text = it.chgPct
                    textView.setTextColor(it.chgColor)
                }
                rootView?.findViewById<RecyclerView>(R.id.rvSignal3)?.let { rv ->
                    (rv.adapter as? InnerSignalAdapter)?.setNewData(it.signalList)
                }
            }
        })

        viewModel?.fetchStockChangeData()
    }

    /**
     * Removing the click listener stops a cleared row from still opening the ticker of an earlier
     * entry. An empty list is set so the old tags disappear.
     */
    private fun clearRow(stockNumId: Int, chgPctId: Int, signalId: Int) {
        rootView?.findViewById<TextView>(stockNumId)?.let {
            it.text = ""
            it.setOnClickListener(null)
        }
        rootView?.findViewById<TextView>(chgPctId)?.text = ""
        (rootView?.findViewById<RecyclerView>(signalId)?.adapter as? InnerSignalAdapter)
            ?.setNewData(mutableListOf())
    }

    /**
     * Cleanup has nothing to do here: the LiveData observer is tied to the context's lifecycle and
     * is removed when it is destroyed.
     */
    override fun destroy() {

    }

    /**
     * Each item is a tag label paired with the colour to draw it in.
     */
    private class InnerSignalAdapter(layoutResId: Int = R.layout.paper_item_stock_change_signal_layout) :
        BaseQuickAdapter<Pair<String, Int>, BaseViewHolder>(layoutResId) {

        override fun convert(helper: BaseViewHolder, item: Pair<String, Int>) {

            // `setTextColor` here takes the pair's second value as a colour value, not as a
            // resource id.
            helper.setText(R.id.tvSignal, item.first).setTextColor(R.id.tvSignal, item.second)
        }
    }
}
