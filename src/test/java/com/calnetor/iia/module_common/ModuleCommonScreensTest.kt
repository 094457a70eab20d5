/*
 * Opens module_common's base screens and dialogs under Robolectric, some through small subclasses
 * declared here, and checks what they show and where their taps lead. PlainTitleActivity and
 * StockListActivity fill in the hooks of the title and list bases, and ThreeRowsViewModel answers
 * the first page. The date picker reads the server clock and the web pages read the url extra,
 * both set before the screen opens. RecyclerViews are measured and laid out by hand at a fixed
 * size, so their rows exist as child views before they are read.
 */
package com.calnetor.iia.module_common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.BaseListActivity
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.x5webview.DefaultX5RTCWebViewActivity
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.manager.handshake_v2.UpdateTipsDialog
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean
import com.calnetor.iia.module_common.scan.ScanKitActivity
import com.calnetor.iia.module_common.view.datepickerpage.DatePickerActivity
import com.calnetor.common.TestRouter
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Locale

/**
 * module_common's screens open from their classes and show their views: the date picker and the
 * base title and list screens that the feature modules build on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ModuleCommonScreensTest {

    /**
     * Runs the tasks queued on the main looper, so posted loads and transactions finish before the
     * checks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Sets the class on the intent, then creates, starts and resumes the activity without making
     * it visible.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get()

    /** A plain screen with the title bar that BaseTitleActivity puts above its layout. */
    class PlainTitleActivity : BaseTitleActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            // The title is set after super.onCreate, and the title test reads it back from the
            // base's title bar.
            title = "个股资讯"
        }

        // This content layout must contain common_recyclerview, which the title test looks for
        // below the bar.
        override fun getContentLayoutRes(): Int = R.layout.common_merge_recycler_view_status_view
    }

    /** Three rows, then nothing more: the paged list the list screens show. */
    class ThreeRowsViewModel : BasePageViewModel<String>() {
        override fun startRequest(page: Int) {
            // Page 1 returns three rows; any later page reports no data.
            if (page == 1) onNewDataList(listOf("600000", "000001", "300750"), 3) else onNoData()
        }
    }

    class StockListActivity : BaseListActivity<String>() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun getListViewModel(): BasePageViewModel<String> = ThreeRowsViewModel()

        /**
         * Rows reuse the date-picker cell layout, whose tv_day text shows each code.
         */
        override fun getListItemLayout(): Int = R.layout.common_item_datepicker_page_content

        override fun getListItemHolder(context: android.content.Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder): BaseHolder<String> =
            object : BaseHolder<String>(context, view) {
                override fun setContent(context: android.content.Context?, bean: String?) {
                    view?.findViewById<TextView>(R.id.tv_day)?.text = bean
                }
            }
    }

    @Test
    fun titleScreenShowsItsTitleAboveTheContentAndGoesBack() {
        val activity = Robolectric.buildActivity(PlainTitleActivity::class.java).setup().get()
        val titleBar = activity.titleBar
        assertEquals("个股资讯", titleBar.titleTextView.text.toString())
        val root = activity.rootView as ViewGroup
        // The title bar is the root's first child, so it sits above the content layout.
        assertEquals(titleBar, root.getChildAt(0))
        assertTrue(activity.findViewById<View>(R.id.common_recyclerview) != null)

        // The bar's left button finishes the screen.
        titleBar.leftButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun listScreenLoadsTheFirstPageIntoItsRows() {
        val activity = Robolectric.buildActivity(StockListActivity::class.java).setup().visible().get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
        // Layout gives the recycler a 1080 by 1920 box, so its three rows are created as child
        // views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(3, list.adapter!!.itemCount)
        val texts = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_day).text.toString() }
        assertEquals(listOf("600000", "000001", "300750"), texts)
        // With rows present, the status view is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.common_status_view).visibility)
    }

    @Test
    fun datePickerOpensOnTheServerMonthAndReturnsThePickedDay() {
        // Monday 14 December 2026, 10:00 in China: weekdays up to the 14th can be picked.
        val now = Calendar.getInstance(Locale.CHINA).apply { clear(); set(2026, Calendar.DECEMBER, 14, 10, 0) }
        IiaTimeManager.syncServerTime(now.timeInMillis)
        val controller = Robolectric.buildActivity(DatePickerActivity::class.java)
        // The theme is set on the created instance before setup runs onCreate, because
        // DatePickerActivity is not subclassed here.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().visible().get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.view_recycler)
        // A height of 20000 pixels lets the recycler lay out enough cells to reach the header of
        // the server month.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val cells = (0 until list.childCount).map { list.getChildAt(it) }
        val header = cells.mapNotNull { it.findViewById<TextView>(R.id.tv_time)?.text?.toString() }
        assertTrue(header.toString(), header.contains("2026年12月"))

        // The 11th of this month was a Friday before today, so it can be picked.
        val headerPosition = list.getChildAdapterPosition(cells.first { it.findViewById<TextView>(R.id.tv_time)?.text?.toString() == "2026年12月" })
        val friday = cells.first {
            // Only the 42 cells after the December header are searched, so an "11" from another
            // month's grid is not matched.
            list.getChildAdapterPosition(it) in headerPosition + 1 until headerPosition + 43 &&
                it.findViewById<TextView>(R.id.tv_day)?.text?.toString() == "11"
        }
        assertTrue(friday.isEnabled)
        friday.performClick()
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // DateBean months count from 1: Calendar.DECEMBER is 11, yet the picked month is 12.
        val picked = result.getParcelableExtra<DateBean>("date")!!
        assertEquals(listOf(2026, 12, 11), listOf(picked.year, picked.month, picked.day))
        // Picking a day sets RESULT_OK with the date and finishes the picker.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun datePickerClosesFromItsCloseButton() {
        val controller = Robolectric.buildActivity(DatePickerActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().visible().get()
        idle()
        val close = activity.findViewById<ImageView>(R.id.iv_close)
        // The close button must be shown, have a size and carry an image.
        assertTrue(close.isShown && close.width > 0 && close.height > 0 && close.drawable != null)
        close.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun webPageLoadsItsUrlOnTheGivenDomainWithAShareButton() {
        val url = "https://h5.example/report/detail?id=7&needShare=1&domain=http://localhost:8080"
        val activity = open(DefaultX5WebViewActivity::class.java, Intent().putExtra("url", url))
        idle()
        val webView = activity.getStatusWebView()!!.webView!!
        // The domain parameter replaces the url's scheme and host and is removed from the query;
        // the path and the other parameters stay. So /report/detail?id=7&needShare=1 loads on
        // localhost:8080.
        assertEquals("http://localhost:8080/report/detail?id=7&needShare=1", webView.url)
        // needShare=1 shows the share button. While the page has not finished, the web view stays
        // invisible and the status view is shown.
        assertEquals(View.VISIBLE, activity.titleBar.rightButton.visibility)
        assertEquals(View.INVISIBLE, webView.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.common_status_view).visibility)
    }

    @Test
    fun webPageRightButtonWithoutALinkStaysOnThePage() {
        val url = "https://h5.example/notice/7?rightTitle=%E8%AF%B4%E6%98%8E"
        val activity = open(DefaultX5WebViewActivity::class.java, Intent().putExtra("url", url))
        idle()
        val webView = activity.getStatusWebView()!!.webView!!
        // The page-finished callback is called by hand because no page actually loads here; this
        // is what lets the title bar pick up rightTitle.
        webView.webViewClient.onPageFinished(webView, url)
        val right = activity.titleBar.rightButton
        // The button shows the decoded rightTitle value. With no link to follow, tapping it leaves
        // the screen open.
        assertEquals("说明", right.text.toString())
        right.performClick()
        idle()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun phoneLinkOnAWebPageOpensTheDialer() {
        TestRouter.init(RuntimeEnvironment.getApplication())
        val activity = open(DefaultX5WebViewActivity::class.java, Intent().putExtra("url", "https://h5.example/contact"))
        idle()
        // CALL_PHONE is granted before the tel link is handled.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE)
        val webView = activity.getStatusWebView()!!.webView!!
        // A tel link is turned into a dial intent that carries the same number.
        webView.webViewClient.shouldOverrideUrlLoading(webView, "tel:4000000000")
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:4000000000", dial.dataString)
    }

    @Test
    fun plainLinkOpensTheWebPageBelowItsTitleBar() {
        TestRouter.init(RuntimeEnvironment.getApplication())
        // Navigating ARouter to a plain https Uri is expected to start the default web page
        // activity; the started intent is then used to build that activity.
        ARouter.getInstance().build(Uri.parse("https://h5.example/notice/7")).navigation()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DefaultX5WebViewActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(DefaultX5WebViewActivity::class.java, started).setup().get()
        idle()
        // Returns the window y of a view's top edge.
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        val content = activity.findViewById<View>(android.R.id.content)
        val screen = content.height
        // Gives the rows a view covers, counted from the top of the content area: a view at y with
        // height h spans y until y + h.
        fun box(id: Int) = activity.findViewById<View>(id).let { (top(it) - top(content)).let { y -> y until y + it.height } }
        val bar = box(R.id.common_title_bar)
        val status = box(R.id.common_status_view)
        val web = box(R.id.common_webview)
        // the bar at the top, the loading view under it, the page taking the height left
        assertTrue("$bar of $screen", bar.first == 0 && bar.last in 1 until screen / 4)
        assertTrue("$status $bar", status.first == bar.last + 1 && !status.isEmpty())
        assertTrue("$web $status", web.first == status.last + 1 && web.last == screen - 1)
    }

    @Test
    fun rtcWebPageLoadsItsUrlWithoutTheShareButton() {
        val activity = open(DefaultX5RTCWebViewActivity::class.java, Intent().putExtra("url", "https://h5.example/live/room?id=3"))
        idle()
        assertEquals("https://h5.example/live/room?id=3", activity.getStatusWebView()!!.webView!!.url)
        // The RTC page loads its url unchanged and hides the right button.
        assertEquals(View.GONE, activity.titleBar.rightButton.visibility)
    }

    @Test
    fun forcedUpdateShowsItsVersionAndOffersNoWayOut() {
        // With forceupdate set, the close button is gone.
        val intent = Intent().putExtra("content", "修复已知问题").putExtra("version", "V6.2.0")
            .putExtra("installUrl", "http://localhost/app.apk").putExtra("forceupdate", true)
        val activity = open(UpdateTipsDialog::class.java, intent)
        assertEquals("V6.2.0", activity.findViewById<TextView>(R.id.tv_version).text.toString())
        assertEquals("修复已知问题", activity.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.v_close).visibility)
        // A back press is ignored, so the prompt stays open.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        // without the install address there is nothing to offer
        val incomplete = open(UpdateTipsDialog::class.java, Intent().putExtra("content", "x").putExtra("version", "V1"))
        assertTrue(incomplete.isFinishing)
    }

    @Test
    fun scanScreenShowsItsTipsAndCameraFrameAndGoesBack() {
        TestRouter.init(RuntimeEnvironment.getApplication())
        val activity = open(ScanKitActivity::class.java, Intent())
        val tips = activity.findViewById<TextView>(R.id.scan_tips_tv).text.toString()
        // The tip text is the app name followed by a fixed suffix.
        assertEquals(activity.getString(R.string.app_name) + "网页-扫码下载研报PDF原文", tips)
        // The rim holds exactly one child view.
        assertEquals(1, activity.findViewById<ViewGroup>(R.id.rim).childCount)
        activity.findViewById<View>(R.id.back_img).performClick()
        assertTrue(activity.isFinishing)
    }
}
