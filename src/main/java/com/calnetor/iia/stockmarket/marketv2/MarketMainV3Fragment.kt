/*
 * Hosts the market screen: a tab bar built from MarketTabEnum and four child fragments stacked in
 * one container, switched by show and hide rather than replace. onViewCreated adds all four
 * children hidden through gotoPage, and the selected child is shown only once the host first
 * becomes visible, which isFirstAllHide tracks. Each child's userVisibleHint follows what is on
 * screen, including when the host itself is hidden. Callers can request a sub-section through
 * scrollToAnchor; the request is kept in pendingSubTab and retried on view creation and on each
 * visibility until the target child exists.
 */
package com.calnetor.iia.stockmarket.marketv2

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.home.IPageTheme
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.StockMarket
import com.calnetor.iia.stockmarket.marketv2.common.MarketTabEnum
import com.calnetor.iia.stockmarket.marketv2.etf.ETFH5Fragment
import com.calnetor.iia.stockmarket.marketv2.hk.MarketHkFragment
import com.calnetor.iia.stockmarket.marketv2.hs.MarketHuShenFragment
import com.calnetor.iia.stockmarket.marketv2.kc.MarketTechBoardFragment
import com.calnetor.iia.stockmarket.marketv2.prompt.MarketPromptWrapper
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import skin.support.SkinCompatManager
import skin.support.flycotablayout.widget.SkinCommonTabLayout
import skin.support.utils.SkinPreference

class MarketMainV3Fragment: BaseFragment(), IPageTheme {
    private var tabLayout: SkinCommonTabLayout?  = null
    /**
     * While true, gotoPage hides every child whatever tabPos is, and onFragmentVisible does the
     * first show; it turns false once and is never set back.
     */
    private var isFirstAllHide = true
    private var promptWrapper: MarketPromptWrapper? = null
    /**
     * Sub-tab key from scrollToAnchor still waiting to be applied; it stays set while tabLayout or
     * the target child fragment is missing, and is cleared once applied.
     */
    private var pendingSubTab: String? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_main_v3_fragment
    }

    override fun onViewCreated(rootView: View?) {
        tabLayout = rootView?.findViewById(R.id.tabLayout)
        promptWrapper = MarketPromptWrapper(rootView, childFragmentManager)

        rootView?.findViewById<ImageView>(R.id.ivBack)?.apply {
            //兼容市场tab返回
            if (activity is MarketMainV3Activity) {
                visibility = View.VISIBLE
                RxJavaUtils.viewClick(this) {
                    activity?.finish()
                }
            } else {
                visibility = View.GONE
            }
        }

        if (StockMarket.isSupportSkinChange()) {
            rootView?.findViewById<ImageView>(R.id.ivSwitchTheme)?.apply {
                RxJavaUtils.viewClick(this) {
                    try {
                        // Toggles the skin: when the light skin is active it restores the built-in
                        // default, otherwise it loads the light skin; load failures are only
                        // logged.
                        if (SkinColorUtils.isLight()) {
                            SkinCompatManager.getInstance().loadSkin("", SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN) // 还原应用默认资源（即 app/res 目录下）的内容，并保存皮肤状态
                        } else {
                            SkinCompatManager.getInstance().loadSkin("light", SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN) // light为皮肤名
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            rootView?.findViewById<ImageView>(R.id.ivSwitchTheme)?.apply {
                visibility = View.GONE
            }
        }

        rootView?.findViewById<ImageView>(R.id.ivStockSearch)?.apply {
            RxJavaUtils.viewClick(this) {
                // Opens the search route in the dark theme with hasAiScan enabled, then reports a
                // click with fixed module, page and click ids.
                ARouter.getInstance()
                    .build("/selfstock/search")
                    .withString("themeColor", EThemeColor.DARK.name)
                    .withBoolean("hasAiScan", true)
                    .navigation()
                Tracking.INSTANCE.helper
                    .clickTrack(
                        ClickTrackInfo.Builder()
                            .setModuleId(2L)
                            .setPageId(1L)
                            .setName("搜索")
                            .setClickId(1L)
                            .build()
                    )
            }
        }

        StatusBarStyleUtils.autoPageStatusBarHeight(rootView)

        tabLayout?.apply {
            // One tab per MarketTabEnum value in declaration order, so a tab position equals the
            // enum ordinal that gotoPage compares against; both icons use the same drawable.
            setTabData(ArrayList<CustomTabEntity>().apply {
                addAll(MarketTabEnum.values().map {tabRes ->
                    object : CustomTabEntity{
                        override fun getTabTitle(): String {
                            return tabRes.intro
                        }

                        override fun getTabSelectedIcon(): Int {
                            return R.drawable.ic_launcher
                        }

                        override fun getTabUnselectedIcon(): Int {
                            return R.drawable.ic_launcher
                        }

                    }
                })
            })
            setOnTabSelectListener(object : OnTabSelectListener{
                override fun onTabSelect(pos: Int) {
                    gotoPage(pos)
                }

                // Reselecting the current tab does nothing.
                override fun onTabReselect(pos: Int) {
                }

            })

            currentTab = 0
        }

        // Because isFirstAllHide is still true, this adds all four children hidden; the
        // synchronous commit makes them findable by tag at once, which the sub-tab call on the
        // next line relies on.
        gotoPage(0)
        consumePendingSubTabIfNeeded()
    }

    override fun onVisible(visible: Boolean) {
        super.onVisible(visible)
        if (visible) {
            tabLayout?.apply {
                // Each of the four tab positions maps to a page; other positions give null and
                // are skipped.
                getCurTabFragment(currentTab)?.apply {
                    // Reached on first visibility or on a return after onInvisible; the first time
                    // it shows the child, later it only restores userVisibleHint.
                    if (!isUserVisible) {
                        onFragmentVisible(this)
                    }
                }
            }

            promptWrapper?.fetch()

            // Retries a sub-tab request that arrived before the children existed.
            consumePendingSubTabIfNeeded()
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        tabLayout?.apply {
            // The child stays shown in the fragment manager; only its userVisibleHint is cleared
            // so it knows the host is off screen.
            getCurTabFragment(currentTab)?.apply {
                if (isUserVisible) {
                    userVisibleHint = false
                }
            }
        }
    }

    fun gotoPage(tabPos: Int) {
        // Tags are the class simple names that switchFragment uses when adding, so a child found
        // here is reused rather than added twice. Example: after the first show, a tabPos equal to
        // MarketTabEnum.HK.ordinal shows the HK child and hides the other three.
        val hushenFragment = childFragmentManager.findFragmentByTag("MarketHuShenFragment") ?: MarketHuShenFragment()
        val techBoardFragment = childFragmentManager.findFragmentByTag("MarketTechBoardFragment") ?: MarketTechBoardFragment()
        val hkFragment = childFragmentManager.findFragmentByTag("MarketHkFragment") ?: MarketHkFragment()
        val etfFragment = childFragmentManager.findFragmentByTag("ETFH5Fragment") ?: ETFH5Fragment()

        val fragmentTransaction = childFragmentManager.beginTransaction().apply {
            switchFragment(this, hushenFragment, (!isFirstAllHide) && tabPos == MarketTabEnum.HS.ordinal)
            switchFragment(this, techBoardFragment, (!isFirstAllHide) && tabPos == MarketTabEnum.KC.ordinal)
            switchFragment(this, hkFragment, (!isFirstAllHide) && tabPos == MarketTabEnum.HK.ordinal)
            switchFragment(this, etfFragment, (!isFirstAllHide) && tabPos == MarketTabEnum.ETF.ordinal)
        }

        try {
            // Commits synchronously so later tag lookups see the added children; an exception is
            // only logged.
            fragmentTransaction.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun scrollToAnchor(subTab: String) {
        // Only these three keys are accepted; any other value is ignored and leaves an earlier
        // pending request untouched.
        if (
            subTab == SUB_TAB_HK_CONNECT_NORTH ||
            subTab == SUB_TAB_HK_CONNECT_SOUTH ||
            subTab == SUB_TAB_MARKET_VOLUME
        ) {
            pendingSubTab = subTab
            consumePendingSubTabIfNeeded()
        }
    }

    private fun consumePendingSubTabIfNeeded() {
        val subTab = pendingSubTab ?: return
        // The connect keys become the HK child's own north or south values, while the market
        // volume key goes unchanged to the HS child; the else branch drops any other value.
        when (subTab) {
            SUB_TAB_HK_CONNECT_NORTH -> openHkConnectSubTab(HK_CONNECT_SUB_TAB_NORTH)
            SUB_TAB_HK_CONNECT_SOUTH -> openHkConnectSubTab(HK_CONNECT_SUB_TAB_SOUTH)
            SUB_TAB_MARKET_VOLUME -> openMarketVolumeSubTab(subTab)
            else -> pendingSubTab = null
        }
    }

    private fun openMarketVolumeSubTab(subTab: String) {
        val hushenFragment = childFragmentManager.findFragmentByTag("MarketHuShenFragment") as? MarketHuShenFragment
        // Returns with the request still pending when the view or the HS child is not ready, so
        // onVisible can try again.
        if (tabLayout == null || hushenFragment == null) {
            return
        }

        tabLayout?.currentTab = MarketTabEnum.HS.ordinal
        // Before the first show, onFragmentVisible shows only this child; afterwards gotoPage
        // switches to it and hides the rest. The tab indicator is moved separately just above.
        if (isFirstAllHide) {
            onFragmentVisible(hushenFragment)
        } else {
            gotoPage(MarketTabEnum.HS.ordinal)
        }

        hushenFragment.scrollToAnchor(subTab)
        pendingSubTab = null
    }

    private fun openHkConnectSubTab(subTab: String) {
        // Same flow as openMarketVolumeSubTab, but for the HK child, which is then told which
        // connect sub-tab to select.
        val hkFragment = childFragmentManager.findFragmentByTag("MarketHkFragment") as? MarketHkFragment
        if (tabLayout == null || hkFragment == null) {
            return
        }

        tabLayout?.currentTab = MarketTabEnum.HK.ordinal
        if (isFirstAllHide) {
            onFragmentVisible(hkFragment)
        } else {
            gotoPage(MarketTabEnum.HK.ordinal)
        }

        hkFragment.selectHkConnectSubTab(subTab)
        pendingSubTab = null
    }

    private fun onFragmentVisible(curFragment: BaseFragment) {
        if (isFirstAllHide) {
            // The first show uses a plain commit, which runs later, unlike the synchronous commit
            // in gotoPage; isFirstAllHide is cleared right away so later gotoPage calls use the
            // real selection.
            val fragmentTransaction = childFragmentManager.beginTransaction()
            switchFragment(fragmentTransaction, curFragment, true)
            try {
                fragmentTransaction.commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            isFirstAllHide = false
        } else {
            curFragment.userVisibleHint = true
        }
    }

    private fun getCurTabFragment(tabPos: Int) : BaseFragment? {
        // Positions 0 to 3 map by tag to the HS, tech board, HK and ETF children; only the ETF
        // lookup uses a safe cast.
        return when(tabPos) {
            0 -> childFragmentManager.findFragmentByTag("MarketHuShenFragment") as BaseFragment
            1 -> childFragmentManager.findFragmentByTag("MarketTechBoardFragment") as BaseFragment
            2 -> childFragmentManager.findFragmentByTag("MarketHkFragment") as BaseFragment
            3 -> childFragmentManager.findFragmentByTag("ETFH5Fragment") as? BaseFragment
            else -> null
        }
    }

    /**
     * Adds the fragment under its class simple name on first use, then shows or hides it inside
     * the caller's transaction; userVisibleHint is written only when its value changes.
     */
    private fun switchFragment(ft: FragmentTransaction, fragment: Fragment, isVisible: Boolean = true) {
        if (!fragment.isAdded) {
            ft.add(R.id.fl_fragment_container, fragment, fragment.javaClass.simpleName)
        }

        if (isVisible) {
            ft.show(fragment)
            if (!fragment.userVisibleHint) {
                fragment.userVisibleHint = true
            }
        } else {
            ft.hide(fragment)
            if (fragment.userVisibleHint) {
                fragment.userVisibleHint = false
            }
        }
    }

    override fun getTheme(): Pair<String, String> {
        // Both elements of the pair are the current skin name from SkinPreference.
        val name = SkinPreference.getInstance().skinName
        return Pair(name, name)
    }

    companion object {
        /**
         * The SUB_TAB keys are what scrollToAnchor accepts; the HK_CONNECT values are what
         * MarketHkFragment.selectHkConnectSubTab receives.
         */
        private const val SUB_TAB_HK_CONNECT_NORTH = "hkConnectNorth"
        private const val SUB_TAB_HK_CONNECT_SOUTH = "hkConnectSouth"
        private const val HK_CONNECT_SUB_TAB_NORTH = "north"
        private const val HK_CONNECT_SUB_TAB_SOUTH = "south"
        private const val SUB_TAB_MARKET_VOLUME = "marketVolume"
    }
}
