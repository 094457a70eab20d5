/*
 * Drives the stock detail tab strip and its pager for one stock at a time. The constructor builds
 * the adapter and a page listener, but the adapter is attached only on the first changeStock call
 * with a new code. Tab order comes from the enum list held by the adapter, minus the meeting
 * summary tab when the stored flag is false. The relation map tab is appended later, once the view
 * model reports a positive id. cleanView clears the stock so the pager drops every page.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.wrapper

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.widget.viewpage.DYViewPager
import com.calnetor.iia.module_common.ModuleCommon
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.stock.StockDetailViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.announce.AnnounceFragment
import com.calnetor.iia.stockmarket.marketv3.stock.common.StockTabEnum
import com.calnetor.iia.stockmarket.marketv3.stock.compare.CompareFragment
import com.calnetor.iia.stockmarket.marketv3.stock.f10.F10BriefFragment
import com.calnetor.iia.stockmarket.marketv3.stock.finance.FinanceMainFragment
import com.calnetor.iia.stockmarket.marketv3.stock.funds.StockFundsFragment
import com.calnetor.iia.stockmarket.marketv3.stock.relationmap.RelationMapFragment
import com.calnetor.iia.stockmarket.marketv3.stock.report.ReportFragment
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils
import com.calnetor.irr.home.homev2.meeting.MeetingSummaryInStockFragment
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.flyco.tablayout.SlidingTabLayout

/**
 * The context must be a FragmentActivity, because the viewModel setter casts it to one to observe
 * LiveData.
 */
class StockDetailTabWrapper(
    private val context: Context,
    private val fm: FragmentManager,
    rootView: View) {

    /**
     * Both views are looked up lazily and may be null; every use goes through a safe call, so a
     * missing view turns that step into a no-op.
     */
    private val tabLayout: SlidingTabLayout? by lazy {
        rootView.findViewById<SlidingTabLayout?>(R.id.stock_detail_tabs)
    }
    private val viewPager: DYViewPager? by lazy {
        rootView.findViewById<DYViewPager?>(R.id.vp_stock_detail)
    }

    private var stockBean: StockBean? = null

    /**
     * Read once at construction, so later changes to the stored flag do not change the tab list.
     */
    private var hasMeetingAuth = SPUtils.getInstance().get(Utils.getContext(), "hasMeetingAuth", false, ModuleCommon) == true

    var viewModel: StockDetailViewModel? = null
        set(value) {
            field = value
            // Each assignment registers an observer tied to the activity's lifecycle.
            value?.relationMapResource?.observe(context as FragmentActivity) {
                // Only a positive id appends the relation map tab, and only once, keeping adapter
                // titles and tab layout in step.
                if (it != null && it > 0) {
                    // If no pager was found, no adapter exists and the id is dropped.
                    pagerAdapter?.also { adapter ->
                        adapter.relationMapId = it
                        if (!adapter.pageTitleList.contains(StockTabEnum.RELATION_MAP)) {
                            adapter.pageTitleList.add(StockTabEnum.RELATION_MAP)
                            adapter.notifyDataSetChanged()
                            tabLayout?.addNewTab(StockTabEnum.RELATION_MAP.title)
                        }
                    }
                }
            }
        }

    private var pagerAdapter: InnerPagerAdapter? = null

    init {
        viewPager?.also { vp ->
            pagerAdapter = InnerPagerAdapter()
            vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // Starts at 0, matching the first tab shown after binding.
                var oldPosition = 0
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    // Tracking titles are taken by index from the full enum order, not from the
                    // adapter's title list.
                    val stockTabList = StockTabEnum.values().map { it.title }
                    if (position in stockTabList.indices) {
                        val trackTitle = stockTabList[position]
                        StockMarketTrackUtils.clickStockDetailTabTrack(trackTitle)
                    }

                    // For example, swiping from tab 0 to the funds tab while logged out snaps the
                    // strip back to tab 0, opens the routed screen and leaves oldPosition at 0.
                    if (oldPosition != position && pagerAdapter?.getPageTitle(position) == StockTabEnum.FUNDS.title && !User.isLogin()) {
                        tabLayout?.currentTab = oldPosition
                        ARouter.getInstance().build("/dycloud/mobile/input").navigation()
                    } else {
                        oldPosition = position
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    fun changeStock(bean: StockBean?) {
        // Compares only codes, so repeating the same stock or passing null while none is set
        // changes nothing.
        val isNewStock = stockBean?.code != bean?.code
        if (isNewStock) {
            stockBean = bean
            // Attaching here instead of in init means getCount is first read after a stock is set.
            if (viewPager?.adapter == null) {
                viewPager?.adapter = pagerAdapter
            }
            pagerAdapter?.notifyDataSetChanged()
            // Rebinding makes the strip rebuild its tabs from the adapter's titles.
            tabLayout?.setViewPager(viewPager)
        }
    }

    /**
     * A null stock makes getCount return 0 and getItemPosition return POSITION_NONE, so every page
     * is removed. Any later non-null stock then counts as new.
     */
    fun cleanView() {
        try {
            tabLayout?.setCurrentTab(0, false)
            stockBean = null
            pagerAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With this behavior only the visible fragment is resumed; the others stay started.
     */
    private inner class InnerPagerAdapter : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        var relationMapId: Long? = -1L

        /**
         * Starts without the relation map, which the view model observer appends. Its order
         * defines the positions that getItem maps to fragments.
         */
        val pageTitleList = StockTabEnum.values().toMutableList().apply {
            remove(StockTabEnum.RELATION_MAP)
            if (!hasMeetingAuth) {
                remove(StockTabEnum.MEETING_SUMMARY)
            }
        }

        override fun getItem(position: Int): Fragment {
            // Without meeting access the meeting summary tab is hidden, so later positions shift by one
            return if (!hasMeetingAuth && position >= StockTabEnum.MEETING_SUMMARY.ordinal) {
                // A position p at or past that ordinal builds the fragment for index p + 1.
                getItemNew(position + 1)
            } else {
                getItemNew(position)
            }

        }

        /**
         * Indexes follow the full enum order. Index 0 and any unmatched index build the routed
         * clue fragment.
         */
        fun getItemNew(position: Int): Fragment {
            return when (position) {
                1 -> StockFundsFragment.newInstance(stockBean)
                2 -> AnnounceFragment.newInstance(stockBean)
                3 -> ReportFragment.newInstance(stockBean)
                4 -> MeetingSummaryInStockFragment.newsInstance(stockBean?.code)
                5 -> FinanceMainFragment.newInstance(stockBean)
                6 -> F10BriefFragment.newInstance(stockBean)
                7 -> CompareFragment.newInstance(stockBean)
                // A null id falls back to -1.
                8 -> RelationMapFragment.newInstance(
                    relationMapId ?: -1)
                else -> {
                    // Missing code or name are sent as empty strings.
                    val postcard = ARouter.getInstance().build("/news/stock/clue/fragment")
                        .withString("ticker", stockBean?.code ?: "")
                        .withString("name", stockBean?.name?:"")
                    // ARouter hands its extras to platform and support fragments only, not to AndroidX ones.
                    val clueFragment = (postcard.navigation() as? Fragment)?.apply { arguments = postcard.extras }
                    // If the route does not yield a Fragment, the funds page fills this slot
                    // instead.
                    clueFragment ?: StockFundsFragment.newInstance(stockBean)
                }
            }
        }

        override fun getCount(): Int {
            return if (stockBean == null) {
                0
            } else {
                pageTitleList.size
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Out-of-range positions get an empty title instead of throwing.
            return pageTitleList.getOrNull(position)?.title ?: ""
        }

        override fun getItemPosition(obj: Any): Int {
            return if (stockBean == null) {
                // Pages are kept while a stock is set and discarded once it is cleared.
                POSITION_NONE
            } else {
                POSITION_UNCHANGED
            }
        }
    }
}
