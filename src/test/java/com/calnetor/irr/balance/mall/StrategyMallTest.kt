/*
 * Robolectric test that opens the strategy mall activity against a local server answering the
 * strategy list and reserve requests, then follows one strategy from reserving to ordering. Route
 * recording, the router group and the user token are set before the activity is built, and the
 * whole run stays inside the server's use block. The test walks the window's view tree recursively
 * to collect every text view, then waits on the looper until the served name is on screen. From
 * there it checks the card's label and button, taps reserve, and waits for the ReservePromptDialog
 * by its tag. It checks the dialog's texts and their vertical order, taps its button and checks
 * the recorded route, and finally waits for the card's button to change.
 */
package com.calnetor.irr.balance.mall

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.mall.strategy.StrategyMallMainActivity
import com.calnetor.irr.balance.mall.strategy.reserve.ReservePromptDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The strategy mall (/mall/goods/strategy/home): the served strategies are shown as cards with
 * the button of their order state, and reserving one turns it into ordering, whose prompt opens
 * the strategy's goods page.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's height: with this host's tall text lines the reserve prompt needs more than the default 470dp.
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class StrategyMallTest {

    /** The balance service as balance's group table lists it (the table waits on the rest of balance). */
    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Returns the text only after asserting that the view is visible and has a nonzero size, so a
     * view that is in the tree but was never laid out fails here instead of passing on its text
     * alone.
     */
    private fun TextView.shown(): String {
        assertTrue(isShown && width > 0 && height > 0)
        return text.toString()
    }

    /**
     * The served strategy has orderStatus APPOINTMENT, so its card starts with the reserve button,
     * and the reserve answer of true is what moves it on to ordering.
     */
    @Test
    fun aStrategyToReserveIsReservedAndThenOrdered() {
        val app = RuntimeEnvironment.getApplication()
        // Paths are cleared first so that the check on the goods route later sees only clicks made
        // in this test.
        RouteRecorder.paths.clear()
        TestRouter.addGroup(app, RouteRecorder.group)
        // The token is set before the server and activity exist, so it is already in place when
        // the page makes its first request.
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
        LocalServer(mapOf(
            "/rrp_mammon/mobile/strategy/list" to """{"code":1,"data":[{"id":31,"goodsId":310,"name":"稳健轮动策略","tags":["低回撤","周调仓"],
                "summary":"行业轮动，控制回撤","indicatorName":"近一年收益：","indicatorValue":0.182,"benchmark":"沪深300",
                "indicatorValueOverBenchmark":0.091,"orderStatus":"APPOINTMENT"}]}""",
            "/rrp_mammon/mobile/strategy/reserve" to """{"code":1,"data":true}"""
        )).use { server ->
            val activity = Robolectric.buildActivity(StrategyMallMainActivity::class.java).setup().visible().get()
            // The list arrives asynchronously, so the looper is idled until a visible text view
            // holds the served name; reading the tree earlier would find no card.
            LocalServer.idleUntil { activity.window.decorView.texts().any { it.text.toString() == "稳健轮动策略" && it.isShown } }

            // The list request goes out with a domain query parameter; only the path and the
            // parameter name are checked, not its value.
            assertTrue(server.asked.any { it.startsWith("/rrp_mammon/mobile/strategy/list?domain=") })
            val card = activity.window.decorView.texts().first { it.text.toString() == "稳健轮动策略" && it.isShown }
            card.shown()
            // The parent chain is climbed until the view with id cardView, so the lookups below
            // search only this card. If no ancestor has that id, the climb reaches the decor view,
            // whose parent is not a View, and the cast throws.
            var page = card.parent as View
            while (page.id != R.id.cardView) page = page.parent as View
            // The label is built from the served benchmark "沪深300", giving "超越沪深300：".
            assertEquals("超越沪深300：", page.findViewById<TextView>(R.id.tvSurpassLabel).shown())
            val open = page.findViewById<TextView>(R.id.btnOpen)
            // The served orderStatus APPOINTMENT makes this button read 立即预约.
            assertEquals("立即预约", open.shown())

            open.performClick()
            // The click sends the reserve request, and the prompt appears only after that request,
            // so the test waits for the fragment with the ReservePromptDialog tag rather than
            // reading it straight away.
            LocalServer.idleUntil { activity.supportFragmentManager.findFragmentByTag("ReservePromptDialog") != null }
            assertTrue(server.asked.any { it.startsWith("/rrp_mammon/mobile/strategy/reserve") })
            val dialog = activity.supportFragmentManager.findFragmentByTag("ReservePromptDialog") as ReservePromptDialog
            // The prompt reads title, hints, the contact, then its button; its close and code pictures show.
            val prompt = dialog.requireView()
            // Gives a view's top edge in window coordinates, which is index 1 of the array that
            // getLocationInWindow fills, so views can be compared by how far down the prompt they
            // sit.
            val y = { id: Int -> IntArray(2).also { prompt.findViewById<View>(id).getLocationInWindow(it) }[1] }
            assertEquals("预约成功", prompt.findViewById<TextView>(R.id.tvReserveHint1).shown())
            assertEquals("复制", prompt.findViewById<TextView>(R.id.tvCopy).shown())
            assertEquals("立即订购", prompt.findViewById<TextView>(R.id.btnReserve).shown())
            // Compares top edges only: the second hint must sit above the code picture, and the
            // contact line above the order button.
            assertTrue(y(R.id.tvReserveHint2) < y(R.id.ivQRCode) && y(R.id.tvMobile) < y(R.id.btnReserve))
            // Both pictures must be shown with a nonzero size and a drawable set, since an
            // ImageView without a drawable can still take up space.
            listOf(R.id.ivClose, R.id.ivQRCode).map { prompt.findViewById<ImageView>(it) }
                .forEach { assertTrue(it.isShown && it.width > 0 && it.height > 0 && it.drawable != null) }
            // The route is recorded when the click runs, so the check on the next line needs no
            // looper idling.
            dialog.requireView().findViewById<View>(R.id.btnReserve).performClick()
            assertTrue(RouteRecorder.paths.contains("/mall/goods/detail/strategy"))

            // After a successful reserve, the card's button changes to read 立即订购; the wait covers
            // the page reloading or redrawing before that text is visible.
            LocalServer.idleUntil { activity.window.decorView.texts().any { it.text.toString() == "立即订购" && it.isShown } }
            assertTrue(activity.window.decorView.texts().any { it.text.toString() == "立即订购" && it.isShown })
        }
    }
}
