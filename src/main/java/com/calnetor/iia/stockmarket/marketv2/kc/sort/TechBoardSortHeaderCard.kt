/*
 * Shows the tech board ranking header and keeps its labels in step with a sort key shared through
 * an activity-scoped ViewModel. Selecting a tab pushes the matching StockSortEnum into
 * sortKeyEvent, and the observer redraws the header from that enum's labelArray. The observer is
 * registered when the ViewModel is first used, removed on detach and re-added on attach.
 */
package com.calnetor.iia.stockmarket.marketv2.kc.sort

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.widget.DYTabLayout
import com.calnetor.iia.stockmarket.marketv2.common.MarketTabEnum
import com.calnetor.iia.stockmarket.marketv2.common.view.MarketSortHeaderView
import com.calnetor.iia.stockmarket.marketv2.kc.MarketTechBoardViewModel
import com.calnetor.iia.stockmarket.marketv2.kc.common.StockSortEnum

class TechBoardSortHeaderCard(context: Context, attrs: AttributeSet) : MarketSortHeaderView(context, attrs) {

    /**
     * -1 means no tab event has arrived yet; after that it holds the last selected position.
     */
    private var tabIndex = -1

    /**
     * Set on first access of viewModel, so attach and detach touch the observer only once the lazy
     * value exists.
     */
    private var sortKeyObserved = false

    private val sortKeyObserver = Observer<StockSortEnum?> {
        it?.let {
            setSortHeaderView(it.labelArray)
        }
    }

    /**
     * Yields null when context is not a FragmentActivity.
     */
    private val viewModel by lazy {
        val vm = if (context is FragmentActivity) {
            ViewModelProvider(context).get(MarketTechBoardViewModel::class.java)
        } else null
        vm?.sortKeyEvent?.observeForever(sortKeyObserver)
        sortKeyObserved = true
        vm
    }

    init {
        setSortHeaderView(StockSortEnum.values()[0].labelArray)
        titleMoreView.apply {
            setTitleStr("科创板排行")
            setMoreListener {
                val postcard = ARouter.getInstance().build("/stockmarket/market/hsranking")
                    .withSerializable("type", MarketTabEnum.KC)
                viewModel?.type?.let {
                    postcard.withString("sortKey", it.name)
                }
                postcard.navigation()
            }
        }
        setTabSelectedListener(object : DYTabLayout.OnTabSelectedListener{
            override fun onTabSelected(position: Int) {
                // The first selection event only records 0 and posts nothing, so the initial tab
                // emits no sort key.
                if (tabIndex < 0){
                    tabIndex = 0
                }else {

                    // Position indexes StockSortEnum.values(); moving from tab 0 to 2 posts
                    // values()[2], and reselecting 2 posts nothing.
                    if (tabIndex != position){
                        viewModel?.sortKeyEvent?.value = StockSortEnum.values()[position]
                    }
                    tabIndex = position
                }
            }

            override fun onTabUnselected(position: Int) {

            }

        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (sortKeyObserved) {
            viewModel?.sortKeyEvent?.observeForever(sortKeyObserver)
        }
    }

    override fun onDetachedFromWindow() {
        if (sortKeyObserved) {
            viewModel?.sortKeyEvent?.removeObserver(sortKeyObserver)
        }
        super.onDetachedFromWindow()
    }
 }
