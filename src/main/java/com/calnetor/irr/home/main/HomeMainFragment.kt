/*
 * Hosts the home screen: a collapsing app bar header (banner, top clue, theme, function and live
 * cards, notification bar, AI chat entry) sits above a TabLayout kept in step with a ViewPager of
 * tab pages. Setup runs in order: the event bus is registered in onCreate, then onViewCreated
 * finds views, attaches the pager, and starts the permission requests that decide which tabs are
 * visible and rebuild the tab strip. The app bar's vertical offset, held in currentAppBarOffset,
 * drives the header fade, the pinned-tab state and whether child pages may scroll. The WebView
 * scroll-host methods move that offset directly through the AppBarLayout behavior. Tab red dots
 * come from HomeMainViewModel LiveData and a stored timestamp.
 */
package com.calnetor.irr.home.main

import android.animation.ValueAnimator
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.ThreadMode
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_cloud.user.event.LogoutEvent
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.event.AppListRefreshEvent
import com.calnetor.iia.module_common.home.IPageTheme
import com.calnetor.iia.module_common.manager.click.RfLoginCallBack
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.notification.DYNotificationCompat
import com.calnetor.iia.module_common.router.event.AppMainActivityRouterEvent
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.scrollview.ChildScrollController
import com.calnetor.irr.home.Home
import com.calnetor.irr.home.R
import com.calnetor.irr.home.common.IServiceKt
import com.calnetor.irr.home.homev2.main.enter.HomeFuncCard
import com.calnetor.irr.home.main.clue.common.cards.live.HomeClueLiveCard
import com.calnetor.irr.home.main.clue.common.cards.only1.HomeTopClueCard
import com.calnetor.irr.home.main.clue.common.cards.only1.TopFeedsBanner
import com.calnetor.irr.home.main.clue.common.cards.theme.HomeThemeCard
import com.calnetor.irr.home.main.clue.floatActivity.ActivityWrapper
import com.calnetor.irr.home.main.clue.recommend.HomeRecommendFeedViewModel
import com.calnetor.irr.home.main.clue.recommend.HomeRecommendV2Fragment
import com.calnetor.irr.home.main.clue.recommend.MenuParentHost
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.calnetor.irr.rrp_api.gray.GrayFuncEnum
import com.calnetor.irr.rrp_api.gray.IGrayFuncService
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeResponseBean
import com.calnetor.irr.rrp_api.theme.tuyere.IThemeTuyereService
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import io.reactivex.Observable

import kotlin.math.abs

/**
 * 新首页
 */
class HomeMainFragment : BaseFragment(), IPageTheme, HomeWebViewScrollHost {

    /**
     * Created on first use; only initTabStatus uses it, for the AI report and meeting permission
     * requests.
     */
    private val service: IServiceKt by lazy { ServiceCreator() }
    /**
     * May be null; when it is, refreshThemeCardVisibility does nothing and the theme card
     * container keeps whatever visibility it had.
     */
    private val themeTuyereService: IThemeTuyereService? by lazy { ThemeTuyereServiceProvider() }
    /**
     * Stays null until the first offset update. A Boolean never equals null, so that first update
     * always pushes a value to the child pages.
     */
    private var enableChildScroll: Boolean? = null
    private var notificationBar: View? = null
    private var appBar: AppBarLayout? = null
    private var appBarHeaderContent: View? = null
    private var ivMsg: View? = null
    private var tvSearch: View? = null
    private var vpContainer: ViewPager? = null
    private var homePagerAdapter: HomeMainPageAdapter? = null
    private var toolBar: Toolbar? = null
    private var homeRootView: View? = null
    private var tabLayout: TabLayout? = null
    private var tabSearchIcon: View? = null
    private var ivMsgRemind: View? = null
    private var viewModel: HomeMainViewModel? = null
    private var activityWrapper: ActivityWrapper? = null
    /**
     * Holds the last pinned state, so the tab search icon and the host activity are only told when
     * the state flips.
     */
    private var isHomeTabLayoutPinned = false
    private var pushDetentionWrapper: PushDetentionWrapper? = null
    private var bannerContainer: View? = null
    private var homeBanner: TopFeedsBanner? = null
    private var homeTopClueCard: HomeTopClueCard? = null
    private var homeThemeCard: HomeThemeCard? = null
    private var homeFuncCard: HomeFuncCard? = null
    private var homeLiveCard: HomeClueLiveCard? = null
    private var themeCardContainer: FrameLayout?=null
    private var recommendViewModel: HomeRecommendFeedViewModel? = null
    /**
     * The animation started by animateHomeAppBarOffsetTo. Any new touch or fling cancels it
     * through stopWebViewTabFling, so two animations never drive the offset at once.
     */
    private var appBarOffsetAnimator: ValueAnimator? = null
    /**
     * Last known app bar offset: 0 when fully expanded, -totalScrollRange when fully collapsed.
     * Both the listener and setHomeAppBarOffset write it, and the header fade is recomputed from
     * it whenever header content changes size.
     */
    private var currentAppBarOffset = 0
    /**
     * Set just before a programmatic tab selection, so the selection it causes does not collapse
     * the app bar. The next call to scrollHomeTabLayoutToTopIfNeeded clears it.
     */
    private var skipTabLayoutScrollToTopOnce = false

    override fun getTheme(): Pair<String, String> {
        return Pair("light", "light")
    }

    override fun onInvisible() {
        super.onInvisible()
        activityWrapper?.hideActivityViews(true)
    }

    /**
     * The visibility hint goes to the current child page first. The refreshes below then run each
     * time the fragment becomes visible.
     */
    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        val adapter = homePagerAdapter
        adapter?.getCurFragment()?.userVisibleHint = userVisibleHint
        if (userVisibleHint) {
            refreshNewUserGift()
            updateLiveRemind()
            homeLiveCard?.onResume()
            updateColumnRemind()
            homeFuncCard?.refresh()
            refreshThemeCardVisibility()
            // Created only once per fragment instance, the first time it becomes visible while
            // attached to an activity.
            if (pushDetentionWrapper == null && activity != null) {
                pushDetentionWrapper = PushDetentionWrapper(requireActivity().application)
            }
            // Notifications may have been enabled in system settings while the fragment was
            // hidden. The bar is hidden and the header alpha recomputed, since the header's layout
            // changed.
            if (DYNotificationCompat.isNotificationEnabled(requireContext())) {
                notificationBar?.visibility = View.GONE
                updateHeaderFadeState(currentAppBarOffset)
            }
        }
    }

    /**
     * Registered in createTab. Every offset change the AppBarLayout reports funnels into
     * updateAppBarOffsetState.
     */
    private val appBarOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        updateAppBarOffsetState(verticalOffset)
    }

    /**
     * Records the offset, updates the fade and pinned state, then decides child scrolling. Only a
     * fully expanded bar (offset 0) enables child scroll; -1 already disables it. Children are
     * only told when the value changes.
     */
    private fun updateAppBarOffsetState(verticalOffset: Int) {
        currentAppBarOffset = verticalOffset
        updateHeaderFadeState(verticalOffset)
        updateHomeTabLayoutPinnedState(verticalOffset)
        val isExpand = abs(verticalOffset) == 0
        if (isExpand != enableChildScroll) {
            enableChildScroll = isExpand
            childFragmentManager.fragments.forEach {
                if (it is ChildScrollController) {
                    // The elvis fallback never applies here, because enableChildScroll was
                    // assigned a non-null value just above.
                    it.enableChildScroll(enableChildScroll?: true)
                }
            }
        }
    }

    private fun updateHomeTabLayoutPinnedState(verticalOffset: Int) {
        val appBarLayout = appBar ?: return
        val totalScrollRange = appBarLayout.totalScrollRange
        // Example: with a range of 300, an offset of -300 is pinned and -299 is not. A range of 0
        // never counts as pinned.
        val pinned = totalScrollRange > 0 && abs(verticalOffset) >= totalScrollRange
        if (isHomeTabLayoutPinned == pinned) {
            return
        }
        isHomeTabLayoutPinned = pinned
        // INVISIBLE rather than GONE keeps the icon's space, so the tab row does not shift when
        // the pinned state flips.
        tabSearchIcon?.visibility = if (pinned) View.VISIBLE else View.INVISIBLE
        (activity as? MenuParentHost)?.setHomeTabLayoutPinned(pinned)
    }

    /**
     * Must run before createTab and initTabStatus, because they read the views looked up here.
     */
    private fun initView() {
        homeRootView = view?.findViewById(R.id.home_root)
        appBar = view?.findViewById(R.id.app_bar)
        // The first child of the app bar is the header whose alpha updateHeaderFadeState changes.
        appBarHeaderContent = appBar?.getChildAt(0)
        toolBar = view?.findViewById(R.id.tool_bar)
        notificationBar = view?.findViewById(R.id.notification_bar)
        tvSearch = view?.findViewById(R.id.tvSearch)
        ivMsg = view?.findViewById(R.id.ivMsg)
        ivMsgRemind = view?.findViewById(R.id.ivMsgRemind)
        tabLayout = view?.findViewById(R.id.home_tab_layout)
        tabSearchIcon = view?.findViewById(R.id.iv_tab_search)
        vpContainer = view?.findViewById(R.id.vp_container)
        homeTopClueCard = view?.findViewById(R.id.home_top_clue_card)
        themeCardContainer = view?.findViewById(R.id.theme_card_container)
        homeLiveCard = view?.findViewById(R.id.home_live_card)
        // Starts an asynchronous switch check; the AI chat entry only appears if the check later
        // returns true.
        roboAiInit(view)
        // Runs after notificationBar has been looked up, since it sets that view's visibility.
        initNotificationBar(view)
        tvSearch?.setOnClickListener {
            ARouter.getInstance().build("/rrphome/search/global_search").navigation()
            HomeTrackUtils.clickHomeSearch()
        }
        tabSearchIcon?.setOnClickListener {
            ARouter.getInstance().build("/rrphome/search/global_search").navigation()
            HomeTrackUtils.clickHomeSearch()
        }
        ivMsg?.setOnClickListener {
            // Opens a web page built from the configured base URL through the router, then records
            // the click.
            ARouter.getInstance().build(Uri.parse("${CommonConfig.INSTANCE.mRobotWebBaseUrl}/rrpactivity/newbie?hideNavBar=1")).navigation()
            HomeTrackUtils.clickHomeNotice()
        }
        homeFuncCard = view?.findViewById(R.id.home_func_card)
        initHomeBanner(view)
    }

    /**
     * The live card is resumed only while the fragment is the visible page, the same as in
     * onVisible.
     */
    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            homeLiveCard?.onResume()
        }
    }

    /**
     * Styles the banner indicator as centered at the bottom with 12dp padding, 8dp margin and 3dp
     * spacing. It then binds the banner and top clue card to shared feed data.
     */
    private fun initHomeBanner(view: View?) {
        bannerContainer = view?.findViewById(R.id.banner_container)
        homeBanner = view?.findViewById(R.id.home_banner)
        homeBanner?.apply {
            val selectColor = ContextCompat.getColor(Utils.getContext(), com.calnetor.irr.my.R.color.color_B13)
            val defaultColor = ContextCompat.getColor(Utils.getContext(), com.calnetor.irr.my.R.color.color_60W1)
            val gravity = Gravity.CENTER or Gravity.BOTTOM
            val defaultPadding = ScreenUtils.dp2px(12f)
            val bottomMargin = ScreenUtils.dp2px(8f)
            val spacing = ScreenUtils.dp2px(3f)
            indicatorApply(
                gravity,
                selectColor,
                defaultColor,
                defaultPadding,
                bottomMargin,
                spacing
            )
            onItemBannerClickListener = BannerClickListener(this)
        }
        // Scoped to the activity, so other fragments of the same activity that ask for this view
        // model get the same instance and data.
        recommendViewModel = ViewModelProvider(requireActivity()).get(HomeRecommendFeedViewModel::class.java)
        // Observed with this fragment's view lifecycle, so these callbacks end with the view. The
        // banner and top clue data come from the activity-scoped view model.
        recommendViewModel?.homeBannerResource?.observe(viewLifecycleOwner) { beanList->
            if (beanList.isNullOrEmpty()) {
                bannerContainer?.visibility=View.GONE
            }
            else {
                bannerContainer?.visibility=View.VISIBLE
                homeBanner?.setList(beanList)
                // Auto-scroll starts 50 ms after the list is set, and only for more than one item.
                // A single banner stays still.
                homeBanner?.postDelayed({
                    if (beanList.size > 1) {
                        homeBanner?.setAutoScroll(3500)
                    }
                }, 50)
            }
            // Showing or hiding the banner changes the header height, so the alpha is recomputed
            // for the current offset.
            updateHeaderFadeState(currentAppBarOffset)
        }
        recommendViewModel?.homeTopClueResource?.observe(viewLifecycleOwner) { cardBean ->
            homeTopClueCard?.bind(cardBean)
            updateHeaderFadeState(currentAppBarOffset)
        }
        // Both requests are issued after the observers are attached, so their results reach the
        // views set up above.
        recommendViewModel?.requestHomeBanner()
        recommendViewModel?.requestHomeTopClue()
    }

    /**
     * Creates the card lazily and only once. Later refreshes that still find themes reuse it
     * instead of adding another child.
     */
    private fun initThemeCard() {
        if (homeThemeCard == null && themeCardContainer != null) {
            homeThemeCard = HomeThemeCard(requireContext())
            themeCardContainer?.addView(homeThemeCard, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Runs each time the fragment becomes visible, using the server timestamp. It shows the
     * container only when the response has at least one theme.
     */
    private fun refreshThemeCardVisibility() {
        themeTuyereService?.fetchThemeTuyereAndCache(IiaTimeManager.getServerTimeStamp())
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.compose(bindToLifecycle())
            ?.subscribe(object : NextObserver<ThemeResponseBean>() {
                override fun onNext(bean: ThemeResponseBean) {
                    val hasThemes = !bean.themeList.isNullOrEmpty()
                    themeCardContainer?.visibility = if (hasThemes) View.VISIBLE else View.GONE
                    if (hasThemes) {
                        initThemeCard()
                    }
                    updateHeaderFadeState(currentAppBarOffset)
                }

                // A failed request hides the theme card instead of keeping stale content.
                override fun onError(throwable: Throwable) {
                    themeCardContainer?.visibility = View.GONE
                    updateHeaderFadeState(currentAppBarOffset)
                }
            })
    }

    private fun initNotificationBar(view: View?) {
        if (view?.context != null) {
            // When notifications are already enabled, the bar is hidden and no click listeners are
            // set up.
            if (DYNotificationCompat.isNotificationEnabled(view.context)) {
                notificationBar?.visibility = View.GONE
            } else {
                notificationBar?.visibility = View.VISIBLE
                view.findViewById<AppCompatTextView>(R.id.notification_bar_btn)
                    .setOnClickListener {
                        DYNotificationCompat.openNotificationPage(view.context)
                    }
                // Closing only hides the bar for this view. onVisible may hide it again once
                // notifications are enabled.
                view.findViewById<AppCompatTextView>(R.id.notification_bar_close_btn)
                    .setOnClickListener {
                        notificationBar?.visibility = View.GONE
                        updateHeaderFadeState(currentAppBarOffset)
                    }
            }
            // Runs in both branches, because the bar's visibility changes the header layout.
            updateHeaderFadeState(currentAppBarOffset)
        }
    }

    /**
     * The header fades out across a 50 px band above the toolbar's bottom. Example: toolbar bottom
     * 200, header bottom 400, offset -170 gives headerBottom 230, so alpha = 30 / 50 = 0.6. At 250
     * or more it is 1, at 200 or less it is 0.
     */
    private fun updateHeaderFadeState(verticalOffset: Int) {
        val toolbar = toolBar ?: return
        val header = appBarHeaderContent ?: return
        val toolbarBottom = toolbar.bottom
        // The offset is 0 or negative, so adding it moves the header's bottom edge up by as much
        // as the app bar has scrolled.
        val headerBottom = header.bottom + verticalOffset
        val alpha = when {
            headerBottom >= toolbarBottom + 50 -> 1f
            headerBottom <= toolbarBottom -> 0f
            else -> ((headerBottom - toolbarBottom).toFloat() / 50).coerceIn(0f, 1f)
        }
        header.alpha = alpha
    }

    private fun roboAiInit(view: View?) {
        // 灰度
        fetchRoboAiGray(view)
    }

    /**
     * The switch service is found through the router. If it is missing, or the switch is false,
     * the AI chat entry keeps its layout visibility.
     */
    private fun fetchRoboAiGray(view: View?) {
        val gray = ARouter.getInstance().navigation(IGrayFuncService::class.java)
            ?.fetchFuncSwitchByFuncType(GrayFuncEnum.ROBO_AI_ENABLE)
        gray?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    if (t) {
                        roboAiConfig(view)
                    }
                }
            })
    }

    /**
     * Makes the entry visible and links the two Lottie views through a listener on the first one.
     * A click passes AiChatEntryAction to the login callback helper.
     */
    private fun roboAiConfig(view: View?) {
        val entry = view?.findViewById<View>(R.id.home_la_aichat_enter)
        entry?.visibility = View.VISIBLE
        val one = view?.findViewById<LottieAnimationView>(R.id.home_la_aichat_enter_1)
        val two = view?.findViewById<LottieAnimationView>(R.id.home_la_aichat_enter_2)
        one?.addAnimatorListener(AichatEnterAnimatorListener(one, two))
        entry?.setOnClickListener {
            RfLoginCallBack.setLoginListener(AiChatEntryAction)
        }
    }

    /**
     * Rebuilds the tab strip from the adapter's current tab list. Listeners are cleared before
     * tabs are added, so the first tab, which TabLayout selects automatically when added, fires no
     * callbacks.
     */
    private fun refreshTab(): Unit {
        tabLayout?.removeAllTabs()
        tabLayout?.apply {
            clearOnTabSelectedListeners()
            homePagerAdapter?.tabs?.forEach { tab ->
                val newTab = newTab()
                // Each tab uses a custom view. The red dot and live indicator views looked up
                // later by id live inside it.
                newTab.setCustomView(R.layout.home_item_custom_tab_layout)
                newTab.customView?.findViewById<TextView>(R.id.tv_tab)?.let { customView ->
                    customView.text = tab.intro
                    // RECOMMEND is given the selected style up front. If it is the first tab,
                    // selecting it below is only a reselect, and onTabSelected never styles it.
                    if (tab == HomeTabEnum.RECOMMEND) {
                        customView.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_B13))
                        customView.setTextSize(19f)
                        customView.paint.setFakeBoldText(true)
                    }
                }
                addTab(newTab)
            }
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    scrollHomeTabLayoutToTopIfNeeded()
                    if (tab != null) {
                        val position = tab.position

                        // The tab must still be the one at its position in this TabLayout before
                        // it is restyled.
                        if (position >= 0 && tabLayout?.getTabAt(position) == tab) {
                            if (homePagerAdapter?.getTabAtPosition(position) != null) {
                                (tab.customView?.findViewById<TextView>(R.id.tv_tab))?.let { customView ->
                                    customView.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_B13))
                                    customView.setTextSize(19f)
                                    customView.paint.setFakeBoldText(true)
                                }
                            }
                        }
                        // Keeps the pager in step with the tab. The pager's onPageSelected selects
                        // the tab back, which is then already selected.
                        vpContainer?.setCurrentItem(position, true)
                    }
                    // Red dot handling happens here on every selection, before tracking.
                    tabSelected(tab, true)
                    // A null tab maps to position -1, so no tracking branch matches.
                    val tabEnum = homePagerAdapter?.getTabAtPosition(tab?.position ?: -1)
                    when (tabEnum) {
                        HomeTabEnum.FOLLOW -> {
                            HomeTrackUtils.clickHomeFollowTrack()
                        }
                        HomeTabEnum.KAIHU -> {
                            HomeTrackUtils.clickKaihuTabTrack()
                        }
                        HomeTabEnum.MEETING_SUMMARY -> {
                            HomeTrackUtils.clickMeetingSummaryTabTrack()
                        }
                        HomeTabEnum.AI_SELECT_STOCK -> {
                            HomeTrackUtils.clickAiSelectStockTabTrack()
                        }
                        HomeTabEnum.AI_RECOMMEND -> {
                            HomeTrackUtils.clickAiRecommendTabTrack()
                        }
                        else -> {
                            //do nothing
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        val position = tab.position

                        if (position >= 0 && tabLayout?.getTabAt(position) == tab) {
                            if (homePagerAdapter?.getTabAtPosition(position) != null) {
                                (tab.customView?.findViewById<TextView>(R.id.tv_tab))?.let { customView ->
                                    customView.setTextSize(15f)
                                    customView.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_H22))
                                    customView.paint.setFakeBoldText(false)
                                }
                            }
                        }
                    }
                    tabSelected(tab, false)
                }

                // Tapping the current tab again collapses the app bar as well, unless the skip
                // flag is set.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    scrollHomeTabLayoutToTopIfNeeded()
                }
            })
            // Turns off clipping on the whole tab strip, so content drawn outside a tab's bounds
            // stays visible.
            enableClipPadding(this)
        }
        // The flag makes the selection below leave the app bar as it is. If RECOMMEND is missing,
        // indexOf gives -1, getTabAt returns null, and the flag stays set until the next selection
        // clears it.
        skipTabLayoutScrollToTopOnce = true
        val indexTab = (homePagerAdapter?.tabs ?: listOf()).indexOf(HomeTabEnum.RECOMMEND)
        tabLayout?.getTabAt(indexTab)?.select()
    }

    /**
     * setExpanded(false) collapses the header with animation, which brings the tab strip to the
     * top.
     */
    private fun scrollHomeTabLayoutToTop() {
        appBar?.setExpanded(false, true)
    }

    /**
     * Collapsing only happens while this fragment is visible. A hidden fragment only clears the
     * skip flag.
     */
    private fun scrollHomeTabLayoutToTopIfNeeded() {
        if (!userVisibleHint) {
            skipTabLayoutScrollToTopOnce = false
            return
        }
        if (skipTabLayoutScrollToTopOnce) {
            skipTabLayoutScrollToTopOnce = false
            return
        }
        scrollHomeTabLayoutToTop()
    }

    /**
     * Called from outside. It returns to the RECOMMEND tab without animation, expands the app bar,
     * and then asks the current page to scroll to top and refresh.
     */
    fun resetToRecommendTabAndTop() {
        // Without the flag, the selection below would collapse the app bar, working against
        // setExpanded(true) further down.
        skipTabLayoutScrollToTopOnce = true
        val indexTab = (homePagerAdapter?.tabs ?: listOf()).indexOf(HomeTabEnum.RECOMMEND)
        if (indexTab >= 0) {
            tabLayout?.getTabAt(indexTab)?.select()
            vpContainer?.setCurrentItem(indexTab, false)
        }
        appBar?.setExpanded(true, true)
        // Posted so the current fragment is read after the page switch. Pages other than
        // HomeRecommendV2Fragment are asked to refresh through an event on the bus.
        vpContainer?.post {
            val fragment = homePagerAdapter?.getCurFragment()
            if (fragment is HomeRecommendV2Fragment) {
                fragment.scrollToTopAndRefresh()
            } else {
                BusManager.getBus().post(AppListRefreshEvent())
            }
        }
    }

    private fun createTab(): Unit {
        // Registers the listener that feeds every app bar offset change into
        // updateAppBarOffsetState.
        appBar?.addOnOffsetChangedListener(appBarOffsetChangedListener)
        vpContainer?.let {
            if (homePagerAdapter == null) {
                // The adapter is kept across view recreation and attached again to the new
                // ViewPager.
                homePagerAdapter = HomeMainPageAdapter(childFragmentManager)
            }
            it.adapter = homePagerAdapter
            // Keeps every tab page alive. Example: 6 tabs give a limit of 5. A missing list gives
            // 0, which ViewPager raises to its minimum of 1.
            val limit = (homePagerAdapter?.tabs?.size ?: 1) - 1
            it.offscreenPageLimit = limit
            it.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // The pager-to-tab half of the two-way sync. Changing pages also updates the
                    // gift views and the root background.
                    tabLayout?.getTabAt(position)?.select()
                    refreshNewUserGift()
                    updateHomeRootBackground(position)
                }
            })
            // 设置默认页面
            val indexTab =
                (homePagerAdapter?.tabs ?: listOf()).indexOf(HomeTabEnum.RECOMMEND)
            // With no RECOMMEND tab, indexOf returns -1 and the first page is used.
            it.setCurrentItem(indexTab.coerceAtLeast(0), false)
            updateHomeRootBackground(indexTab.coerceAtLeast(0))
        }
    }

    /**
     * RECOMMEND and AI_RECOMMEND use the H12 background; every other tab, or an unknown position,
     * uses W1.
     */
    private fun updateHomeRootBackground(position: Int) {
        val backgroundResId = when (homePagerAdapter?.getTabAtPosition(position)) {
            HomeTabEnum.RECOMMEND, HomeTabEnum.AI_RECOMMEND -> R.color.color_H12
            else -> R.color.color_W1
        }
        homeRootView?.setBackgroundResource(backgroundResId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.home_fragment_home_main, container, false)
    }

    /** 递归关闭 View 及其子 View 的裁剪 **/
    private fun enableClipPadding(v: View) {
        if (v is ViewGroup) {
            v.clipChildren = false
            v.clipToPadding = false
            for (i in 0 until v.childCount) {
                enableClipPadding(v.getChildAt(i))
            }
        }
    }

    /**
     * Order matters: views first, then the pager and listener, then the asynchronous tab
     * permission check that rebuilds the tabs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        createTab()
        initTabStatus()
    }

    /**
     * Left empty; setup happens in the standard onViewCreated override above.
     */
    override fun onViewCreated(rootView: View?) {}

    /**
     * The wrapper receives the activity and this fragment's root view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initLiveData()
        activity?.let {
            activityWrapper = ActivityWrapper(it, view)
        }
    }

    /**
     * Runs once per fragment instance. The view model and the observers are scoped to the context
     * when it is a ViewModelStoreOwner or LifecycleOwner, not to this fragment's view.
     */
    private fun initLiveData() {
        if (viewModel == null && context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context as ViewModelStoreOwner)[HomeMainViewModel::class.java]
            if (context is LifecycleOwner) {
                viewModel?.noticeRemindResource?.observe(
                    context as LifecycleOwner
                ) { show ->
                    ivMsgRemind?.visibility = if (show == true) View.VISIBLE else View.GONE
                }
                viewModel?.jumpPageEvent?.observe(
                    context as LifecycleOwner
                ){ page ->
                    //  处理 地址跳转首页 tab
                    if (page == HomeTabEnum.DISCOVERY) {
                        changeHomeTab(HomeTabEnum.DISCOVERY)
                    }
                }
                viewModel?.followRemindResource?.observe(
                    context as LifecycleOwner
                ) { hasUpdate ->
                    initFollowRemind(hasUpdate)
                }
                viewModel?.videoRemindResource?.observe(
                    context as LifecycleOwner
                ) { hasUpdate ->
                    initLiveRemind(hasUpdate)
                }
            }
        }
    }

    /** 初始化 tab 是否显示 **/
    private fun initTabStatus() {
        // The AI report permission needs hasAuth, hasLogin and isAmsTenant all true. Missing data
        // or a failed request gives false.
        val status =
            service.fetchPermissionInfo(
                CommonConfig.INSTANCE.rrpMammonSubUrl,
                AI_REPORT_PERMISSION_KEY
            )
                .map { bean ->
                    bean.data?.run {
                        hasAuth == true && hasLogin == true && isAmsTenant == true
                    } ?: false
                }.onErrorReturnItem(false)

        //获取会议纪要入口是否显示的权限
        val meetingStatus = if (User.isLogin()) {
            service.fetchMeetingAuth(CommonConfig.INSTANCE.rrpInfoSubUrl, MEETING_SUMMARY_AUTH_KEY)
                .map { bean -> bean.code == 1 && bean.data == true }.onErrorReturnItem(false)
        } else {
            Observable.just(false)
        }
        // zip waits for both answers, then the tab update runs on the main thread, bound to this
        // fragment's lifecycle.
        Observable.zip(status, meetingStatus) { it1, it2 -> Pair(it1, it2) }
            .compose(RxJavaUtils.observableIoToMain())
            .compose(bindToLifecycle())
            .subscribe {
                val hasAiReportPermission = it.first
                val hasMeetingAuthority = it.second

                // The fixed choices come first, then the permission-based ones. For example, AI
                // report permission true shows AI_REPORT and hides KAIHU; false does the opposite.
                HomeTabEnum.setTabHidden(HomeTabEnum.AI_RECOMMEND, false)
                HomeTabEnum.setTabHidden(HomeTabEnum.AI_SELECT_STOCK, true)
                HomeTabEnum.setTabHidden(HomeTabEnum.DISCOVERY, true)
                HomeTabEnum.setTabHidden(HomeTabEnum.MEETING_SUMMARY, !hasMeetingAuthority)
                // ai 研报与开户 tab 互斥显示
                HomeTabEnum.setTabHidden(HomeTabEnum.AI_REPORT, !hasAiReportPermission)
                HomeTabEnum.setTabHidden(HomeTabEnum.KAIHU, hasAiReportPermission)
                // The adapter takes the visible list from HomeTabEnum, in the order getVisibleTabs
                // returns.
                homePagerAdapter?.tabs = HomeTabEnum.getVisibleTabs().toMutableList()
                homePagerAdapter?.notifyDataSetChanged()
                val limit = (homePagerAdapter?.tabs?.size ?: 1) - 1
                vpContainer?.offscreenPageLimit = limit
                // The strip is rebuilt after the adapter, because refreshTab reads the adapter's
                // new tab list.
                refreshTab()
            }
    }

    // ----> start 新人礼包逻辑 <-------
    private fun refreshNewUserGift(): Unit {
        // Gift or activity views show only while RECOMMEND is selected. With no selected tab, the
        // position is -1 and they are hidden.
        if (homePagerAdapter?.getTabAtPosition(tabLayout?.selectedTabPosition ?: -1) == HomeTabEnum.RECOMMEND) {
            activityWrapper?.visible()
        } else {
            activityWrapper?.hideActivityViews(true)
        }
    }

    /**
     * Receives router events on the main thread and turns their tab keys into home tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    fun onAppRouterToSubTab(event: AppMainActivityRouterEvent) {
        val ms = event.tab
        // The final branch compares against event.tab itself, so it matches every value not listed
        // before it.
        when (event.tab) {
            "openAccount" -> {
                // The account-opening route goes to AI_REPORT when that tab is visible, otherwise
                // to KAIHU.
                changeHomeTab((homePagerAdapter?.tabs ?: listOf<HomeTabEnum>()).run {
                    if (contains(HomeTabEnum.AI_REPORT)) {
                        HomeTabEnum.AI_REPORT
                    } else {
                        HomeTabEnum.KAIHU
                    }
                })
            }
            "follow" -> {
                //关注
                changeHomeTab(HomeTabEnum.FOLLOW)
            }
            "clue" -> {
                //线索
                changeHomeTab(HomeTabEnum.RECOMMEND)
            }
            "news" -> {
                //资讯
                changeHomeTab(HomeTabEnum.NEWS)
            }
            "video" -> {
                //视频
                changeHomeTab(HomeTabEnum.VIDEO)
            }
            // Only meeting and aiRecommend change tabs here; every other key is ignored.
            ms -> {
                // 会议纪要tab
                if (ms == "meeting") {
                    changeHomeTab(HomeTabEnum.MEETING_SUMMARY)
                } else if (ms == "aiRecommend") {
                    changeHomeTab(HomeTabEnum.AI_RECOMMEND)
                } else if (ms == "discover"
                    || ms == "aiPaper"
                    || ms == "aiStock"
                ) {
                    // 不处理
                } else {
                    //不处理
                }
            }
        }
    }

    /**
     * Runs on the IO thread. initTabStatus moves its UI work to the main thread, so the tabs can
     * be rebuilt after the login state changes.
     */
    @Subscribe(threadMode = ThreadMode.IO)
    fun onLogout(event: LogoutEvent) {
        activityWrapper?.clear()
        initTabStatus()
    }

    @Subscribe(threadMode = ThreadMode.IO)
    fun onLogin(event: LoginEvent) {
        activityWrapper?.clear()
        initTabStatus()
    }
    // ----> end 新人礼包逻辑 <-------

    // 切换首页 tab
    private fun changeHomeTab(tab: HomeTabEnum) {
        // Switches pages without animation; onPageSelected then selects the matching tab. A tab
        // not in the visible list is ignored.
        val indexTab = (homePagerAdapter?.tabs ?: listOf<HomeTabEnum>()).indexOf(tab)
        if (indexTab >= 0) {
            vpContainer?.setCurrentItem(indexTab, false)
        }
    }

    // 关注 tab 红点
    private fun initFollowRemind(hasUpdate: Boolean?) {
        // When FOLLOW is not visible, the index is -1, getTabAt returns null, and nothing changes.
        val followPostion = (homePagerAdapter?.tabs ?: listOf<HomeTabEnum>())
            .indexOf(HomeTabEnum.FOLLOW)
        // This looks up the dot inside the tab's custom view, not the toolbar dot held in
        // ivMsgRemind.
        tabLayout?.getTabAt(followPostion)?.customView
            ?.findViewById<View>(R.id.ivMsgRemind)?.visibility = if (hasUpdate == true)
            View.VISIBLE else View.GONE
    }

    /**
     * Called from videoRemindResource. While live, the indicator shows unless the video tab is
     * selected. Otherwise the dot shows only if the stored visit time is older than the publish
     * time. Example: stored 1000, publish 1500 shows it; any stored time at or after 1500 hides
     * it.
     */
    private fun initLiveRemind(bean: HomeMainViewModel.AudioRemindBean?) {
        val videoPosition = (homePagerAdapter?.tabs ?: listOf<HomeTabEnum>()).indexOf(HomeTabEnum.VIDEO)
        val customview = tabLayout?.getTabAt(videoPosition)?.customView
        val customMsgRemind = customview?.findViewById<View>(R.id.ivMsgRemind)
        val customViewLive = customview?.findViewById<View>(R.id.ll_liveRemind)
        // Nothing changes when the video tab has no live indicator view, even if bean is present.
        if (bean != null) {
            if (customViewLive != null) {
                if (bean.isLiveNow == true) {
                    //直播中是否选中直播tab页，如果没选中那么需要显示红点
                    val hidden = tabLayout?.selectedTabPosition == videoPosition
                    customViewLive.visibility = if (hidden) View.GONE else View.VISIBLE
                } else {
                    //非直播中不显示
                    customViewLive.visibility = View.GONE
                    // A missing entry reads as 0, so the dot shows for any publish time greater
                    // than 0.
                    val remindTime = SPUtils.getInstance().get(
                        context,
                        KEY_HOME_VIDEO_REMIND,
                        0L,
                        Home
                    ) as Long
                    // A missing publish time counts as 0, which never shows the dot, because the
                    // stored time is at least 0.
                    val liveTime = bean.livePublishTime?:0L
                    //如果没点击过直播tab页，就需要显示红点
                    customMsgRemind?.visibility = if (remindTime >= liveTime) View.GONE else View.VISIBLE
                }
            }
        } else {
            // No data clears both video indicators.
            customMsgRemind?.visibility = View.GONE
            customViewLive?.visibility = View.GONE
        }
    }

    /**
     * Selecting FOLLOW clears its dot and records the time through ColumnFollowUpdateManager.
     * Leaving it requests fresh follow data. Selecting VIDEO clears its indicators and stores the
     * server time, which initLiveRemind compares against.
     */
    private fun tabSelected(tab: TabLayout.Tab?, selected: Boolean) {
        val tabEnum = homePagerAdapter?.getTabAtPosition(tab?.position ?: -1)
        if (tabEnum == HomeTabEnum.FOLLOW) {
            if (selected) {
                // 点击到专栏页后消除红点
                val customMsgRemind = tab?.customView?.findViewById<View>(R.id.ivMsgRemind)
                customMsgRemind?.visibility = View.GONE
                ColumnFollowUpdateManager.updateLastTimestamp()
            } else {
                // 重新视图可见，请求接口展示红点
                updateColumnRemind()
            }
        } else if (tabEnum == HomeTabEnum.VIDEO) {
            if (selected) {
                // 点击到视频页面后消除红点
                val customMsgRemind = tab?.customView?.findViewById<View>(R.id.ivMsgRemind)
                val customViewLive = tab?.customView?.findViewById<View>(R.id.ll_liveRemind)
                customMsgRemind?.visibility = View.GONE
                customViewLive?.visibility = View.GONE
                SPUtils.getInstance().put(
                    context,
                    KEY_HOME_VIDEO_REMIND,
                    IiaTimeManager.getServerTimeStamp(),
                    Home
                )
            } else {
                // 直播小红点逻辑，非直播tab
                updateLiveRemind(tab)
            }
        }
        if (tabEnum == HomeTabEnum.VIDEO) {
            if (selected) {
                // 点击到视频页面后消除红点
                val customMsgRemind = tab?.customView?.findViewById<View>(R.id.ivMsgRemind)
                val customViewLive = tab?.customView?.findViewById<View>(R.id.ll_liveRemind)
                customMsgRemind?.visibility = View.GONE
                customViewLive?.visibility = View.GONE
                SPUtils.getInstance().put(
                    context,
                    KEY_HOME_VIDEO_REMIND,
                    IiaTimeManager.getServerTimeStamp(),
                    Home
                )
            } else {
                // 直播小红点逻辑，非直播tab
                updateLiveRemind(tab)
            }
        }
    }

    /**
     * The result comes back through followRemindResource, observed in initLiveData.
     */
    private fun updateColumnRemind() {
        viewModel?.fetchColumnFollowUpdate()
    }

    /**
     * Uses the last cached video status instead of waiting for a new one. The live indicator shows
     * only when the status is live, the server time is still before livePublishTime, and the video
     * tab is not selected.
     */
    private fun updateLiveRemind(tab: TabLayout.Tab? = null) {
        val videoPosition = (homePagerAdapter?.tabs ?: listOf()).indexOf(HomeTabEnum.VIDEO)
        val customLive =
            tabLayout?.getTabAt(videoPosition)?.customView?.findViewById<View>(R.id.ll_liveRemind)
        val start = IiaTimeManager.getServerTimeStamp()
        val bean = viewModel?.videoRemindResource?.value
        val streamTime = bean?.livePublishTime?: 0L
        customLive?.let {
            if (
                bean?.isLiveNow == true
                && start < streamTime
            ) {
                // 当前直播中，且当前不是直播tab时展示直播红点
                it.visibility = if (tabLayout?.selectedTabPosition == videoPosition) View.GONE else View.VISIBLE
            } else {
                // 当前非直播中
                val tabEnum = homePagerAdapter?.getTabAtPosition(tab?.position ?: -1)
                // A fresh status is requested unless the passed tab is VIDEO. With the default
                // null tab, the position is -1, so the request is always made. The result arrives
                // through videoRemindResource.
                if (tabEnum != HomeTabEnum.VIDEO) {
                    viewModel?.fetchAudioStatus()
                }
                it.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusManager.getBus().unregister(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BusManager.getBus().register(this)
    }

    companion object {
        private const val MEETING_SUMMARY_AUTH_KEY = "MEETING_SUMMARY"

        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance(): HomeMainFragment {
            val fragment = HomeMainFragment()
            return fragment
        }

        private const val KEY_HOME_VIDEO_REMIND = "KEY_HOME_VIDEO_REMIND"
        private const val AI_REPORT_PERMISSION_KEY = "STOCK_EVALUATION"
    }

    /**
     * Called with each WebView drag step. A positive dy collapses the app bar until it reaches
     * -totalScrollRange. A negative dy expands it only once the web content is at its top (scrollY
     * <= 0). Returning true tells the caller the step went to the app bar.
     */
    override fun consumeWebViewTabTouchScroll(dy: Int, scrollY: Int): Boolean {
        stopWebViewTabFling()
        // Example: range 300, offset -100, dy 40 moves the offset to -140.
        if (dy > 0 && currentAppBarOffset > -(appBar?.totalScrollRange ?: 0)) {
            offsetHomeAppBarBy(dy)
            return true
        }
        // While the page is scrolled down, upward finger movement goes to the WebView, so the
        // header stays collapsed until the page reaches its top.
        if (dy < 0 && scrollY <= 0 && currentAppBarOffset < 0) {
            offsetHomeAppBarBy(dy)
            return true
        }
        return false
    }

    /**
     * After a drag, the direction the app bar last moved decides the target. Positive consumedDy
     * animates to fully collapsed; negative consumedDy with the page at its top animates to fully
     * expanded.
     */
    override fun flingWebViewTabTouchScroll(velocityY: Float, scrollY: Int, consumedDy: Int): Boolean {
        val totalRange = appBar?.totalScrollRange ?: 0
        if (totalRange <= 0) return false
        if (consumedDy > 0 && currentAppBarOffset > -totalRange) {
            animateHomeAppBarOffsetTo(-totalRange, velocityY)
            return true
        }
        if (consumedDy < 0 && scrollY <= 0 && currentAppBarOffset < 0) {
            animateHomeAppBarOffsetTo(0, velocityY)
            return true
        }
        return false
    }

    /**
     * Cancelling stops further update callbacks, so the offset stays where the animation left it.
     */
    override fun stopWebViewTabFling() {
        appBarOffsetAnimator?.cancel()
        appBarOffsetAnimator = null
    }

    /**
     * Animates from the current offset to a target clamped to [-range, 0], ending any earlier
     * animation first.
     */
    private fun animateHomeAppBarOffsetTo(targetOffset: Int, velocityY: Float) {
        val targetHeight = appBar?.totalScrollRange ?: 0
        if (targetHeight <= 0) return
        val offsetEnd = targetOffset.coerceIn(-targetHeight, 0)
        if (currentAppBarOffset == offsetEnd) {
            return
        }
        stopWebViewTabFling()
        val distance = abs(offsetEnd - currentAppBarOffset)
        val speed = abs(velocityY).coerceAtLeast(1800f)
        // Speed is at least 1800 px/s and the duration is kept between 160 and 320 ms. Example:
        // 300 px at velocity 500 uses 1800 and gives 166 ms; 100 px gives 55 ms, raised to 160.
        val duration = ((distance * 1_000f) / speed).toLong().coerceIn(160L, 320L)
        ValueAnimator.ofInt(currentAppBarOffset, offsetEnd).apply {
            interpolator = DecelerateInterpolator()
            this.duration = duration
            addUpdateListener { animator ->
                setHomeAppBarOffset(animator.animatedValue as Int)
            }
            start()
        }.also {
            appBarOffsetAnimator = it
        }
    }

    /**
     * Returns the pixels actually applied. Example: range 300, current -280, dy 50 gives a target
     * of -330, clamped to -300, so 20 is returned.
     */
    private fun offsetHomeAppBarBy(dy: Int): Int {
        val targetHeight = appBar?.totalScrollRange ?: 0
        if (targetHeight <= 0) return 0
        val targetOffset = (currentAppBarOffset - dy).coerceIn(-targetHeight, 0)
        if (targetOffset == currentAppBarOffset) {
            return 0
        }
        val consumedDy = currentAppBarOffset - targetOffset
        return if (setHomeAppBarOffset(targetOffset)) consumedDy else 0
    }

    /**
     * Needs the app bar to use an AppBarLayout.Behavior in CoordinatorLayout params; otherwise it
     * does nothing and returns false.
     */
    private fun setHomeAppBarOffset(targetOffset: Int): Boolean {
        val behavior = (appBar?.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.behavior as? AppBarLayout.Behavior ?: return false
        // The offset is set on the behavior directly, so the shared state is refreshed here
        // whenever the behavior reports a change.
        return behavior.setTopAndBottomOffset(targetOffset).also {
            if (it) {
                updateAppBarOffsetState(targetOffset)
            }
        }
    }

}
