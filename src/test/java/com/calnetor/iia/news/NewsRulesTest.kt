/*
 * Robolectric tests for news rules: the subscription store, read state shared by two service
 * implementations, the detail font toggle, signal row formatting, taps through
 * CustomLinkMovementMethod, the news and flash news pages, and the renewal reminder. show() hosts
 * a fragment in HostActivity after registering the news route group and a billing provider whose
 * answers come from BillingAnswer's companion, and it runs Rx io work on the calling thread. The
 * renewal tests call signIn and set the billing answer before showing the page, then post
 * LoginEvent to trigger another status check. tearDown destroys the hosts and resets the token,
 * server time, billing answer and Rx hooks.
 */
package com.calnetor.iia.news

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.routes.`ARouter$$Group$$news`
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.widget.DYTabLayout
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.base.x5webview.X5WebViewManager
import com.calnetor.iia.news.common.NewsServiceImpl
import com.calnetor.iia.news.common.NewsServiceV2Impl
import com.calnetor.iia.news.common.NewsSubscribeImpl
import com.calnetor.iia.news.common.bean.NewsFlashBean
import com.calnetor.iia.news.common.bean.SelfClueMonitorBean
import com.calnetor.iia.news.detail.NewsDetailViewModel
import com.calnetor.iia.news.main_v2.NewsMainV2Fragment
import com.calnetor.iia.news.main_v2.common.TagPagerTitleView
import com.calnetor.iia.news.main_v2.flash.FlashCellBean
import com.calnetor.iia.news.main_v2.flash.FlashNewsFragment
import com.calnetor.iia.news.main_v2.renewal.RenewalDialog
import com.calnetor.iia.news.main_v2.renewal.RenewalStatusEvent
import com.calnetor.iia.news.main_v2.renewal.RenewalWrapper
import com.calnetor.iia.news.trace.main.event.CustomLinkMovementMethod
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.balance_api.beans.PurchaseBean
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The news rules: subscriptions, read state, the detail font switch, signal formatting, taps on
 * linked text, the news page with its flash news list, and the renewal reminder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class NewsRulesTest {

    @Test
    fun subscriptionsKeepTheirOrderWithoutDuplicates() {
        // A duplicate add is ignored and insertion order is kept; names() is read from the class
        // rather than from this instance.
        val store = NewsSubscribeImpl()
        store.add("港股")
        store.add("新能源")
        store.add("港股")
        assertEquals(listOf("港股", "新能源"), NewsSubscribeImpl.names())
        assertTrue(store.contains("新能源"))
        store.delete("港股")
        assertEquals(listOf("新能源"), NewsSubscribeImpl.names())
        assertFalse(store.contains("港股"))
    }

    @Test
    fun readStateIsSharedByBothNewsServices() {
        // Each call uses a new instance, so read state lives outside the instances and both
        // implementations see it.
        NewsServiceImpl().setNewsReaded("101")
        assertTrue(NewsServiceV2Impl().isNewsReaded("101"))
        assertFalse(NewsServiceV2Impl().isNewsReaded("102"))
        NewsServiceV2Impl().setNewsReaded("102")
        assertTrue(NewsServiceImpl().isNewsReaded("102"))
    }

    @Test
    fun detailFontSwitchesBetweenNormalAndLargest() {
        // Starts at normal size; the first toggle sets the web font size to 5 and checkFontSize to
        // true, and the second sets them back to 3 and false.
        val viewModel = NewsDetailViewModel()
        assertFalse(viewModel.isMaxFontSize())
        viewModel.changeFontSizeState()
        assertTrue(viewModel.isMaxFontSize())
        assertEquals(5, X5WebViewManager.getFontSize())
        assertEquals(true, viewModel.checkFontSize.value)
        viewModel.changeFontSizeState()
        assertEquals(3, X5WebViewManager.getFontSize())
        assertEquals(false, viewModel.checkFontSize.value)
    }

    @Test
    fun signalRowFormatsPriceAndChange() {
        // Unset values format as -- with no colour. 12.3 gives 12.30, 1.5 gives +1.50% in R7, and
        // -0.25 gives -0.25% in G3.
        val bean = SelfClueMonitorBean()
        assertEquals("--", bean.getFormatPrice())
        assertEquals("--", bean.getFormatChgPct())
        assertNull(bean.chgColor)
        bean.price = 12.3
        bean.chgPct = 1.5
        assertEquals("12.30", bean.getFormatPrice())
        assertEquals("+1.50%", bean.getFormatChgPct())
        assertEquals(ContextCompat.getColor(Utils.getContext(), R.color.color_R7), bean.chgColor)
        bean.chgPct = -0.25
        assertEquals("-0.25%", bean.getFormatChgPct())
        assertEquals(ContextCompat.getColor(Utils.getContext(), R.color.color_G3), bean.chgColor)
    }

    @Test
    fun linkedTextHandlesOnlyTapsOnItsLinks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var linkClicks = 0
        val text = SpannableString("看好 平安银行 的走势，后续关注").apply {
            // The span covers characters 0 to 2, the first word, so x = 1 lands inside it.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    linkClicks++
                }
            }, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val view = TextView(activity)
        view.setText(text, TextView.BufferType.SPANNABLE)
        activity.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Runs the layout pass, so view.layout exists for the taps below.
        shadowOf(Looper.getMainLooper()).idle()
        val method = CustomLinkMovementMethod.getInstance()
        val spannable = view.text as Spannable

        // Down and up on the span are both handled and onClick runs once.
        assertTrue(tap(method, view, spannable, 1f))
        assertEquals(1, linkClicks)
        // a tap on plain text is left to the row
        assertFalse(tap(method, view, spannable, view.layout.getPrimaryHorizontal(view.text.length - 1)))
        assertEquals(1, linkClicks)
    }

    /** A plain host, as the home's pager hosts the news pages. */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // AppCompat needs an AppCompat theme set before super.onCreate.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /** The billing service as ARouter hands it on; a test sets the purchase server's answer, unpaid until then. */
    class BillingAnswer : IBalanceService by answering() {
        companion object {
            /**
             * Held in the companion so that the proxy, which ARouter instantiates itself, and the
             * tests share the same values.
             */
            var answer = PurchaseBean()
            var asked = 0
        }
    }

    class StatusEvents {
        /**
         * Holds the beans of received status events, in arrival order.
         */
        val beans = mutableListOf<PurchaseBean?>()

        @Subscribe
        fun onStatus(event: RenewalStatusEvent) {
            beans.add(event.bean)
        }
    }

    /**
     * Kept so that tearDown can destroy every host it created.
     */
    private val hosts = mutableListOf<ActivityController<HostActivity>>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Fragment> show(fragment: T): T {
        val app = RuntimeEnvironment.getApplication()
        // Besides the news routes, maps /balance/serviceimpl to BillingAnswer as a provider, so
        // the page's billing calls reach the proxy.
        TestRouter.addGroup(app, `ARouter$$Group$$news`())
        TestRouter.addGroup(app, IRouteGroup {
            it["/balance/serviceimpl"] = RouteMeta.build(RouteType.PROVIDER, BillingAnswer::class.java,
                    "/balance/serviceimpl", "balance", null, -1, Int.MIN_VALUE)
        })
        // Work subscribed on io runs synchronously on the calling thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val host = Robolectric.buildActivity(HostActivity::class.java).setup()
        // commitNow attaches the fragment before the looper is idled.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        hosts.add(host)
        idle()
        idle()
        return fragment
    }

    @After
    fun tearDown() {
        hosts.forEach { it.destroy() }
        User.INSTANCE.setTokenBean(null)
        IiaTimeManager.syncServerTime(System.currentTimeMillis())
        BillingAnswer.answer = PurchaseBean()
        RxJavaPlugins.reset()
    }

    private fun signIn() {
        User.INSTANCE.setTokenBean(Oauth2TokenBean().apply { access_token = "a-1" })
        // A last-notify time of 0 keeps the once-a-day rule from hiding the reminder.
        RenewalWrapper.RenewalUtil.restoreLastNotifyTime(0)
    }

    /** The server's answer: the column bought and ending days calendar days after the server's today. */
    private fun purchased(days: Int) = PurchaseBean().apply {
        isPurchase = true
        // Counts from the server's calendar, not the device's, so tests that move server time stay
        // consistent.
        expireDate = IiaTimeManager.getCurCalendar(Locale.CHINA).apply { add(Calendar.DAY_OF_YEAR, days) }.timeInMillis
    }

    /**
     * Returns null while no reminder dialog is attached under its tag.
     */
    private fun NewsMainV2Fragment.reminder() = childFragmentManager.findFragmentByTag(RenewalDialog.TAG) as RenewalDialog?

    @Test
    fun newsPageShowsTheFlashNewsTab() {
        val page = show(NewsMainV2Fragment())
        val tabs = page.requireView().findViewById<DYTabLayout>(R.id.modulecommon_tablayout)
        assertEquals("快讯", (tabs.getTabView(0) as TagPagerTitleView).titleView.text.toString())
        assertEquals(1, page.requireView().findViewById<ViewPager>(R.id.modulecommon_tab_viewpage).adapter!!.count)
        assertTrue(page.childFragmentManager.fragments.any { it is FlashNewsFragment })
    }

    @Test
    fun flashNewsListShowsNoDataAndNothingNewWhenTheServerHasNoNews() {
        // Serves an empty news list; use closes the server once the page has shown the answer.
        val flash = LocalServer(mapOf("/rrp_adventure/mobile/whitelist/news/flash" to """{"code":1,"data":{"newsAggrList":[]}}""")).use {
            show(FlashNewsFragment.newInstance()).also { page ->
                // the answer comes on OkHttp's thread: wait until the page has shown it
                LocalServer.idleUntil { page.view?.findViewById<TextView>(R.id.tv_update_tips)?.text?.isNotEmpty() == true }
            }
        }
        val root = flash.requireView()
        // With no news the tip reads 暂无更新哦~, the status view shows, and the list has no rows.
        assertEquals("暂无更新哦~", root.findViewById<TextView>(R.id.tv_update_tips).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.common_status_view).visibility)
        assertEquals(0, flash.mRvWrapper!!.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun flashRowsShowTheirDayAndColourHotAndReadTitles() {
        val flash = show(FlashNewsFragment.newInstance())
        val wrapper = flash.mRvWrapper!!
        // A fixed epoch millisecond for the header row's day.
        val day = 1765700000000L
        fun news(id: Long, popularity: Float, content: String?) = FlashCellBean().apply {
            setId(id)
            title = "快讯$id"
            setContent(content)
            // Popularity reaches the row only through the parsed object.
            `object` = Gson().fromJson("{\"newsId\":$id,\"popularity\":$popularity}", NewsFlashBean.NewsAggrListBean.NewsListBean::class.java)
        }
        // A header followed by two rows: popularity 0.01 is shown hot in R3, and 0.001 is shown
        // plain in H20.
        wrapper.setList(mutableListOf(FlashCellBean.header(day), news(71, 0.01f, "正文"), news(72, 0.001f, null)))
        // A manual measure and layout make the RecyclerView create its rows; 2000 px tall fits all
        // three.
        wrapper.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        wrapper.recyclerView.layout(0, 0, 480, 2000)
        val rows = (0 until 3).map { wrapper.recyclerView.getChildAt(it) }
        assertEquals(SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA).format(Date(day)),
                rows[0].findViewById<TextView>(R.id.tv_date).text.toString())
        val color = { id: Int -> ContextCompat.getColor(flash.requireContext(), id) }
        val hot = rows[1].findViewById<TextView>(R.id.tv_title)
        val plain = rows[2].findViewById<TextView>(R.id.tv_title)
        assertEquals(color(R.color.color_R3), hot.currentTextColor)
        assertEquals(color(R.color.color_H20), plain.currentTextColor)
        // A null content hides the summary.
        assertEquals(View.GONE, rows[2].findViewById<View>(R.id.tv_content).visibility)

        // a tap marks the news read; a hot title stays red
        Tracking.INSTANCE.init(RuntimeEnvironment.getApplication(), Environment.PRD, true, null)
        // Marks the news read, turning the title H8.
        plain.performClick()
        assertEquals(color(R.color.color_H8), plain.currentTextColor)
        hot.performClick()
        assertEquals(color(R.color.color_R3), hot.currentTextColor)

        // a tap on the open summary folds it to three lines
        val content = rows[1].findViewById<TextView>(R.id.tv_content)
        content.performClick()
        // After the tap the open summary is limited to three lines.
        assertEquals(3, content.maxLines)

        // A count of 2 shows 已刷新 in the tip.
        wrapper.updateCount(2)
        assertEquals("已刷新", flash.requireView().findViewById<TextView>(R.id.tv_update_tips).text.toString())
    }

    @Test
    fun renewalReminderShowsWhenTheBoughtColumnEndsWithinFourDays() {
        signIn()
        BillingAnswer.answer = purchased(2)
        val events = StatusEvents()
        // Registered only while the page loads, so events must hold exactly the one status posted
        // then.
        BusManager.getBus().register(events)
        val page = show(NewsMainV2Fragment())
        BusManager.getBus().unregister(events)
        // An end two calendar days after the server's today is shown as 3 days.
        assertEquals("您的科创板专栏还有3天有效期", page.reminder()!!.requireView().findViewById<TextView>(R.id.tv_validity).text.toString())
        assertEquals(listOf(BillingAnswer.answer), events.beans)
    }

    @Test
    fun renewalReminderKeepsItsTextWhenThePageIsRecreated() {
        signIn()
        BillingAnswer.answer = purchased(2)
        show(NewsMainV2Fragment())
        // After recreation the page is restored from the fragment manager, and the reminder must
        // still carry its text.
        hosts.last().recreate()
        idle()
        val page = hosts.last().get().supportFragmentManager.fragments.filterIsInstance<NewsMainV2Fragment>().single()
        assertEquals("您的科创板专栏还有3天有效期", page.reminder()!!.requireView().findViewById<TextView>(R.id.tv_validity).text.toString())
    }

    @Test
    fun renewalReminderComesOnceADayAndOnlyNearTheEnd() {
        // across the year's end: from 30 December, 1 January is two days away
        IiaTimeManager.syncServerTime(Calendar.getInstance(Locale.CHINA).apply { set(2026, Calendar.DECEMBER, 30, 12, 0) }.timeInMillis)
        signIn()
        BillingAnswer.answer = purchased(2)
        val page = show(NewsMainV2Fragment())
        // 30 December plus two days is 1 January, and the text still reads 3 days.
        assertEquals("您的科创板专栏还有3天有效期", page.reminder()!!.requireView().findViewById<TextView>(R.id.tv_validity).text.toString())
        // the next status on the same day takes it away
        BusManager.getBus().post(LoginEvent(null))
        idle()
        idle()
        assertNull(page.reminder())

        // An end five days away, and an end one day away that is not purchased, both show nothing;
        // the notify time is reset each round so the daily rule is not the cause.
        for (answer in listOf(purchased(5), PurchaseBean().apply { expireDate = purchased(1).expireDate })) {
            RenewalWrapper.RenewalUtil.restoreLastNotifyTime(0)
            BillingAnswer.answer = answer
            BusManager.getBus().post(LoginEvent(null))
            idle()
            idle()
            assertNull(page.reminder())
        }

        // signed out, the purchase server is not asked
        User.INSTANCE.setTokenBean(null)
        // Resets the counter so that only a request from this event would be counted.
        BillingAnswer.asked = 0
        BusManager.getBus().post(LoginEvent(null))
        idle()
        assertEquals(0, BillingAnswer.asked)
    }

    private fun tap(method: CustomLinkMovementMethod, view: TextView, text: Spannable, x: Float): Boolean {
        // One pixel above the first line's baseline, shifted by the top padding, so the point lies
        // within the first line.
        val y = view.layout.getLineBaseline(0).toFloat() - 1 + view.totalPaddingTop
        val now = SystemClock.uptimeMillis()
        // Down, then up 10 ms later at the same point; the tap counts as handled only if both are.
        val down = method.onTouchEvent(view, text, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        val up = method.onTouchEvent(view, text, MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0))
        return down && up
    }
}

/**
 * A dynamic proxy: fetchPurchaseStatus counts the call and emits the answer current at call time,
 * and every other method returns null.
 */
private fun answering() = Proxy.newProxyInstance(IBalanceService::class.java.classLoader, arrayOf(IBalanceService::class.java)) { _, method, _ ->
    if (method.name == "fetchPurchaseStatus") {
        NewsRulesTest.BillingAnswer.asked++
        Observable.just(NewsRulesTest.BillingAnswer.answer)
    } else null
} as IBalanceService
