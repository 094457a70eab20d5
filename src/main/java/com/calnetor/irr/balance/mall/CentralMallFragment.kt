/*
 * Hosts a pager of mall pages under a tab strip and a title bar whose right-hand text button comes
 * from whichever page is showing. Tab taps move the pager and pager swipes select the matching
 * tab, and both paths end in onTabSelected, which restyles the tab text and asks the current page
 * for its BarFunction. HomeMainAdapter decides the page set, three or four pages depending on a
 * remote switch, and rebuilds it when that switch comes back false. After setup, two API calls may
 * send the pager to index 1, the same move a bus event requests through onAppRouterToMain.
 */
package com.calnetor.irr.balance.mall

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.ThreadMode
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.home.IPageTheme
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.router.event.AppMainActivityRouterEvent
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.common.ApiService
import com.calnetor.irr.balance.databinding.BalanceFragmentCentralMallBinding
import com.calnetor.irr.balance.mall.main.BarFunction
import com.calnetor.irr.balance.mall.main.IMallTitleBarFunction
import com.calnetor.irr.balance.mall.main.RoboMallMainFragmentV2
import com.calnetor.irr.balance.mall.membership.MembershipFragment
import com.calnetor.irr.balance.mall.touyanquan.TouyanquanFragment
import com.calnetor.irr.balance.points.RewardPointsMallFragment
import com.calnetor.irr.rrp_api.gray.GrayFuncEnum
import com.calnetor.irr.rrp_api.gray.IGrayFuncService
import com.google.android.material.tabs.TabLayout
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch

class CentralMallFragment : BaseFragment(), IPageTheme {

    private val colorW1 = ContextCompat.getColor(Utils.getContext(), com.calnetor.irr.balance.R.color.color_W1)

    private val color70W1 = ContextCompat.getColor(Utils.getContext(), com.calnetor.irr.balance.R.color.color_70W1)

    /**
     * Set only while the view exists; every use goes through ?. so callbacks arriving after
     * onDestroyView do nothing.
     */
    private var viewBinding: BalanceFragmentCentralMallBinding? = null
    /**
     * Built on first use, which happens in initView after the view is bound; it takes
     * childFragmentManager so the pages are children of this fragment.
     */
    private val adapter by lazy { HomeMainAdapter(this, childFragmentManager) }

    private val api: ApiService by lazy {
        ApiServiceGenerator.createService(ApiService::class.java)
    }
    override fun getContentLayoutRes(): Int {
        return R.layout.balance_fragment_central_mall
    }


    override fun onViewCreated(rootView: View?) {
        // Paired with unregister in onDestroyView, so onAppRouterToMain receives bus events only
        // while a view exists.
        BusManager.getBus().register(this)
        val root = rootView?.findViewById<View>(R.id.balance_cl_container)
        // If the container id is not found, viewBinding stays null and initView does nothing.
        viewBinding = root?.let { BalanceFragmentCentralMallBinding.bind(it) }
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusManager.getBus().unregister(this)
        viewBinding = null
    }

    override fun getTheme(): Pair<String, String> {
        return Pair("dark", "dark")
    }

    /**
     * Forwards the hint to the current page, which instantiateItem returns from the fragments the
     * adapter already holds for that position.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When there is no binding, no page is shown and there is nothing to pass the hint to.
        val pager = viewBinding?.modulecommonTabViewpage ?: return
        (adapter.instantiateItem(pager, pager.currentItem) as? Fragment)?.setUserVisibleHint(isVisibleToUser)
    }

    private fun initView() {
        viewBinding?.let {
            val statusBarHeight: Int = StatusBarStyleUtils.getStatusBarHeight(it.root.context)
            // Grows the bar by the status bar height and pads its content down by the same amount,
            // e.g. a 144px bar with a 72px status bar becomes 216px with 72px top padding.
            it.balanceTitleBar.layoutParams?.let { params ->
                params.height += statusBarHeight
                it.balanceTitleBar.setPadding(0, statusBarHeight, 0, 0)
            }

            it.modulecommonTabViewpage.adapter = adapter

            // setupWithViewPager builds the tabs from getPageTitle, so the loop below swaps each
            // one to the custom layout and copies its title into the TextView.
            it.modulecommonTablayout.setupWithViewPager(it.modulecommonTabViewpage)
            (0 until adapter.count).forEach { index ->
                val tabView = it.modulecommonTablayout.getTabAt(index)
                tabView?.setCustomView(R.layout.balance_item_custom_tab_layout)
                tabView?.customView?.findViewById<TextView>(R.id.balance_tv_tab)?.let { tv ->
                    tv.text = tabView.text
                    // Tab 0 is already selected by setupWithViewPager before the selection
                    // listener below is added, so its selected style has to be applied here by
                    // hand.
                    if (index == 0) {
                        changeTabViewSelected(tv, true)
                    }
                }
            }

            // The right button starts from page 0's function; the lookup is posted with a 100 ms
            // delay rather than run during this setup pass.
            it.root.postDelayed({
                // The page the pager shows; getItem would make a new, unattached one.
                val fragment = adapter.instantiateItem(it.modulecommonTabViewpage, 0)
                addRightButton((fragment as? IMallTitleBarFunction)?.obtainRightFunction())
            }, 100)

            it.modulecommonTablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    LogUtils.i("onTabSelected")
                    tab?.position?.let { index ->
                        val itemAt: TabLayout.Tab? = it.modulecommonTablayout.getTabAt(index)
                        // Restyles only when the tab at that position is still the same Tab object
                        // that was selected.
                        if (itemAt == tab) {
                            itemAt.customView?.findViewById<TextView>(R.id.balance_tv_tab)?.let { v ->
                                changeTabViewSelected(v, true)
                            }
                        }


                        // When the selection came from a swipe the pager is already on this index,
                        // so the assignment changes nothing, but the right button is still
                        // refreshed for the new page.
                        it.modulecommonTabViewpage.currentItem = index
                        val fragment = adapter.instantiateItem(it.modulecommonTabViewpage, index)
                        addRightButton((fragment as? IMallTitleBarFunction)?.obtainRightFunction())
                    }
                }

                // Reverts the tab being left to the unselected style, so only the newly selected
                // tab keeps the larger, stroked text.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.position?.let { index ->
                        val itemAt: TabLayout.Tab? = it.modulecommonTablayout.getTabAt(index)
                        if (itemAt == tab) {
                            itemAt.customView?.findViewById<TextView>(R.id.balance_tv_tab)?.let { v ->
                                changeTabViewSelected(v, false)
                            }
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })

            it.modulecommonTabViewpage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    val tab = it.modulecommonTablayout.getTabAt(position)
                    // Selecting the tab that is already selected goes to the empty
                    // onTabReselected, so the tab and page handlers do not call each other in a
                    // loop.
                    it.modulecommonTablayout.selectTab(tab)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

            // Runs last so that a redirect to index 1 finds both listeners in place and updates
            // the tab style and right button.
            initTabSelect()
        }
    }

    private fun addRightButton(barFunction: BarFunction?) {
        // A null function hides the button; the old text and click listener stay on the view but
        // it is GONE.
        val hasFunction = barFunction != null
        viewBinding?.dyRightText?.let {
            if (hasFunction) {
                it.text = barFunction?.name
                it.setOnClickListener {
                    barFunction?.action?.invoke()
                }
            }
            it.visibility = if (hasFunction) View.VISIBLE else View.GONE
        }
    }

    /**
     * Selected text gets a fixed colour, 20sp and a 2px FILL_AND_STROKE paint that thickens the
     * glyphs; unselected text gets color70W1, 16sp and a plain fill.
     */
    private fun changeTabViewSelected(tabView: TextView, selected: Boolean) {
        if (selected) {
            tabView.setTextColor(Color.parseColor("#FFEFD7"))
            tabView.textSize = 20F
            tabView.paint.strokeWidth = 2f
            tabView.paint.style = Paint.Style.FILL_AND_STROKE
        } else {
            tabView.setTextColor(color70W1)
            tabView.textSize = 16F
            tabView.paint.strokeWidth = 0f
            tabView.paint.style = Paint.Style.FILL
        }
    }

    // Opens the community tab for users without gold membership who have ordered the community service
    private fun initTabSelect() {
        // The coroutine is bound to the fragment's lifecycle, and the two requests run one after
        // the other.
        lifecycleScope.launch {
            try {
                val member = api.fetchMemberInfo(CommonConfig.rrpMammonSubUrl, "GOLD").data
                // A null member leaves isBaoduVip null, and null == false is false, so a missing
                // member response never redirects.
                val isBaoduVip = member?.hasAuth()

                val community =  api.fetchCommunityInfo(CommonConfig.rrpMammonSubUrl, 1).data
                val hasDuiYanQuan = community?.ordered == true

                // Any exception from either request lands in the catch below and the pager stays
                // where it is.
                if (isBaoduVip == false && hasDuiYanQuan) {
                    // Calls the bus handler directly instead of posting an event.
                    onAppRouterToMain(AppMainActivityRouterEvent("community"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    fun onAppRouterToMain(event: AppMainActivityRouterEvent) {
        val tab = event.tab
        // Any value other than community maps to 0; community maps to 1, which is whatever getItem
        // returns at position 1 for the current page set.
        val targetTabIndex = if (tab == "community") 1 else 0
        try {
            // The try only covers posting; the delayed block rereads viewBinding after 500 ms, so
            // it does nothing if the view was destroyed meanwhile.
            viewBinding?.root?.postDelayed({
                viewBinding?.let { vb ->
                    vb.modulecommonTabViewpage?.apply {
                        if (currentItem != targetTabIndex) {
                            // Changing currentItem fires onPageSelected, which selects the
                            // matching tab and so updates the tab styles and right button.
                            currentItem = targetTabIndex
                        }
                    }
                }
            }, 500)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED.
     */
    internal class HomeMainAdapter(fragment: Fragment, fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        val tabList: MutableList<Pair<String, Long>> = mutableListOf()

        /**
         * Starts true, so the adapter first offers four pages; only a false switch value clears
         * it, and nothing sets it back.
         */
        @Volatile
        private var hasLive: Boolean = true

        init {
            initView()
            fetchRoboLiveStatus()
        }

        fun initView(){
            updateItemIds()
        }

        fun updateItemIds() {
            // Each pair holds a title and an id of System.nanoTime() plus the index; with hasLive
            // the range 0..3 gives four entries, without it 0..2 gives three, matching getCount.
            tabList.clear()
            (0..if (hasLive) 3 else 2).forEach {
                val item = System.nanoTime() + it
                tabList.add(Pair(getPageTitle(it), item))
            }
            // Lets an attached pager and tab strip read the new count and titles.
            notifyDataSetChanged()
        }

        // Hides the live tab when the channel examine switch is off
        fun fetchRoboLiveStatus() {
            // If ARouter finds no IGrayFuncService or it returns no observable, the chain stops at
            // ?. and hasLive stays true.
            ARouter.getInstance().navigation(IGrayFuncService::class.java)
                    ?.fetchFuncSwitchByFuncType(GrayFuncEnum.CHANNEL_EXAMINE_SWITCH)
                    ?.compose(RxJavaUtils.observableIoToMain())
                    ?.subscribe(Consumer {
                        // observableIoToMain delivers the value on the main thread, so
                        // updateItemIds and notifyDataSetChanged run there; a true value changes
                        // nothing.
                        if (!it) {
                            hasLive = false
                            updateItemIds()
                        }
                    })
        }

        override fun getCount(): Int = if (hasLive) 4 else 3

        /**
         * Positions shift by one when hasLive is false: the RoboMallMainFragmentV2 page moves from
         * 2 to 1 and the RewardPointsMallFragment page from 3 to 2.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> MembershipFragment.newInstance()
                1 -> if (hasLive) {
                    TouyanquanFragment.newInstance()
                } else {
                    RoboMallMainFragmentV2.newInstance(true, false, true)
                }
                2 -> if (hasLive) {
                    RoboMallMainFragmentV2.newInstance(true, false, true)
                } else {
                    RewardPointsMallFragment.newInstance()
                }
                3 -> RewardPointsMallFragment.newInstance()
                else -> throw IllegalArgumentException("Invalid position: $position")
            }
        }

        /**
         * Titles follow the same shift as getItem, but a position past the last returns a fallback
         * title instead of throwing.
         */
        override fun getPageTitle(position: Int): String {
            return when (position) {
                0 -> "会员"
                1 -> if (hasLive) "萝卜播播" else "商城"
                2 -> if (hasLive) "商城" else "积分"
                3 -> "积分"
                else -> "未知"
            }
        }

        // Forces pages to be recreated whenever the tab set changes
        override fun getItemPosition(item: Any) = POSITION_NONE
    }
}
