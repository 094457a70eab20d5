/*
 * Opens the stock detail screen by route and checks the bottom sheet behind btnMore, and
 * separately checks a search screen opened through GyProbe. The first test waits for the served
 * quote, opens the sheet and checks that six entries have size, then closes it with 取消. It then
 * reopens the sheet to try 提醒, which only shows a toast, and 分享, which must bring up a second
 * dialog. openSheet idles the main looper for two seconds before each tap, because a tap too soon
 * after the last one is dropped. It lays out the dialog's own window, since a dialog draws in a
 * window of its own.
 */
package com.calnetor.iia.stockmarket.marketv3

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.stockmarket.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The stock detail's 更多 sheet: its six words with room, 取消 closes it, 提醒 and 分享 reach what they name;
 * and gongyong's self-stock search says so when nothing matches.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class StockMoreDialogScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Maps a request path to a JSON body; the server reads its answers from this map.
     */
    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        TestRouter.addGroup(app, RouteRecorder.group)
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        // The server is created before initDb runs, so the stock table request reaches it.
        server = LocalServer(answers)
        answers["/rrp_market/mobile/stock/table"] = """{"code":1,"data":[
            {"code":"600519","name":"贵州茅台","secid":"600519.XSHG","pinyin":"gzmt","type":"stock","market":"XSHG"}]}"""
        // Fails the setup unless initDb emits true.
        assertTrue(ARouter.getInstance().navigation(IStockTableService::class.java).initDb().blockingFirst())
        answers["/rrp_adventure/mobile/ticker/transaction/trend"] =
            """{"code":1,"data":{"ticker":"600519","name":"贵州茅台","lastPrice":1712.34,"change":12.3,"changePct":0.0072,"highPrice":1720.5,"lowPrice":1700.25,"openPrice":1701.0,"prevClosePrice":1700.04,"status":"交易中","date":"2024-01-05","time":"10:00:00"}}"""
    }

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * Measures and lays out the given root at exactly 1080 by 1920, so sizes read afterwards are
     * real.
     */
    private fun layOut(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /**
     * Searches depth-first for the first shown TextView whose whole text equals the given text.
     * Partial matches do not count.
     */
    private fun find(root: View, text: String): TextView? {
        if (root is TextView && root.isShown && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun theMoreSheetShowsItsSixWordsAndItsButtonsWork() {
        ARouter.getInstance().build("/stock/detail").withString("ticker", "600519").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().visible().get()
        // Lays the window out again on each poll and waits for the quote's last price, the sign
        // that the screen has loaded.
        assertTrue(LocalServer.idleUntil {
            layOut(activity.window.decorView)
            find(activity.window.decorView, "1712.34") != null
        })
        val more = activity.findViewById<TextView>(R.id.btnMore)

        fun openSheet(): Dialog {
            // a tap within the click interval of the last one is let go
            shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(2))
            more.performClick()
            // The latest dialog is taken to be the sheet that the tap just opened.
            val sheet = ShadowDialog.getLatestDialog()
            assertTrue(sheet.isShowing)
            layOut(sheet.window!!.decorView)
            return sheet
        }
        val sheet = openSheet()
        // The six entries the sheet must show, each checked for non-zero width and height.
        val words = listOf("筹码", "相似K线", "提醒", "反馈", "分享", "取消")
        for (word in words) {
            val view = find(sheet.window!!.decorView, word)
            assertTrue("no \"$word\" in the sheet", view != null && view.width > 0 && view.height > 0)
        }

        find(sheet.window!!.decorView, "取消")!!.performClick()
        // Runs the posted dismissal before checking whether the sheet is still showing.
        shadowOf(activity.mainLooper).idle()
        assertFalse(sheet.isShowing)

        // 提醒 of a stock that is no self stock asks to add it first, and leaves the sheet open.
        openSheet()
        // The earlier sheet reference is reused, so the reopened sheet is expected to be the same
        // Dialog object.
        find(sheet.window!!.decorView, "提醒")!!.performClick()
        shadowOf(activity.mainLooper).idle()
        // The toast text is the only result of 提醒 for a stock that is not in the user's self
        // stocks.
        assertEquals("请先加入自选股分组", ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.isShowing)

        // 分享 captures the page under its title and the logo strip, and opens the share dialog with it.
        find(sheet.window!!.decorView, "分享")!!.performClick()
        // Waits until some dialog other than the sheet is the latest, since the share dialog opens
        // only after the capture, not at once.
        assertTrue(LocalServer.idleUntil { ShadowDialog.getLatestDialog() !== sheet })
        val share = ShadowDialog.getLatestDialog()
        assertNotSame(sheet, share)
        assertTrue(share.isShowing)
    }

    @Test
    fun theSelfStockSearchSaysSoWhenNothingMatches() {
        // Opens the search route through GyProbe and types a code unlike the one stock served in
        // setUp, then looks for the no-result text.
        val screen = GyProbe.open("/home/stock/search")
        screen.findViewById<DYSearchBar>(com.calnetor.irr.R.id.searchBar).editText.setText("999999")
        GyProbe.shown(screen, "抱歉，暂无相关内容")
    }
}
