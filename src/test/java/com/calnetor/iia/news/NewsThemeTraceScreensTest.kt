/*
 * Robolectric tests for the theme and smart-trace screens and their providers. Most tests open a
 * screen by route through the typed open() helper or build it by class, sometimes behind a
 * LocalServer that answers fixed JSON for given paths. They then check texts, visibility, window
 * positions, dialogs, toasts, activity results and started intents. setUp prepares utils, the
 * router, the news route group and tracking; tearDown clears the user token and moves the app
 * clock back to the device time, because some tests sign in or fix the server time. Several tests
 * write values into a screen's ViewModel to drive its views without a server, and rect(),
 * assertApart() and layOut() support the layout checks.
 */
package com.calnetor.iia.news

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$news`
import com.calnetor.common.LocalServer
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.view.button.SwitchButton
import com.calnetor.iia.news.common.bean.SmartStock
import com.calnetor.iia.news.theme.ThemeFormatUtils
import com.calnetor.iia.news.theme.ThemeMainV2Activity
import com.calnetor.iia.news.theme.ThemeMainV3Activity
import com.calnetor.iia.news.theme.deepHot.ThemeDeepHotCardViewModel
import com.calnetor.iia.news.theme.detail.VideoClueDetailActivity
import com.calnetor.iia.news.theme.hot.track.ThemeHotTrackActivity
import com.calnetor.iia.news.theme.hot.track.grid.ThemeHotTrackGridFragment
import com.calnetor.iia.news.theme.potential.list.ThemePotentialListActivity
import com.calnetor.iia.news.theme.potential.list.ThemePotentialListFragment
import com.calnetor.iia.news.theme.potential.list.ThemePotentialListViewModel
import com.calnetor.iia.news.theme.rank.ThemeMainRankCardViewModel
import com.calnetor.iia.news.theme.tuyere.list.ThemeTuyereListActivity
import com.calnetor.iia.news.theme.tuyere.list.ThemeTuyereListViewModel
import com.calnetor.iia.news.trace.detail.SmartTraceDetailActivity
import com.calnetor.iia.news.trace.edit.SmartTraceEditActivity
import com.calnetor.iia.news.trace.main.SmartTraceMainActivity
import com.calnetor.iia.news.trace.main.event.TraceEventListViewModel
import com.calnetor.iia.news.trace.self.SmartTraceSelfActivity
import com.calnetor.iia.news.trace.stock.SmartTraceStockActivity
import com.calnetor.iia.news.trace.stock.pages.discuss.TraceDiscussFragment
import com.calnetor.iia.news.trace.stock.pages.info.TraceInfoFragment
import com.calnetor.iia.news.trace.stock.pages.report.TraceReportFragment
import com.calnetor.iia.news.trace.subscribe.SmartTraceSubscribeActivity
import com.calnetor.iia.news.trace.subscribe.SmartTraceSubscribeViewModel
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeTuyereBean
import com.calnetor.irr.rrp_api.theme.tuyere.IThemeTuyereService
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.trace.ISmartTraceService
import com.calnetor.irr.rrp_api.trace.bean.TraceAuthBean
import org.junit.After
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The theme and smart-trace screens open from their routes (or class) and show their views filled
 * from their input; their providers answer through the router.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class NewsThemeTraceScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Read on every use, so the expected addresses follow whatever base CommonConfig holds.
     */
    private val webBase get() = CommonConfig.mRobotWebBaseUrl

    /**
     * Runs the tasks already due on the main looper, so posted view work finishes before the
     * assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        // Utils and the router are initialised before the news group is added and tracking is
        // started, because the screens record their clicks and exposures.
        Utils.init(app)
        TestRouter.init(app)
        TestRouter.addGroup(app, `ARouter$$Group$$news`())
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
    }

    @After
    fun tearDown() {
        // Signs out, undoing the tests that set an access token.
        User.setTokenBean(null)
        // Puts the app's server time back to the device clock after tests that fixed it to a
        // trading morning.
        IiaTimeManager.syncServerTime(System.currentTimeMillis())
    }

    /** Navigates to path and launches the activity that the router started. */
    private fun <T : Activity> open(path: String, cls: Class<T>, extras: Postcard.() -> Postcard = { this }): T {
        // extras is applied to the Postcard and must return it, so calls such as
        // withLong(...).withString(...) can chain inside the lambda.
        ARouter.getInstance().build(path).extras().navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        // Fails at once if the route started a different class, before anything is built from the
        // intent.
        assertEquals(cls.name, intent.component!!.className)
        // Builds the activity through setup() from the recorded intent, then drains the looper
        // before returning it.
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /**
     * Returns the first fragment of type F in the activity's own manager, or null. Child fragments
     * nested inside other fragments are not searched.
     */
    private inline fun <reified F : Fragment> FragmentActivity.fragment(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()

    @Test
    fun themeMainShowsTheDateAndItsCards() {
        // The server answers the recommend path with three themes, the third being 低空经济, which the
        // info card is waited on below.
        LocalServer(mapOf("/rrp_intelligence/mobile/whitelist/theme/recommend" to
            """{"code":1,"data":{"themeList":[{"themeId":1,"themeName":"机器人"},{"themeId":2,"themeName":"算力"},{"themeId":3,"themeName":"低空经济"}]}}""")).use {
            // the info card asks for its themes while the market is open: a Wednesday at 10:00
            IiaTimeManager.syncServerTime(java.util.Calendar.getInstance().apply { set(2024, java.util.Calendar.JANUARY, 3, 10, 0, 0) }.timeInMillis)
            val activity = Robolectric.buildActivity(ThemeMainV2Activity::class.java).setup().get()
            idle()
            val date = activity.findViewById<TextView>(R.id.tv_calendar_time).text.toString()
            // Month, day and Chinese weekday. The regex allows one or two digits, so the check
            // passes on any date.
            assertTrue(date, Regex("\\d{1,2}月\\d{1,2}日星期[天一二三四五六]").matches(date))
            assertNotNull(activity.findViewById<View>(R.id.news_theme_main_rank))
            assertNotNull(activity.findViewById<View>(R.id.news_theme_industry_chain))
            // the info card: its header above the three served themes side by side, above the chosen theme
            val card = activity.findViewById<View>(R.id.news_theme_main_info)
            // Waits until the third tab shows the last served name. The failure message includes
            // the server's asked value.
            assertTrue("asked ${it.asked}", LocalServer.idleUntil { card.findViewById<TextView>(R.id.news_tv_theme_part_3).text.toString() == "低空经济" })
            idle()
            // The logo and the three tabs must each be shown with a size, and no two of them may
            // overlap.
            assertApart(card, R.id.news_iv_theme_logo, R.id.news_tv_theme_part_1, R.id.news_tv_theme_part_2, R.id.news_tv_theme_part_3)
            val tabs = listOf(R.id.news_tv_theme_part_1, R.id.news_tv_theme_part_2, R.id.news_tv_theme_part_3).map { rect(card.findViewById(it)) }
            // The tabs run left to right; touching edges are allowed.
            assertTrue(tabs[0].right <= tabs[1].left && tabs[1].right <= tabs[2].left)
            assertTrue(rect(card.findViewById(R.id.news_iv_theme_logo)).bottom <= tabs[0].top)
            assertTrue(tabs[0].bottom <= rect(card.findViewById(R.id.news_theme_tuyere)).top)
            // the industry chain card: its title above the list or the status view in its place
            val chain = activity.findViewById<View>(R.id.news_theme_industry_chain)
            // With no auth, the chain card shows its status view where the list would be, and the
            // title must sit above it.
            assertTrue(rect(chain.findViewById(R.id.tv_hot_title)).bottom <= rect(chain.findViewById(R.id.news_sv_no_auth_status)).top)
            // its more link, worded, with room
            val more = chain.findViewById<TextView>(R.id.tv_valuation_more)
            assertEquals("更多", more.text.toString())
            assertApart(chain, R.id.tv_valuation_more)
        }
    }

    @Test
    fun themeMainDeepHotModelHearsTheScreensLifecycle() {
        val activity = Robolectric.buildActivity(ThemeMainV2Activity::class.java).setup().get()
        val lifecycle = activity.lifecycle as LifecycleRegistry
        val observers = lifecycle.observerCount
        // the deep-hot card's model polls from the screen's resume to its stop, so it is one of them
        lifecycle.removeObserver(ViewModelProvider(activity)[ThemeDeepHotCardViewModel::class.java])
        assertEquals(observers - 1, lifecycle.observerCount)
    }

    @Test
    fun themeMainRankCardTakesFewerThanThreeFallingThemes() {
        // One rising plate and one falling plate are served.
        LocalServer(mapOf("/rrp_market_adv/mobile/whitelist/market/plate/briefStatistics" to
            """{"code":1,"data":{"up":[{"ticker":"1","shortNM":"算力","chgPct":0.02}],"down":[{"ticker":"2","shortNM":"煤炭","chgPct":-0.01}]}}""")).use {
            // the card asks while the market is open: a Wednesday at 10:00
            IiaTimeManager.syncServerTime(java.util.Calendar.getInstance().apply { set(2024, java.util.Calendar.JANUARY, 3, 10, 0, 0) }.timeInMillis)
            val activity = Robolectric.buildActivity(ThemeMainV2Activity::class.java).setup().get()
            // LiveData of a pair; it stays null until the card has its answer.
            val data = ViewModelProvider(activity)[ThemeMainRankCardViewModel::class.java].data
            assertTrue(LocalServer.idleUntil { data.value != null })
            // One falling theme is served and one is kept, so the card does not fill up to three.
            assertEquals(1, data.value!!.second.size)
        }
    }

    @Test
    fun themeAndTraceWebPagesLoadTheirAddresses() {
        val excavator = open("/news/theme/main", ThemeMainV3Activity::class.java)
        // The excavator page is loaded with hideNavBar=1 appended.
        assertEquals("$webBase/theme/excavator?hideNavBar=1", excavator.statusWebView!!.webView!!.url)

        val detail = open("/news/theme/detail", VideoClueDetailActivity::class.java) {
            withLong("id", 12).withString("tab", "news")
        }
        // The id and tab extras become query parameters in that order, followed by hideNavBar=1.
        assertEquals("$webBase/theme/info?id=12&tab=news&hideNavBar=1", detail.intent.getStringExtra("url"))

        val trace = open("/news/track/detail", SmartTraceDetailActivity::class.java) {
            withString("rawUrl", "$webBase/intel/track/report?id=3")
        }
        // rawUrl is passed on unchanged as the url extra.
        assertEquals("$webBase/intel/track/report?id=3", trace.intent.getStringExtra("url"))
    }

    @Test
    fun traceDetailCommentsOnlyWhenChangedAndAskedFor() {
        val page = open("/news/track/detail", SmartTraceDetailActivity::class.java) { withString("rawUrl", "$webBase/intel/track") }
        // Simulates the page's script calling openComment, with the text padded by spaces, a
        // placeholder and a request id r1.
        page.jsNativeCallBack!!.onJsCall("openComment", "{\"text\":\" 好 \",\"placeholder\":\"说点什么\",\"_requestId\":\"r1\"}", null)
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val comment = dialog.findViewById<EditText>(R.id.et_comment)
        // The spaces are trimmed before the text fills the field.
        assertEquals("好", comment.text.toString())
        assertEquals("说点什么", comment.hint.toString())

        // Sending the unchanged text shows 评论内容未作修改 and keeps the dialog open.
        dialog.findViewById<View>(R.id.btn_send).performClick()
        idle()
        assertEquals("评论内容未作修改", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        comment.setText("很好")
        dialog.findViewById<View>(R.id.btn_send).performClick()
        idle()
        // Changed text is accepted and the dialog closes.
        assertFalse(dialog.isShowing)

        // a page that gave no request id gets no comment
        val other = open("/news/track/detail", SmartTraceDetailActivity::class.java) { withString("rawUrl", "$webBase/intel/track") }
        // Empty JSON carries no request id, so sending even changed text ends in the 评论失败 toast.
        other.jsNativeCallBack!!.onJsCall("openComment", "{}", null)
        idle()
        val second = ShadowDialog.getLatestDialog()
        second.findViewById<EditText>(R.id.et_comment).setText("很好")
        second.findViewById<View>(R.id.btn_send).performClick()
        idle()
        assertEquals("评论失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun themeDetailTakesAnAddressOnlyFromItsOwnHost() {
        val own = open("/news/theme/detail", VideoClueDetailActivity::class.java) {
            // An address under the web base, given by this extra, keeps only its query; the query
            // is placed on the theme info path with hideNavBar appended.
            withString("NTeRQWvye18AkPd6G", "$webBase/any/path?x=1")
        }
        assertEquals("$webBase/theme/info?x=1&hideNavBar=1", own.intent.getStringExtra("url"))

        val foreign = open("/news/theme/detail", VideoClueDetailActivity::class.java) {
            withString("NTeRQWvye18AkPd6G", "https://elsewhere.example/theme/info?x=1").withLong("id", 5)
        }
        // An address on another host is ignored, and the page address is built from the id extra
        // instead.
        assertEquals("$webBase/theme/info?id=5&hideNavBar=1", foreign.intent.getStringExtra("url"))
    }

    @Test
    fun hotTrackShowsTheGridWithTheGainOption() {
        val activity = open("/news/theme/track/hot", ThemeHotTrackActivity::class.java) { withString("topic", "半导体") }
        // The grid fragment is the one shown when the screen opens.
        val grid = activity.fragment<ThemeHotTrackGridFragment>()!!
        assertTrue(grid.isVisible)
        // The option starts on 今日涨幅, and its bar is visible in grid mode.
        assertEquals("今日涨幅", activity.findViewById<TextView>(R.id.news_rl_track_option).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.news_rl_track_options_parent).visibility)

        // the list mode hides the grid and the gain option
        activity.findViewById<View>(R.id.news_rb_track_switch_mode_2).performClick()
        idle()
        // Switching to the second mode hides the option bar.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.news_rl_track_options_parent).visibility)
    }

    @Test
    fun hotTrackGainWordOpensTheGainOptionsThatCloseFromTheCloseButton() {
        val activity = open("/news/theme/track/hot", ThemeHotTrackActivity::class.java) { withString("topic", "半导体") }
        // a finger on the option's word, where the user sees the opener
        val word = activity.findViewById<TextView>(R.id.news_rl_track_option)
        // The touch is aimed at the word's centre, so the word must be laid out and shown first.
        assertTrue(word.isShown && word.width > 0 && word.height > 0)
        val at = IntArray(2).also { word.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        // DOWN then UP at the same point, dispatched through the decor view. This way the click
        // goes through hit testing, so whichever view actually sits under the word receives it.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + word.width / 2f, at[1] + word.height / 2f, 0))
        }
        idle()
        // Looks the bottom sheet up by its tag each time; it returns null once the sheet has been
        // dismissed.
        fun options() = activity.supportFragmentManager.findFragmentByTag("CommonBottomSelectDialog") as DialogFragment?
        val sheet = options()!!.dialog!!
        val list = sheet.findViewById<android.view.ViewGroup>(R.id.common_ll_container)
        // Six period options in this exact order, read from each row's content text.
        assertEquals(listOf("今日涨幅", "5日涨幅", "10日涨幅", "20日涨幅", "60日涨幅", "今年涨幅"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_content).text.toString() })
        val close = sheet.findViewById<ImageView>(R.id.iv_close)
        // The close button must be visible, have a size and show an image before it is clicked.
        assertTrue(close.isShown && close.width > 0 && close.height > 0 && close.drawable != null)
        close.performClick()
        idle()
        // Closing removes the sheet's fragment from the manager.
        assertNull(options())
    }

    @Test
    fun potentialListShowsNoDataWhenTheDatesFailAndATabADate() {
        val activity = open("/news/theme/potential/list", ThemePotentialListActivity::class.java)
        val status = activity.findViewById<View>(R.id.common_status_view)
        val content = status.findViewById<TextView>(R.id.tv_content)
        // No server answers the dates here. idleUntil runs the looper until the status text
        // appears.
        assertTrue(idleUntil { content.visibility == View.VISIBLE })
        // the no-data state: its text and no retry button
        assertEquals(activity.getString(R.string.loading_failed_and_try_again), content.text.toString())
        // The no-data state has no retry button, unlike the failed list in traceSelf.
        assertEquals(View.GONE, status.findViewById<View>(R.id.tv_btn_refresh).visibility)

        // Two dates written into the model's resource drive the tabs.
        ViewModelProvider(activity)[ThemePotentialListViewModel::class.java]
            .potentialDateResource.value = listOf("2024-01-02", "2024-01-03")
        // Advances the looper clock by 200 ms so that delayed work also runs, which idle() alone
        // would not reach.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val pager = activity.findViewById<ViewPager>(R.id.modulecommon_tab_viewpage)
        // One tab page for each of the two dates.
        assertEquals(2, pager.adapter!!.count)
        assertNotNull(activity.fragment<ThemePotentialListFragment>())
    }

    @Test
    fun tuyereListShowsItsDateThenNoDataOrItsThemes() {
        // noon UTC, the same day in every zone the app is used in
        val activity = open("/news/theme/tuyere/list", ThemeTuyereListActivity::class.java) { withLong("date", 1704110400000L) }
        // 1704110400000 is 2024-01-01 12:00 UTC, shown as year, zero-padded month and day, then
        // the weekday.
        assertEquals("2024年01月01日 星期一", activity.findViewById<TextView>(R.id.news_tv_date).text.toString())

        // no server answers here: the first empty answer shows no data
        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        val content = activity.findViewById<View>(R.id.common_status_view).findViewById<View>(R.id.tv_content)
        // No server answers, so the first empty answer shows the status text and hides the list.
        assertTrue(idleUntil { content.visibility == View.VISIBLE })
        assertEquals(View.GONE, list.visibility)

        // a theme then shows with its surge count and its stocks
        val theme = ThemeTuyereBean(
            "半导体", listOf(ThemeTuyereBean.RelationStock("600000", "浦发银行", 0.0123, 10.0, "龙头", null)),
            3, 0.025, 12, null, "政策"
        )
        ThemeFormatUtils.parseTuyereData(theme, activity)
        // Writing a one-theme list into the model makes the list visible again.
        ViewModelProvider(activity)[ThemeTuyereListViewModel::class.java].list.value = listOf(theme)
        idle()
        assertEquals(View.VISIBLE, list.visibility)
        // The list is laid out by hand so its first card exists as a child.
        val card = layOut(list).getChildAt(0)
        // The surge count of 12 from the bean gives the label 12家大涨.
        assertEquals("12家大涨", card.findViewById<TextView>(R.id.news_tv_label).text.toString())
        assertEquals("--", card.findViewById<TextView>(R.id.news_tv_read).text.toString())
        val stock = layOut(card.findViewById(R.id.news_rv_stock_list)).getChildAt(0)
        assertEquals("浦发银行", stock.findViewById<TextView>(R.id.news_tv_industry_stock).text.toString())
        // The stock's 0.0123 is shown as +1.23%: multiplied by 100, two decimals, with a plus
        // sign.
        assertEquals("+1.23%", stock.findViewById<TextView>(R.id.news_tv_industry_stock_chg).text.toString())
        assertEquals(View.INVISIBLE, stock.findViewById<View>(R.id.news_tv_industry_stock_desc).visibility)
    }

    private fun layOut(list: RecyclerView): RecyclerView {
        // Measures and lays out at exactly 1080×1920 pixels, so the adapter binds rows and
        // getChildAt returns them without a window pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun traceHomeShowsItsPackageAndFiltersTheEventsByStock() {
        val activity = open("/news/trace/home", SmartTraceMainActivity::class.java)
        val info = activity.fragment<TraceInfoFragment>()!!
        val view = info.requireView()
        // On the trace home the info page shows its filter bar.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.news_cl_filter_bar).visibility)

        // the page's own auth request (no server here) ends first, so its answer does not replace this one
        val authRes = ViewModelProvider(activity)[TraceEventListViewModel::class.java].traceAuthRes
        var answered = false
        // observeForever needs no lifecycle, so the flag flips on the first value delivered.
        authRes.observeForever { answered = true }
        idleUntil { answered }
        // One traced stock out of the package, so the label counts 1.
        authRes.value = TraceAuthBean(true, 5, 1, listOf(TraceAuthBean.StockInfoVO("600000", "浦发银行")))
        idle()
        assertEquals("当前监控 1 家公司", view.findViewById<TextView>(R.id.news_tv_trace_label).text.toString())

        // the filter lists all stocks and the traced ones; picking one filters the events by it
        view.findViewById<View>(R.id.news_bg_trace_filter).performClick()
        // Gives the popup 300 ms of looper time to open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The filter list lives in the latest popup window and is laid out by hand so its rows
        // exist.
        val options = layOut(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.news_rv_trace_filter))
        // Two rows: the all-stocks row and the one traced stock.
        assertEquals(2, options.adapter!!.itemCount)
        // Picking the second row, the traced stock, sets the filter text to its name.
        options.getChildAt(1).findViewById<View>(R.id.news_tv_trace_filter_content).performClick()
        idle()
        assertEquals("浦发银行", view.findViewById<TextView>(R.id.news_tv_filter).text.toString())
    }

    @Test
    fun traceHomePushSwitchStaysOffWhileSignedOut() {
        val activity = open("/news/trace/home", SmartTraceMainActivity::class.java)
        val push = activity.findViewById<SwitchButton>(R.id.news_sb_switch)
        // With no token, a click does not leave the switch on.
        push.performClick()
        idle()
        assertFalse(push.isChecked)
    }

    @Test
    fun traceSelfListsTheSubscriptionsOrOffersARetry() {
        val activity = open("/news/trace/self", SmartTraceSelfActivity::class.java)
        assertNotNull(activity.rootView)
        assertNotNull(activity.findViewById<RecyclerView>(R.id.common_recyclerview).adapter)
        // no server answers here: the list fails and offers a retry
        val retry = activity.findViewById<View>(R.id.common_status_view).findViewById<View>(R.id.tv_btn_refresh)
        // No server answers, so the list fails and the status view offers a retry button.
        assertTrue(idleUntil { retry.visibility == View.VISIBLE })
    }

    @Test
    fun traceSubscribeTakesItsGoodsAndEditsWithoutTheServer() {
        // A token signs the user in for the subscribe screen; tearDown clears it.
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
        val activity = open("/news/trace/choice", SmartTraceSubscribeActivity::class.java) {
            withString("goodsId", "7").withBoolean("editModel", true)
        }
        val model = ViewModelProvider(activity)[SmartTraceSubscribeViewModel::class.java]
        // The goodsId extra reaches the model as given.
        assertEquals("7", model.goodsId)

        // in edit mode the chosen stock goes back to the caller
        model.addStock(SmartStock().apply { ticker = "600000" })
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result carries the added ticker under the stock key.
        assertEquals("600000", shadowOf(activity).resultIntent.getStringExtra("stock"))
    }

    @Test
    fun traceSubscribeAddsThroughTheTraceService() {
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
        val activity = open("/news/trace/choice", SmartTraceSubscribeActivity::class.java) { withString("goodsId", "7") }
        // Outside edit mode, the add goes through the trace service.
        ViewModelProvider(activity)[SmartTraceSubscribeViewModel::class.java].addStock(SmartStock().apply { ticker = "600000" })
        // no server answers here: the add fails and says so
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "添加订阅失败" })
    }

    @Test
    fun traceEditAsksBeforeSavingAPackage() {
        val edit = open("/news/trace/edit", SmartTraceEditActivity::class.java) {
            withInt("goodsId", 7).withString("tickers", "600000")
        }
        // The done button is the title bar's right text.
        val done = edit.findViewById<DYTitleBar>(R.id.common_title_bar).rightTextView
        assertEquals(View.VISIBLE, done.visibility)
        // With a package id and tickers, done asks through an alert and does not finish the
        // screen.
        done.performClick()
        assertFalse(edit.isFinishing)
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog())

        // without a package there is nothing to save
        val plain = open("/news/trace/edit", SmartTraceEditActivity::class.java)
        // Opened without extras, done finishes the screen at once.
        plain.findViewById<DYTitleBar>(R.id.common_title_bar).rightTextView.performClick()
        assertTrue(plain.isFinishing)
    }

    @Test
    fun traceStockShowsItsThreePagesAndGuardsTheDiscussion() {
        val activity = open("/news/track/stock", SmartTraceStockActivity::class.java) {
            // tab 1 selects the second of the three pages.
            withString("ticker", "600000").withString("goodsId", "7").withInt("tab", 1)
        }
        val pager = activity.findViewById<ViewPager>(R.id.news_vp_trace_stock)
        assertEquals(1, pager.currentItem)
        assertNotNull(activity.fragment<TraceReportFragment>())
        val info = activity.fragment<TraceInfoFragment>()!!
        assertEquals("600000", info.ticker)
        // On the stock page the info fragment hides its filter bar, unlike on the trace home.
        assertEquals(View.GONE, info.requireView().findViewById<View>(R.id.news_cl_filter_bar).visibility)
        assertEquals("7", activity.fragment<TraceDiscussFragment>()!!.goodsId)

        // the discussion needs the stock traced
        activity.findViewById<View>(R.id.news_rb_option_3).performClick()
        idle()
        assertEquals("请先追踪该股票", ShadowToast.getTextOfLatestToast())
        assertEquals(1, pager.currentItem)

        // Once the auth result lists this ticker, the same click moves to page 2.
        ViewModelProvider(activity)[TraceEventListViewModel::class.java].traceAuthRes.value =
            TraceAuthBean(stockInfoList = listOf(TraceAuthBean.StockInfoVO("600000", "浦发银行")))
        activity.findViewById<View>(R.id.news_rb_option_3).performClick()
        idle()
        assertEquals(2, pager.currentItem)
    }

    /**
     * Window-relative bounds: the origin from getLocationInWindow plus the view's width and
     * height.
     */
    private fun rect(view: View) = IntArray(2).let { view.getLocationInWindow(it); Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** Each view is shown with a size and no two of them cover each other. */
    private fun assertApart(root: View, vararg ids: Int) {
        val views = ids.map { root.findViewById<View>(it) }
        // Every view must be shown with a positive width and height; the message gives its class
        // and size.
        views.forEach { assertTrue("${it.javaClass.simpleName} ${it.width}x${it.height}", it.isShown && it.width > 0 && it.height > 0) }
        // Checks every unordered pair once. Rect.intersects uses strict comparisons, so views that
        // only share an edge pass.
        for (i in views.indices) for (j in i + 1 until views.size) {
            assertFalse("${rect(views[i])} ~ ${rect(views[j])}", Rect.intersects(rect(views[i]), rect(views[j])))
        }
    }

    /**
     * A 360dp-wide, 2000dp-tall xxhdpi screen, so the cards are measured at a narrow width with
     * room for all three.
     */
    @Test
    @Config(qualifiers = "w360dp-h2000dp-xxhdpi")
    fun traceReportCardsShowTheServedFiguresEachInItsPlace() {
        val base = "/rrp_intelligence/mobile/whitelist/intelligent/trace"
        // Four report paths. The auth path answers hasAuth false; trimMargin joins the trend JSON
        // written over several lines.
        LocalServer(mapOf(
            "$base/ticker/auth" to """{"code":1,"data":{"hasAuth":false}}""",
            "$base/attention/trend" to """{"code":1,"data":{"attentionCount":{"count":120,"direction":1,"rank":3},
                |"traceCount":{"count":45,"direction":-1,"rank":8},"traceCount1Y":{"count":16,"rank":2},
                |"dataItems":[{"chgPct":0.01,"count":100,"date":1704067200000},{"chgPct":-0.02,"count":120,"date":1704153600000}]}}""".trimMargin(),
            "$base/event/performance" to """{"code":1,"data":{"bearishRatio":30,"bullishRatio":70,"excessRet":0.02,"score":6,"winRatio":0.6}}""",
            "$base/event/aiReport/monthly" to """{"code":1,"data":{"comment":"多家券商上调评级","date":1704067200000}}"""
        )).use {
            val activity = open("/news/track/stock", SmartTraceStockActivity::class.java) {
                withString("ticker", "600000").withString("goodsId", "7")
            }
            val page = activity.fragment<TraceReportFragment>()!!.requireView()
            // The three cards load from separate answers, so the wait covers the score, the event
            // text and the event count.
            LocalServer.idleUntil {
                page.findViewById<TextView>(R.id.news_tv_performance_score).text.isNotEmpty() &&
                    page.findViewById<TextView>(R.id.news_tv_event).text.isNotEmpty() &&
                    page.findViewById<TextView>(R.id.news_tv_event_count).text.isNotEmpty()
            }
            val trend = page.findViewById<View>(R.id.news_trace_attention_trend)
            // 120 comes from attentionCount.count, with the unit 人.
            assertEquals("120人", trend.findViewById<TextView>(R.id.news_tv_subscribe_count).text.toString())
            // 16件 comes from traceCount1Y's count, not from traceCount's 45.
            assertEquals("16件", trend.findViewById<TextView>(R.id.news_tv_event_count).text.toString())
            assertApart(trend, R.id.news_tv_title, R.id.news_tv_subscribe_label, R.id.news_tv_subscribe_count, R.id.news_tv_subscribe_name,
                R.id.news_tv_subscribe_rank, R.id.news_tv_trace_count, R.id.news_tv_trace_name, R.id.news_tv_trace_rank,
                R.id.news_tv_event_count, R.id.news_tv_event_rank, R.id.news_tv_label_1, R.id.news_tv_label_2, R.id.news_dcc_chart)
            // the three counts stand side by side, above the chart
            val counts = listOf(R.id.news_tv_subscribe_count, R.id.news_tv_trace_count, R.id.news_tv_event_count).map { rect(trend.findViewById(it)) }
            assertTrue(counts[0].right <= counts[1].left && counts[1].right <= counts[2].left)
            // The three counts run left to right and all sit above the chart.
            assertTrue(counts.all { it.bottom <= rect(trend.findViewById(R.id.news_dcc_chart)).top })

            val performance = page.findViewById<View>(R.id.news_trace_event_performance)
            // The served score of 6 is shown as 6分.
            assertEquals("6分", performance.findViewById<TextView>(R.id.news_tv_performance_score).text.toString())
            assertApart(performance, R.id.news_tv_title, R.id.news_tv_ratio_prompt, R.id.news_dcc_chart, R.id.news_tv_bearish_ratio,
                R.id.news_tv_bullish_ratio, R.id.news_tv_performance_prompt, R.id.news_tv_performance_score,
                R.id.news_tv_performance_subtitle, R.id.news_tv_performance_content)

            val report = page.findViewById<View>(R.id.news_trace_event_report)
            assertEquals("多家券商上调评级", report.findViewById<TextView>(R.id.news_tv_event).text.toString())
            assertApart(report, R.id.news_tv_title, R.id.news_tv_month, R.id.news_tv_event, R.id.news_tv_subscribe_label, R.id.news_tv_subscribe_btn)
            // the cards follow one another
            assertTrue(rect(trend).bottom <= rect(performance).top && rect(performance).bottom <= rect(report).top)
        }
    }

    @Test
    fun traceServiceOpensTheStockPageAndKeepsTheChangeFlag() {
        LocalServer(mapOf("/rrp_market/mobile/stock/table" to """{"code":1,"data":[{"code":"600000","name":"浦发银行","secid":"600000.XSHG","pinyin":"pfyh","type":"stock","market":"XSHG"}]}""")).use {
            // initDb fills the stock table from the served list, and blockingFirst waits for its
            // answer. That lets the page below look up 浦发银行 by ticker.
            assertTrue(ARouter.getInstance().navigation(IStockTableService::class.java).initDb().blockingFirst())
        }
        val service = ARouter.getInstance().navigation(ISmartTraceService::class.java)
        // Opens the stock page for a ticker; the intent carries the ticker as a string.
        service.jumpTraceStockByTicker("600000")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SmartTraceStockActivity::class.java.name, intent.component!!.className)
        assertEquals("600000", intent.getStringExtra("ticker"))
        // its bar shows the stock the table names and a back that leaves
        val page = Robolectric.buildActivity(SmartTraceStockActivity::class.java, intent).setup().visible().get()
        assertEquals("浦发银行", page.findViewById<TextView>(R.id.news_tv_stock_name).text.toString())
        val back = page.findViewById<ImageView>(R.id.news_iv_btn_1)
        listOf<View>(back, page.findViewById(R.id.news_tv_stock_name), page.findViewById(R.id.news_tv_stock_code)).forEach {
            assertTrue("${it.width}x${it.height}", it.isShown && it.width > 0 && it.height > 0)
        }
        assertNotNull(back.drawable)
        back.performClick()
        // The back button finishes the page.
        assertTrue(page.isFinishing)

        // no ticker leads to the goods web page, which no route takes: it opens in the common web page
        service.jumpTraceStockByTicker(null)
        val web = shadowOf(app).nextStartedActivity
        assertEquals(DefaultX5WebViewActivity::class.java.name, web.component!!.className)
        // The web page address carries the track path with hideNavBar=1.
        assertTrue(web.getStringExtra("url")!!.contains("/intel/track?hideNavBar=1"))

        service.setSubscribedChange(true)
        // The flag set on one instance is read through a fresh router lookup, then set back to
        // false for later tests.
        assertTrue(ARouter.getInstance().navigation(ISmartTraceService::class.java).isSubscribedChange)
        service.setSubscribedChange(false)
    }

    @Test
    fun themeServiceAnswersNoThemesWhenTheServerSendsNoData() {
        LocalServer(mapOf("/rrp_intelligence/mobile/whitelist/theme/recommend" to """{"code":1,"data":null}""")).use {
            val service = ARouter.getInstance().navigation(IThemeTuyereService::class.java)
            // A data of null must give a result with an empty or null theme list, not an error.
            assertTrue(service.fetchThemeTuyereAndCache(0L, isCache = false)!!.blockingFirst().themeList.isNullOrEmpty())
        }
    }

    @Test
    fun themeServiceOpensAThemeAndAnswersAnEmptyCache() {
        val service = ARouter.getInstance().navigation(IThemeTuyereService::class.java)
        service.jumpThemeMarketPage(null)
        // A null id starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)
        service.jumpThemeMarketPage(12L)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VideoClueDetailActivity::class.java.name, intent.component!!.className)
        // An id opens the theme detail, carrying the id as a long extra.
        assertEquals(12L, intent.getLongExtra("id", 0))

        // With nothing cached, the cache read still emits a value, and that value has no themes.
        assertTrue(service.getLastCache()!!.blockingFirst().themeList.isNullOrEmpty())
    }
}
