/*
 * Hosts the app's root screen, where a bottom tab bar decides which fragment the fragment factory
 * shows and which theme, status bar and gray mode apply. onCreate sets things up in a fixed order:
 * the gray-mode config fetch, navigation, bus registration, skin, paper wrapper, H5 preload and
 * the daily points task. onDestroy clears the static instance and leaves the bus. Bus events for
 * routing, login and logout go back through the same navigation and tab code. As the menu parent
 * host, it gives child pages the bottom bar position and lets them share the app bar offset and
 * the pin state.
 */
package com.calnetor.irr.launch.menu

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.annontations.PageTracking
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.ThreadMode
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_cloud.user.event.LogoutEvent
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.common_view.utils.crash.LogUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommon
import com.calnetor.iia.module_common.base.ActivityLifecycle
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.event.AppListRefreshEvent
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.notification.DYNotificationCompat
import com.calnetor.iia.module_common.router.event.AppMainActivityRouterEvent
import com.calnetor.iia.module_common.utils.AppThemeUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.points.PointsTaskExecutor
import com.calnetor.iia.video.pages.BaseVideoActivity
import com.calnetor.irr.R
import com.calnetor.irr.home.common.IServiceKt
import com.calnetor.iia.stockmarket.marketv3.stock.wrapper.bean.ConfigNormalBean
import com.calnetor.irr.home.main.HomeMainFragment
import com.calnetor.irr.home.main.clue.recommend.MenuParentHost
import com.calnetor.irr.launch.AppTrackHelper
import com.calnetor.irr.launch.preload.PreLoadH5Fragment
import com.calnetor.irr.rrp_api.action.cowfeeding.CowFeedingType
import com.calnetor.irr.rrp_api.config.ConfigService
import com.calnetor.irr.rrp_api.points.IPointsService
import com.calnetor.irr.rrp_api.points.TaskNotifyBean
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import skin.support.annotation.Skinable
import skin.support.utils.SkinPreference

@PageTracking(moduleId = 0L, pageId = 1L, pageName = "App-Root主页面")
@Skinable
class MenuIrrActivityV2 : BaseVideoActivity(), MenuParentHost {

    /**
     * Resolved through ARouter on first use and may be null, so every use goes through a safe
     * call.
     */
    private val pointsService: IPointsService? by lazy {
        ARouter.getInstance().navigation(IPointsService::class.java)
    }
    private val apiService = ApiServiceGenerator.createService(IServiceKt::class.java)
    /**
     * Assigned only after initNavigation has run in onCreate, so the safe calls on it in the tab
     * listener do nothing until then.
     */
    private var paperWrapper: MenuPaperVisibleWrapper? = null

    private var tabWrapper: MenuTabWrapper? = null
    private var fragmentFactory: MenuFragmentFactory? = null

    /**
     * Stays false until the "dyGrayMode" config fetch succeeds, so changeGrayTheme has no effect
     * before that.
     */
    private var needGrayMode: Boolean = false
    /**
     * Holds the last offset a child page reported through setCurAppBarOffset and is returned by
     * getAppBarOffset; it starts at 0.
     */
    private var cluePageAppBarOffset = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Writes a fixed version code into the module-common preferences each time the activity is
        // created.
        SPUtils.getInstance().put(Utils.getContext(), "versionCode", 628, ModuleCommon)
        preFetchGrayMode()
        AppTrackHelper.trackAppStart()
        // Published before navigation is built, so code reading sInstance this early sees the tab
        // wrapper and factory still null; it is cleared in onDestroy.
        sInstance = this

        initNavigation(true)
        StatusBarUtils.translucentStatusBar(this, true)
        // Paired with unregister in onDestroy; the @Subscribe methods receive events only between
        // the two.
        BusManager.getBus().register(this)
        WindowQueueManager.instance().isPopEnable = true
        applySkin()
        initDelay()
        paperWrapper = MenuPaperVisibleWrapper(rootView)
        preLoadH5()
        onDailyPointTask()
    }

    private fun onRrpDemoClick(v: View) {
        val context = v.context
        onRrpDemoTest(context)
    }

    private fun preFetchGrayMode() {
        val configService = ARouter.getInstance().navigation(ConfigService::class.java)
        // If the config service or its observable is null, nothing is subscribed and gray mode
        // stays off. On success the value is applied at once for the current tab, which falls back
        // to 2 while the tab wrapper is missing.
        configService?.fetchConfigByKey("dyGrayMode", ConfigNormalBean::class.java)
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextErrorObserver<ConfigNormalBean>() {
                override fun onNext(t: ConfigNormalBean) {
                    // Status is compared with true, so a null status counts as off.
                    needGrayMode = t.status == true
                    changeGrayTheme(tabWrapper?.curTab ?: 2)
                }
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    /**
     * app任务 -> 每日首次登录
     */
    private fun onDailyPointTask() {
        // Only logged-in users start the daily-login task; the value emitted by the share-task
        // subscription is ignored.
        if (User.isLogin()) {
            LogUtils.i("PointsTask -- Daily task")
            PointsTaskExecutor().startActionTask(CowFeedingType.DAILY_LOGIN)

            pointsService
                ?.setupShareTaskComplete()
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : NextObserver<TaskNotifyBean>() {
                    override fun onNext(t: TaskNotifyBean) {
                    }
                })
        }
    }

    private fun completeNotificationTask() {
        // Called from every onResume, so completion is attempted again on each return to the
        // screen while notifications are enabled.
        if (DYNotificationCompat.isNotificationEnabled(this)) {
            PointsTaskExecutor().completeTask(CowFeedingType.OPEN_NOTIFICATION.taskId,
                CowFeedingType.OPEN_NOTIFICATION.taskName, null)
        }
    }

    override fun onResume() {
        super.onResume()
        paperWrapper?.onVisible()
        completeNotificationTask()
    }

    override fun onDestroy() {
        sInstance = null
        BusManager.getBus().unregister(this)
        super.onDestroy()
    }

    /**
     * 初始化导航
     */
    private fun initNavigation(isInitial: Boolean) {
        // Only onCreate passes true, so the tab wrapper and factory are built once; login and
        // logout rerun only the meeting-auth check below.
        if (isInitial) {
            tabWrapper = MenuTabWrapper(this, rootView, object : MenuTabWrapper.ITabListener {
                override fun onTabSelected(tab: Int) {
                    gotoPage(tab)
                    paperWrapper?.setTab(tab)
                    tabWrapper?.curTab = tab
                }

                override fun onTabRepeatSelected(tab: Int) {
                    // Re-tapping tab 2 resets the home fragment, found by its tag, to its
                    // recommend tab and top; re-tapping any other tab posts a list refresh event.
                    if (tab == 2) {
                        val homeMain = supportFragmentManager.findFragmentByTag("HomeMainFragment") as? HomeMainFragment
                        homeMain?.resetToRecommendTabAndTop()
                    } else {
                        BusManager.getBus().post(AppListRefreshEvent())
                    }
                }
            })
            fragmentFactory = MenuFragmentFactory()
            // Shows the wrapper's starting tab right away, before the user taps anything.
            gotoPage(tabWrapper!!.curTab)
        }

        apiService.fetchMeetingAuth(CommonConfig.rrpInfoSubUrl, MEETING_SUMMARY_AUTH_KEY)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextObserver<BaseRrpBean<Boolean>>() {
                override fun onNext(t: BaseRrpBean<Boolean>) {
                    // True only when code is 1 and data is true; for example code 1 with data null
                    // stores false.
                    val hasAuth = t.code == 1 && t.data == true
                    SPUtils.getInstance().put(Utils.getContext(), "hasMeetingAuth", hasAuth, ModuleCommon)
                }
            })
    }

    override fun getBottomNavPositionY(): Int {
        // Returns the nav bar's on-screen y coordinate, or 0 when the tab wrapper or nav bar is
        // absent.
        return this.tabWrapper?.navBar?.let {
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            location.getOrNull(1)
        } ?: 0
    }

    override fun setCurAppBarOffset(offset: Int) {
        cluePageAppBarOffset = offset
    }

    override fun getAppBarOffset(): Int = cluePageAppBarOffset

    /**
     * 设置线索页tab置顶否
     */
    override fun setHomeTabLayoutPinned(isPinned: Boolean) {
        tabWrapper?.setHomeTabLayoutPinned(isPinned)
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    fun onAppRouterToMain(event: AppMainActivityRouterEvent) {
        // "news" and "home" both map to tab 2 and "mall" and "vip" both map to 3; unknown names
        // fall back to 2.
        val position = when (event.tab) {
            "stockmarket" -> 1
            "news" -> 2
            "mall" -> 3
            "home" -> 2
            "vip" -> 3
            "my" -> 4
            "selfstock" -> 0
            else -> 2
        }
        //需要先关闭，在设置tab
        ActivityLifecycle.finishToApBaseAppointActivity(MenuIrrActivityV2::class.java)
        // The try covers only scheduling; an exception thrown inside the delayed runnable is not
        // caught here. The 250 ms delay lets the finished activities close first.
        try {
            rootView.postDelayed({
                tabWrapper?.setTab(position)
                // The anchor is used only when the event tag is a String.
                dispatchMainTabAnchor(position, event.tag as? String)
            }, 250)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dispatchMainTabAnchor(tabPosition: Int, anchor: String?) {
        if (anchor.isNullOrBlank()) return
        // Posted so that it runs after work already queued on the main thread, such as the tab
        // switch just requested.
        rootView.post {
            runCatching {
                val factory = fragmentFactory ?: return@post
                val target = factory.findFragmentByTab(supportFragmentManager, tabPosition)
                    ?: return@post
                // Calls a public scrollToAnchor(String) by reflection; a fragment without that
                // method throws, and runCatching prints the error.
                target.javaClass.getMethod("scrollToAnchor", String::class.java)
                    .invoke(target, anchor)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    private fun gotoPage(tab: Int) {
        // Only indices 0–4 switch fragments, but tracking is sent for any index, with an empty
        // name outside that range.
        if (tab in 0..4) {
            fragmentFactory?.showUserVisibleFragment(supportFragmentManager, tab)
        }
        AppTrackHelper.trackSwitchHomeTab(tab, getItemName(tab))
    }

    private fun changeTheme() {
        refreshStatusBar()
        // The tab bar takes the first value of the theme pair, and the status bar takes the
        // second.
        tabWrapper?.applySkin(obtainCurTheme().first)
        changeGrayTheme(tabWrapper?.curTab ?: 2)
    }
    private fun changeGrayTheme(tab: Int) {
        if (needGrayMode) {
            AppThemeUtils.setGrayTheme(this, tab == 2)
        }
    }

    /**
     * Uses the factory's theme for the current tab; otherwise both values are the current skin
     * name.
     */
    private fun obtainCurTheme(): Pair<String, String> {
        val curTab = tabWrapper?.curTab ?: 2
        val themeByTab = fragmentFactory?.getThemeByTab(supportFragmentManager, curTab)
        if (themeByTab != null) {
            return themeByTab
        } else {
            return Pair(SkinPreference.getInstance().skinName, SkinPreference.getInstance().skinName)
        }
    }

    private fun refreshStatusBar() {
        val skinName = obtainCurTheme().second
        val bar = ImmersionBar.with(this).transparentBar().fullScreen(false)
        // A name containing "dark" gets light status-bar text, one containing "light" gets dark
        // text, and any other name gets light text. "dark" is checked first, so a name containing
        // both words counts as dark.
        if (skinName.contains("dark")) {
            bar.statusBarDarkFont(false)
        } else if (skinName.contains("light")) {
            bar.statusBarDarkFont(true)
        } else {
            bar.statusBarDarkFont(false)
        }
        bar.init()
    }

    private fun initDelay() {
        Observable.timer(3000, TimeUnit.MILLISECONDS)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextObserver<Long>() {
                override fun onNext(t: Long) {
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to every added fragment, including the hidden preload fragment.
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun getContentLayoutRes(): Int = R.layout.app_activity_menu_irr_v2

    /**
     * 预加载
     */
    private fun preLoadH5() {
        // The tag check keeps at most one preload fragment, so a fragment restored with the
        // activity is reused. commitAllowingStateLoss lets the commit run even after state has
        // been saved.
        if (supportFragmentManager.findFragmentByTag("PreLoadH5Fragment") == null) {
            val f = PreLoadH5Fragment.newsInstance()
            supportFragmentManager.beginTransaction().add(f, "PreLoadH5Fragment").hide(f).commitAllowingStateLoss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    fun onLoginEvent(event: LoginEvent) {
        // Login and logout both recheck meeting authorization without rebuilding the tabs.
        initNavigation(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    fun onLogoutEvent(event: LogoutEvent) {
        initNavigation(false)
    }

    /**
     * Gives the tracking name for a tab index; any index outside 0–4 yields an empty string.
     */
    private fun getItemName(position: Int): String {
        return when (position) {
            2 -> "线索"
            3 -> "纪要"
            0 -> "自选"
            1 -> "行情"
            4 -> "我的"
            else -> ""
        }
    }

    companion object {
        /**
         * Key sent with the meeting-auth request in initNavigation.
         */
        private const val MEETING_SUMMARY_AUTH_KEY = "MEETING_SUMMARY"
        var sInstance: MenuIrrActivityV2? = null
    }
}
