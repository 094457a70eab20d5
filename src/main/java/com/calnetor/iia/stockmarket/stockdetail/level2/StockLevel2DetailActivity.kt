/*
 * Shows the level-2 detail screen for the secId and tab passed through ARouter, with one page per
 * queue view in a tab pager. showEntrustPage decides whether the entrust page is included. The
 * titles and the fragments follow the same check, so their positions line up. onCreate injects the
 * extras first, then adjusts the requested tab to the shorter list before selecting it.
 */
package com.calnetor.iia.stockmarket.stockdetail.level2

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.BaseTabWrapper
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.stockdetail.level2.deal.Level2DealFragment
import com.calnetor.iia.stockmarket.stockdetail.level2.panorama.Level2PanoramaFragment
import com.calnetor.iia.stockmarket.stockdetail.level2.weituo.Level2WeiTuoFragment
import kotlin.jvm.JvmField

@Route(path = "/stock/level2/detail")
class StockLevel2DetailActivity : BaseTitleActivity() {
    enum class StockMarketEnum {
        XSHE,
        XSHG,
        XSHE_XSHG
    }
    
    @JvmField
    @Autowired
    var tab = 0

    @JvmField
    @Autowired
    var secId = ""

    override fun getContentLayoutRes(): Int = R.layout.stockmarket_level2_detail_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // Without the entrust page the list has one page fewer, so a tab above 0 moves down by
        // one; for example, tab 2 becomes 1, which is the deal page.
        if (!showEntrustPage(secId)) {
            if (tab > 0) {
                tab--
            }
        }
        // The wrapper is built only after injection because its titles and fragments both depend
        // on secId.
        TabWrapper().viewPager.currentItem = tab
    }

    inner class TabWrapper : BaseTabWrapper(this@StockLevel2DetailActivity, supportFragmentManager, rootView) {
        override fun getTitleList(): List<String> {
            return if (showEntrustPage(secId)) {
                mutableListOf("全景队列", "逐笔委托", "逐笔成交")
            } else {
                mutableListOf("全景队列", "逐笔成交")
            }
        }

        override fun getFragment(position: Int): Fragment {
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

    companion object {
        /**
         * Returns false only for an id that has a dot and whose last segment is XSHG, such as
         * A.XSHG; A.XSHE or an id without a dot gives true and three pages.
         */
        fun showEntrustPage(secId:String) = !(secId.contains(".") && secId.split(".").size >=2 && secId.split(".").last() == StockMarketEnum.XSHG.name)
    }
}
