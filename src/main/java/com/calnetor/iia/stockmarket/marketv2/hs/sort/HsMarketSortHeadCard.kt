/*
 * Header for the Shanghai–Shenzhen ranking card: it sets the title, shows the column header for
 * the selected tab, and shares HsMarketSortViewModel with HsMarketSortCard through the activity.
 * Selecting a different tab stores the position, posts it to the view model and swaps the header.
 * The "more" action opens the full ranking page with the view model's current sort key and sort
 * type, and records a click.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.sort

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common_view.widget.DYTabLayout
import com.calnetor.iia.stockmarket.marketv2.common.view.MarketSortHeaderView

/**
 * @title: 沪深市场 -> 涨跌排行榜 -> 头部
 */
class HsMarketSortHeadCard(context: Context, attrs: AttributeSet?) : MarketSortHeaderView(context, attrs) {
    /**
     * Although lazy, this is first read in init, so it is created during construction; the context
     * must be a FragmentActivity.
     */
    private val sortViewModel: HsMarketSortViewModel by lazy {
        ViewModelProvider(context as FragmentActivity).get(HsMarketSortViewModel::class.java)
    }
    /**
     * Starts at tab 0, whose header is shown when the view is created.
     */
    private var lastSelectPos: Int = 0

    init {
        titleMoreView.setTitleStr("沪深排行")
        setSortHeaderView(sortViewModel.getRankHeader(lastSelectPos))
        titleMoreView.setMoreListener {
            ARouter.getInstance().build("/stockmarket/market/hsranking")
                .withString("sortKey", sortViewModel.getCurSortKey())
                .withString("sortType", sortViewModel.getCurSortType())
                .navigation()
            Tracking.INSTANCE.helper.clickTrack(ClickTrackInfo.Builder().setModuleId(2).setPageId(2).setName("排行更多").setClickId(10).build())
        }
        setTabSelectedListener(object : DYTabLayout.OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                // Reselecting the current tab does nothing, so no value is posted twice.
                if (lastSelectPos != position) {
                    lastSelectPos = position
                    sortViewModel.postTabValue(position)
                    setSortHeaderView(sortViewModel.getRankHeader(position))
                }
            }

            override fun onTabUnselected(position: Int) { }
        })
    }

}
