/*
 * Shows the Level2 detail of one security as a tabbed pager of a panorama queue, per-order entrust
 * list and per-trade deal list. onCreate injects secId and tab through ARouter, shifts the tab
 * index when the entrust page is hidden, then builds TabWrapper and selects that tab. TabWrapper's
 * titles and fragments both branch on showEntrustPage, so the two must keep the same count and
 * order.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.BaseTabWrapper
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.stock.level2.deal.Level2DealFragment
import com.calnetor.iia.stockmarket.marketv3.stock.level2.panorama.Level2PanoramaFragment
import com.calnetor.iia.stockmarket.marketv3.stock.level2.weituo.Level2WeiTuoFragment

/**
 * @描述: 个股行情详情页面
 */
class StockLevel2DetailActivity : BaseTitleActivity() {
    @JvmField
    var secId = ""

    /**
     * Tab index counted for the three-tab layout. Without the entrust tab, 2 (deals) becomes 1 and
     * 0 stays 0.
     */
    @JvmField
    var tab = 0

    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_level2_detail_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before secId and tab are read below and by TabWrapper.
        ARouter.getInstance().inject(this)
        if (!showEntrustPage(secId)) {
            tab = if (tab > 0) tab - 1 else tab
        }
        // Creating TabWrapper builds the pager from rootView, so the current item can only be set
        // afterwards.
        val viewPager = TabWrapper().viewPager
        viewPager.currentItem = tab
    }

    /**
     * Inner so both overrides can read the activity's secId.
     */
    inner class TabWrapper : BaseTabWrapper(this@StockLevel2DetailActivity, supportFragmentManager, rootView) {
        override fun getTitleList(): MutableList<String> {
            return if (showEntrustPage(secId)) {
                mutableListOf("全景队列", "逐笔委托", "逐笔成交")
            } else {
                mutableListOf("全景队列", "逐笔成交")
            }
        }

        /**
         * Any position past the last named case falls to the deal fragment.
         */
        override fun getFragment(position: Int): Fragment? {
            return if (showEntrustPage(secId)) {
                when (position) {
                    0 -> Level2PanoramaFragment.newInstance(secId)
                    1 -> Level2WeiTuoFragment.newInstance(secId)
                    else -> Level2DealFragment.newInstance(secId)
                }
            } else {
                when (position) {
                    0 -> Level2PanoramaFragment.newInstance(secId)
                    else -> Level2DealFragment.newInstance(secId)
                }
            }
        }
    }

    enum class StockMarketEnum {
        XSHE, // 深圳
        XSHG, // 上海
        XSHE_XSHG // 深圳＋上海
    }

    companion object {

        /**
         * Returns true for every secId, so the three-tab branches are always taken and onCreate
         * never shifts tab.
         */
        fun showEntrustPage(secId: String): Boolean {
            return true
        }
    }
}
