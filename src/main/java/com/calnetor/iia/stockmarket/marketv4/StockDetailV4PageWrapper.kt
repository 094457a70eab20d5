/*
 * Shows a stock detail screen that pages through a list of tickers with a ViewPager of at most
 * three pages, reused as a sliding window. init passes the tickers to the shared
 * StockDetailV4ViewModel, then builds the title bar and the pager; null guards make each build
 * happen once. Each page selection moves the view model's previous/current/next window. When
 * scrolling stops on an edge page, the view model says whether the list continues, so the
 * adapter's pages can be rotated. Paging requested in code arrives through pageChange.
 */
package com.calnetor.iia.stockmarket.marketv4

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.common.wrapper.StockDetailTitleBarWrapper

class StockDetailV4PageWrapper(private val activity: BaseActivity) {
    private val viewPage = activity.findViewById<ViewPager>(R.id.modulecommon_tab_viewpage)
    private var pageAdapter: StockDetailV4PageAdapter? = null

    private var titleBarWrapper: StockDetailTitleBarWrapper? = null
    /**
     * The activity is the owner, so this instance survives configuration changes and is shared
     * with anything else that asks this activity for it.
     */
    var viewModel: StockDetailV4ViewModel = ViewModelProvider(activity).get(StockDetailV4ViewModel::class.java)

    fun init(curTicker: String, tickers: List<String>) {
        viewModel.setInitData(curTicker, tickers)
        initTitle()
        initViewPage()
    }

    private fun initTitle() {
        if (null == titleBarWrapper) {
            titleBarWrapper = StockDetailTitleBarWrapper(activity.rootView, viewModel)
            titleBarWrapper?.attach(viewModel.curStockData)
            viewModel.trendViewModelData.observe(activity) {
                titleBarWrapper?.viewModel = it
            }
            viewModel.detailViewModelData.observe(activity) {
                titleBarWrapper?.stockDetailViewModel = it
            }
        }
    }

    private fun initViewPage() {
        if (null == pageAdapter) {
            // With fewer than three stocks each stock gets its own page; otherwise three pages
            // cover previous, current and next.
            val pageCount = if (viewModel.stockCount < 3) viewModel.stockCount else 3
            viewPage?.offscreenPageLimit = 3

            pageAdapter = StockDetailV4PageAdapter(activity.supportFragmentManager, pageCount)
            viewPage?.adapter = pageAdapter

            // Restores the page chosen in setInitData, for example 0 when the current stock is
            // first in the list.
            viewPage?.currentItem = viewModel.curStockPagePos
            viewPage?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    this@StockDetailV4PageWrapper.viewModel.setCurStockPos(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        // Rotation waits for SCROLL_STATE_IDLE so the adapter is not changed in
                        // the middle of a swipe.
                        onViewPageSelected(viewPage.currentItem)
                    }
                }
            })

            viewModel.pageChange.observe(activity) {
                // it is +1 or -1. setCurStockPos runs before the scroll, so the following
                // onPageSelected sees an offset of 0 and does not shift the window a second time.
                val pos = viewPage.currentItem + (it ?: 0)
                viewModel.setCurStockPos(pos)
                viewPage.setCurrentItem(pos, true)
            }
        }
    }

    //pos:当前Viewpage选中的位置（从0开始）(不是指 StockBeanList中的index)
    private fun onViewPageSelected(position: Int) {
        // Example: 5 stocks, current index 2 on page 1. Swiping to page 2 moves the window to
        // index 3. nextLastPage is false, so the page position resets to 1 and changeFirstToLast
        // is called. Had index 3 been the last stock, the pager would stay on page 2.
        if ((pageAdapter?.count ?: 0) >= 3) {
            when (position) {
                0 -> {//pos=0（第一个）
                    val isPrePageAction = viewModel.preFirstPage()
                    if (!isPrePageAction) {
                        viewModel.curStockPagePos = 1
                        pageAdapter?.changeLastToFirst()
                    }
                }
                2 -> {//pos=2（第三个）
                    val isNextPageAction = viewModel.nextLastPage()
                    if (!isNextPageAction) {
                        //=currentItem(1)
                        viewModel.curStockPagePos = 1
                        //将数据的第一个页面移动到第三位
                        pageAdapter?.changeFirstToLast()
                    }
                }
                else -> {//pos=1（第二个）do nothing

                }
            }
        }
    }
}
