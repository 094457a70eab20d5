/*
 * Runs HighPointActivity against a LocalServer that is filled from answers(url). The agreement
 * text appears first in a dialog. Agreeing leads to the home data, shown as a header row with
 * banners and icons and one row per section. Taps go through the RouteRecorder group, which is
 * cleared before each test, so the opened paths can be compared in order. Once a first page has
 * been agreed to, a second page asks only for home. Closing the dialog without agreeing finishes
 * the page, and the module's start activity must lay out its content.
 */
package com.calnetor.modulehighpoint

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The high-end page: the qualified-investor promise first, then its banners, icons and product
 * sections from the server.
 */
@RunWith(RobolectricTestRunner::class)
// A phone of common size: the header (banners and icons) leaves room for the first section.
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class HighPointScreensTest {

    /** The server's answers; its banner's image at url, the test's server. */
    private fun answers(url: String) = mapOf(
        "/rrp_highend/mobile/highend/agreement" to """{"code":1,"data":"仅向合格投资者提供"}""",
        "/rrp_highend/mobile/highend/home" to """{"code":1,"data":{
            "topBanners":[{"imageUrl":"$url/1.png","jumpUrl":"/highend/banner"}],
            "bottomBanners":[{"productName":"稳健二号","showValueStr":"4.10%","showValue":4.1,"buttonMark":"购买"}],
            "icons":[{"name":"私募","jumpUrl":"/highend/private"}],
            "sections":[{"title":"稳健精选","moreLink":"/highend/more","productList":[{"productId":"P1","productName":"稳健一号",
                "showValueStr":"5.20%","showValue":5.2,"holdingPeriod":180,"startBuyMoney":1000000,"riskLevel":3}]}]}}"""
    )

    @Before
    fun setUp() {
        // Registers the recorder's route group, so that navigations from taps end up in
        // RouteRecorder.paths.
        TestRouter.addGroup(RuntimeEnvironment.getApplication(), RouteRecorder.group)
        // The recorded paths are shared, so they are cleared before each test.
        RouteRecorder.paths.clear()
    }

    private fun laidOut(view: View) = view.isShown && view.width > 0 && view.height > 0

    /**
     * Depth-first: the view itself comes before its children, and children come in child order.
     */
    private fun <T : View> find(root: View, type: Class<T>): List<T> =
        if (type.isInstance(root)) listOf(type.cast(root)!!)
        else if (root is ViewGroup) (0 until root.childCount).flatMap { find(root.getChildAt(it), type) } else emptyList()

    @Test
    fun agreedPromiseShowsTheProductsAndTheirTapsOpenThem() {
        // The server passes its own URL into answers, so the banner image is served from it too;
        // use closes the server at the end.
        LocalServer(::answers).use { server ->
            val activity = Robolectric.buildActivity(HighPointActivity::class.java).setup().visible().get()
            LocalServer.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("仅向合格投资者提供", dialog.findViewById<TextView>(R.id.dialog_message).text.toString())
            dialog.findViewById<View>(R.id.dialog_btn_positive).performClick()

            val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
            // Two rows: the header and the first section; the screen size in Config leaves room
            // for both.
            LocalServer.idleUntil { list.childCount == 2 }
            // On failure, the message lists what the server was asked.
            assertEquals(server.asked.toString(), 2, list.childCount)
            assertFalse(activity.isFinishing)
            val product = list.getChildAt(1).findViewById<TextView>(R.id.tv_fund_title)
            assertEquals("稳健一号", product.text.toString())
            assertTrue(laidOut(product))
            val rate = list.getChildAt(1).findViewById<TextView>(R.id.tv_fund_rate)
            assertEquals("5.20%", rate.text.toString())
            assertEquals(Color.parseColor("#ff4040"), rate.currentTextColor)
            // holdingPeriod 180 shows as "180天", startBuyMoney 1000000 as "100万起", riskLevel 3 as
            // "中风险", all joined by ｜.
            assertEquals("180天｜100万起｜中风险", list.getChildAt(1).findViewById<TextView>(R.id.tv_fund_type_des).text.toString())
            assertEquals("稳健精选", list.getChildAt(1).findViewById<TextView>(R.id.tv_title).text.toString())
            // The icon is found by its text inside the header row; single() fails if the text is
            // missing or appears twice.
            val icon = find(list.getChildAt(0), TextView::class.java).single { it.text.toString() == "私募" }
            assertTrue(laidOut(icon))

            (product.parent as View).performClick()
            (icon.parent as View).performClick()
            list.getChildAt(1).findViewById<View>(R.id.tv_more).performClick()
            // The product opens /highend/detail, while the icon and the more link open the jumpUrl
            // and moreLink from the answer.
            assertEquals(listOf("/highend/detail", "/highend/private", "/highend/more"), RouteRecorder.paths)
            // the page's own requests (its banner's image comes from the same server)
            fun pageAsked() = server.asked.filterNot { it.endsWith(".png") }
            // Agreement first, then home, each asked once.
            assertEquals(listOf("/rrp_highend/mobile/highend/agreement", "/rrp_highend/mobile/highend/home"), pageAsked())

            // The promise is kept: the page opens again without asking.
            Robolectric.buildActivity(HighPointActivity::class.java).setup().visible()
            // A third request that is home alone shows that the agreement was not asked for again.
            LocalServer.idleUntil { pageAsked().size == 3 }
            assertEquals("/rrp_highend/mobile/highend/home", pageAsked().last())
        }
    }

    @Test
    fun closingThePromiseWithoutAgreeingClosesThePage() {
        LocalServer(::answers).use {
            val activity = Robolectric.buildActivity(HighPointActivity::class.java).setup().visible().get()
            LocalServer.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            // The close button, not the positive one.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_close_btn).performClick()
            LocalServer.idleUntil { activity.isFinishing }
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun moduleStartScreenOpens() {
        val activity = Robolectric.buildActivity(RobotFundModuleMainActivity::class.java).setup().visible().get()
        // The first child of the content view must have a size once the activity is visible.
        assertTrue(laidOut(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)))
    }
}
