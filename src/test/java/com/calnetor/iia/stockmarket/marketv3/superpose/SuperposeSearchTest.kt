/*
 * Loads a three-stock code table into the stock table service's database, opens the overlay search
 * for stock 000001 by route, types 600 and checks the two matching results. Tapping the first
 * visible 叠加 button must finish the activity with RESULT_OK and a true result extra. It must also
 * leave 600000.XSHG in TimeShareSuperposeService, both as a relative stock of 000001 and first in
 * the overlay history. The helpers lay the window out at 1080×1920 and wait until a shown TextView
 * whose whole text equals the searched text has width.
 */
package com.calnetor.iia.stockmarket.marketv3.superpose

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$stockmarket`
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.R
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.servicestock.superpose.TimeShareSuperposeService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The overlay search of the time-share chart, opened as the overlay dialog's add button opens it
 * (code, type): typing finds stocks of the code table the server sent, and a tap on a result's
 * overlay button adds it to the chart, keeps it in the history and returns to the chart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class SuperposeSearchTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Request path to answer body; the stock table must be in it before initDb runs.
     */
    private val answers = mutableMapOf<String, String>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        TestRouter.addGroup(app, `ARouter$$Group$$stockmarket`())
        server = LocalServer(answers)
    }

    @After
    fun tearDown() {
        server.close()
    }

    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun find(root: View, part: String): TextView? {
        // Matches the whole text, not a substring, so 叠加 must be the view's entire text and a
        // searched code does not also hit a longer text that contains it.
        if (root is TextView && root.isShown && root.text.toString() == part) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) find(root.getChildAt(i), part)?.let { return it }
        }
        return null
    }

    private fun shown(activity: Activity, part: String): TextView {
        var found: TextView? = null
        LocalServer.idleUntil {
            layOut(activity)
            found = find(activity.window.decorView, part)
            // A hit without width counts as not found, so the loop keeps laying out until the
            // result row has room.
            found != null && found!!.width > 0
        }
        // The result of idleUntil is ignored here; these asserts report the failure, together with
        // the server's requests.
        assertTrue("no \"$part\" on screen; asked ${server.asked}", found != null)
        assertTrue("\"$part\" has no room", found!!.width > 0 && found!!.height > 0)
        return found!!
    }

    @Test
    fun typingFindsStocksAndTheOverlayButtonAddsOneAndReturns() {
        answers["/rrp_market/mobile/stock/table"] = """{"code":1,"data":[""" +
            """{"code":"600000","name":"浦发银行","secid":"600000.XSHG","pinyin":"PFYH","type":"stock","market":"XSHG"},""" +
            """{"code":"600036","name":"招商银行","secid":"600036.XSHG","pinyin":"ZSYH","type":"stock","market":"XSHG"},""" +
            """{"code":"000001","name":"平安银行","secid":"000001.XSHE","pinyin":"PAYH","type":"stock","market":"XSHE"}]}"""
        // The table must be stored before the page opens; blockingFirst waits for initDb's first
        // value, which must be true.
        assertTrue(ARouter.getInstance().navigation(IStockTableService::class.java).initDb().blockingFirst())

        ARouter.getInstance().build("/stockmarket/timeshare/superpose/search")
            .withString("code", "000001").withString("type", "stock").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().visible().get()

        // 600000 and 600036 start with 600 and 000001 does not, so two results are expected.
        activity.findViewById<DYSearchBar>(R.id.search_bar).editText.setText("600")
        shown(activity, "浦发银行")
        // The second result shows its code with the SH prefix of its XSHG market.
        shown(activity, "SH600036")
        // find searches depth first, so this is the first result's button; the asserts below show
        // that it belongs to 600000.XSHG.
        val button = shown(activity, "叠加")

        button.performClick()
        // Finishing follows the click later, so the test waits before reading the result.
        LocalServer.idleUntil { activity.isFinishing }
        assertTrue("the page did not return to the chart", activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("result", false))
        val superpose = ARouter.getInstance().navigation(TimeShareSuperposeService::class.java)
        // The added overlay is stored under the chart stock's code and type, together with the
        // picked stock's secid.
        assertTrue(superpose.containsRelativeStock("000001", "stock", "600000.XSHG"))
        assertEquals("600000.XSHG", superpose.superposeHistory!!.first().secid)
    }
}
