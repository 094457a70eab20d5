/*
 * Shows the result list of a conditional stock selection, sorted by one of four header columns.
 * The routing injection fills id_2, tickers and cstmKeys, which onCreate copies into the view
 * model before the first request. When the view model publishes a dynamic key, it becomes the
 * first header's text and the list is sorted by it in REVERSE order. Clicking any header resets
 * the other three to NORMAL and re-sorts the wrapper's current list by that header's text, so at
 * most one column shows an active sort after a click.
 */
package com.calnetor.iia.stockmarket.stockselector

import android.os.Bundle
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.inter.view.ISortView
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.view.ChildSortTextView
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.ArrayList

import skin.support.annotation.Skinable

/**
 * @describe 条件选股结果列表
 */
@Skinable
class StockSelectorActivity : BaseActivity() {

    /**
     * Kept as a plain public field so the injection in onCreate can assign it; it stays -1 if no
     * value is supplied.
     */
    @JvmField
    var id_2 = -1L

    @JvmField
    var tickers=""

    @JvmField
    var cstmKeys = ""

    private var titleBar: DYTitleBar? = null
    private var viewModel: StockSelectorViewModel? = null
    private var rvWrapper: RvWrapper? = null
    private val sortHeaderList = ArrayList<ChildSortTextView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view model is configured below; otherwise id_2, tickers and cstmKeys
        // are still their defaults when copied.
        ARouter.getInstance().inject(this)
        updateSkinStatusBar()
        window.decorView.setBackgroundColor(SkinColorUtils.getSkinColor(this, "background"))

        titleBar = findViewById<DYTitleBar>(R.id.title_bar)
        RxJavaUtils.viewClick(titleBar?.leftButton) {
            finish()
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        if (rvWrapper == null) {
            if (viewModel == null) {
                viewModel = ViewModelProvider(this).get(StockSelectorViewModel::class.java)
                viewModel?.id = id_2
                viewModel?.tickers = tickers
                viewModel?.cstmKeys = cstmKeys

                // Each emission overwrites the first header's text and schedules a REVERSE sort on
                // it.
                viewModel?.dynamicKeyLiveData?.observe(this, Observer<String> {
                    val view = findViewById<TextView>(R.id.tv_dynamic_key)
                    view.text = it
                    // The 100 ms delay lets the list settle before sorting; if rvWrapper is null,
                    // the post never happens and nothing is sorted.
                    rvWrapper?.recyclerView?.postDelayed({
                        doSort(view.text.toString(), ISortView.ESort.REVERSE)
                    }, 100)
                })
            }
            rvWrapper = RvWrapper(this, rootView, viewModel!!)
            rvWrapper?.recyclerView
        }
        // Headers are wired before the request starts, so sort clicks work as soon as data
        // arrives.
        setListHeader()
        rvWrapper?.showLoading()
        viewModel?.startRequest(1)
        applySkin()
    }

    private fun setListHeader() {
        val priceIndexHeader = findViewById<TextView>(R.id.tv_dynamic_key)
        val priceHeader = findViewById<TextView>(R.id.tv_price)
        val priceChangeHeader = findViewById<TextView>(R.id.tv_price_change)
        val lastMonthChangeHeader = findViewById<TextView>(R.id.tv_last_month_change)

        // The dynamic-key column starts in REVERSE, matching the automatic sort above; the other
        // three start at their default state.
        val indexSortView = ChildSortTextView(this, priceIndexHeader, ISortView.ESort.REVERSE, true)
        val priceSortView = ChildSortTextView(this, priceHeader)
        val priceChangeSortView = ChildSortTextView(this, priceChangeHeader)
        val lastMonthChangeSortView = ChildSortTextView(this, lastMonthChangeHeader)
        sortHeaderList.add(indexSortView)
        sortHeaderList.add(priceSortView)
        sortHeaderList.add(priceChangeSortView)
        sortHeaderList.add(lastMonthChangeSortView)

        // Every listener clears the other headers first, then sorts by its own header text with
        // the newly chosen direction.
        indexSortView.setSortChangedListener {
            resetSort(indexSortView)
            doSort(priceIndexHeader.text.toString(), it)
        }
        priceSortView.setSortChangedListener {
            resetSort(priceSortView)
            doSort(priceHeader.text.toString(), it)
        }
        priceChangeSortView.setSortChangedListener {
            resetSort(priceChangeSortView)
            doSort(priceChangeHeader.text.toString(), it)
        }
        lastMonthChangeSortView.setSortChangedListener {
            resetSort(lastMonthChangeSortView)
            doSort(lastMonthChangeHeader.text.toString(), it)
        }
    }

    /**
     * Does nothing until the wrapper holds a list; the column is identified by the header's
     * visible text, not by an id.
     */
    private fun doSort(sortText: String, eSort: ISortView.ESort) {
        rvWrapper?.list?.let { viewModel?.sortField(it, sortText, eSort) }
    }

    /**
     * Comparison is by reference, so only the clicked header keeps its state.
     */
    private fun resetSort(exclusive: ChildSortTextView) {
        for (view in sortHeaderList) {
            if (view != exclusive) {
                view.sort = ISortView.ESort.NORMAL
            }
        }
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_activity_stock_selector
    }

    override fun applySkin() {
        super.applySkin()
        // Re-applied after each skin change so the back icon is not replaced by the skin's
        // resources.
        titleBar?.setLeftButtonResource(R.drawable.common_theme_ic_nav_back)
    }
}
