/*
 * Signs a user in with a token and an account in setUp and clears it in tearDown, so every test
 * runs signed in. Each test starts the member centre from TestRouter.routed with LocalServer
 * answering member status and info, and rights where served. It waits for served text, then checks
 * texts, visibility, on-screen positions, and the routes or the finish that clicks cause. hintOf
 * serves both hint tests, which differ only in silverMember. The layout test compares window
 * rectangles to check the order of the annual card's and the bounty card's parts.
 */
package com.calnetor.irr.balance.vip

import android.view.View
import android.widget.TextView
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.balance.R
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The member centre ("/mall/vip/center"): the member card shows the level and validity only as the
 * server's member status grants them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class VipCenterTest {

    /**
     * A getter, so each test uses the application Robolectric created for it.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestRouter.addGroup(app, RouteRecorder.group)
        RouteRecorder.paths.clear()
        // Gson builds the beans from JSON, so only access_token, userId and userName come from
        // this data, and every other field is left as Gson creates it.
        User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
        User.setAccountBean(Gson().fromJson("""{"userId":"u-7","userName":"lee"}""", AccountBean::class.java))
    }

    @After
    fun tearDown() {
        // Runs even after a failed test, so no signed-in user carries into the next test.
        User.clear()
    }

    /**
     * silver sets silverMember only, and baseMember is false in both cases; the info body gives
     * authEndDate, goodsId, toolId and minPrice 398.
     */
    private fun answers(silver: Boolean) = mapOf(
        "/rrp_mammon/mobile/member/status" to """{"code":1,"data":{"silverMember":$silver,"baseMember":false}}""",
        "/rrp_mammon/mobile/member/info" to """{"code":1,"data":{"authEndDate":"2027-01-01","goodsId":12,"toolId":3,"minPrice":398}}"""
    )

    /** The member card's hint once it reads [expected] (or after the wait, for the assertion). */
    private fun hintOf(silver: Boolean, expected: String): TextView {
        // use closes the server when hintOf returns, and the hint view keeps the text it already
        // has.
        LocalServer(answers(silver)).use { server ->
            val activity = Robolectric.buildActivity(VipCenterActivity::class.java, TestRouter.routed(app, "/mall/vip/center", null)).setup().visible().get()
            // Drops the routes recorded while the page started, so the caller compares only what
            // its own click records.
            RouteRecorder.paths.clear()
            val hint = activity.findViewById<TextView>(R.id.tv_vip_hint)
            // The wait requires at least two info requests, not just one, as well as the expected
            // text.
            LocalServer.idleUntil { server.asked.count { it.startsWith("/rrp_mammon/mobile/member/info") } >= 2 && hint.text.toString() == expected }
            return hint
        }
    }

    @Test
    fun aSilverMemberSeesTheValidityTheServerGave() {
        // The expected text puts the served authEndDate inside fixed words.
        val expected = "有效期至 2027-01-01，购买后有效期顺延"
        val hint = hintOf(true, expected)
        assertEquals(expected, hint.text.toString())
        assertTrue(hint.isShown && hint.width > 0 && hint.height > 0)
        val benefit = hint.rootView.findViewById<TextView>(R.id.tv_benefit)
        assertEquals("查看已兑换权益", benefit.text.toString())
        benefit.performClick()
        // Compared as a whole list, so exactly one route, the common member page, may be recorded.
        assertEquals(listOf("/mall/vip/common"), RouteRecorder.paths.toList())
    }

    @Test
    fun theSilverPageScrollsToItsServedRightsAndBounty() {
        // In the map sum the right-hand entries win: the info entry is replaced by one carrying a
        // bounty, and the rights endpoint is added.
        val served = answers(true) + mapOf(
            "/rrp_mammon/mobile/member/info" to """{"code":1,"data":{"authEndDate":"2027-01-01","goodsId":12,"toolId":3,
                "bounty":{"type":2,"name":"银卡奖励金","amount":5000}}}""",
            "/rrp_mammon/mobile/member/rights" to """{"code":1,"data":{"rights":[
                {"title":"研报精读","tag":"独享","targetUrl":"/mall/points/home"},{"title":"专属客服"}]}}"""
        )
        LocalServer(served).use { server ->
            val activity = Robolectric.buildActivity(VipCenterActivity::class.java, TestRouter.routed(app, "/mall/vip/center", null)).setup().visible().get()
            val rights = activity.findViewById<View>(R.id.vip_rights_card_view)
            val title = rights.findViewById<TextView>(R.id.tv_title)
            val bounty = activity.findViewById<View>(R.id.silver_reward_gold).findViewById<TextView>(R.id.tv_coupon_name)
            // The title counts the two served rights, and the bounty's name comes from
            // bounty.name.
            LocalServer.idleUntil { title.text.toString() == "银卡会员，拥有2大权益" && bounty.text.toString() == "银卡奖励金" }
            // A silver status must make the rights request carry type=SILVER_MEMBER.
            assertTrue(server.asked.toString(), server.asked.any { it.startsWith("/rrp_mammon/mobile/member/rights?type=SILVER_MEMBER") })
            assertEquals("银卡会员，拥有2大权益", title.text.toString())
            assertEquals("银卡奖励金", bounty.text.toString())
            assertTrue(bounty.isShown && bounty.width > 0 && bounty.height > 0)
            // The card's amount, terms, label and button, from the served bonus.
            val card = activity.findViewById<View>(R.id.silver_reward_gold)
            // The served amount 5000 is expected as "¥50", that is 5000 / 100. The other three
            // texts are fixed strings checked against the card.
            for ((id, text) in listOf(R.id.tv_price to "¥50", R.id.tv_coupon_desc to "全场商品通用，会员期内有效，可与其他优惠券叠加",
                    R.id.tv_coupon_label to "会员专享奖励金", R.id.btn_confirm to "立即领取")) {
                val view = card.findViewById<TextView>(id)
                assertEquals(text, view.text.toString())
                assertTrue(view.isShown && view.width > 0 && view.height > 0)
            }
            // With a silver status, the gold group is gone.
            assertEquals(View.GONE, activity.findViewById<View>(R.id.group_gold).visibility)
            // Row 0 of the rights list has to show the first served right.
            val row = rights.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.common_recyclerview).getChildAt(0)
            val name = row.findViewById<TextView>(R.id.tv_rights_name)
            assertEquals("研报精读", name.text.toString())
            assertTrue(name.isShown && name.width > 0 && name.height > 0 && rights.height > 0)
            // the right's tag stands above its name, not on it
            val bubble = row.findViewById<TextView>(R.id.tv_bubble)
            assertEquals("独享", bubble.text.toString())
            assertTrue(bubble.isShown && bubble.width > 0 && bubble.bottom <= name.top)
            // Cleared again so that only the row's route is compared.
            RouteRecorder.paths.clear()
            row.performClick()
            // The right's targetUrl is routed exactly as served.
            assertEquals(listOf("/mall/points/home"), RouteRecorder.paths.toList())

            val bar = activity.findViewById<com.calnetor.common_view.widget.DYTitleBar>(R.id.title_bar)
            assertEquals("会员中心", bar.titleText)
            assertTrue(bar.titleTextView.width > 0 && bar.leftButton.isShown && bar.leftButton.width > 0)
            // The title bar's left button finishes the activity.
            bar.leftButton.performClick()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun theAnnualCardLiesOnItsBackgroundAndTheBountyReadsFromItsLabelToItsButton() {
        // This info variant adds toolName and minPrice 39800, and the annual card's name is
        // expected as toolName followed by the member word.
        val served = answers(true) + mapOf(
            "/rrp_mammon/mobile/member/info" to """{"code":1,"data":{"authEndDate":"2027-01-01","goodsId":12,"toolId":3,
                "toolName":"银卡","minPrice":39800,"bounty":{"type":2,"name":"银卡奖励金","amount":5000}}}"""
        )
        LocalServer(served).use {
            val activity = Robolectric.buildActivity(VipCenterActivity::class.java, TestRouter.routed(app, "/mall/vip/center", null)).setup().visible().get()
            val annual = activity.findViewById<View>(R.id.annual_card_view)
            val bounty = activity.findViewById<View>(R.id.silver_reward_gold)
            // Builds a Rect from getLocationInWindow plus the view's width and height, so that
            // views under different parents are compared in the same coordinates.
            fun box(card: View, id: Int) = card.findViewById<View>(id).let { v ->
                IntArray(2).also { v.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
            }
            LocalServer.idleUntil {
                annual.findViewById<TextView>(R.id.tv_vip_name).text.toString() == "银卡会员" &&
                    bounty.findViewById<TextView>(R.id.tv_coupon_name).text.toString() == "银卡奖励金"
            }
            // The annual card: the background under the whole card, the logo and name, the price,
            // the button on the price's right, the agreement last.
            val bg = annual.findViewById<View>(R.id.iv_bg)
            // left and top are relative to the parent, so the check below means the background
            // fills its parent card exactly.
            val card = bg.parent as View
            assertTrue(bg.width == card.width && bg.height == card.height && bg.left == 0 && bg.top == 0)
            assertTrue(bg.height > 0 && bg.background != null)
            val logo = box(annual, R.id.iv_vip_logo)
            val name = box(annual, R.id.tv_vip_name)
            val price = box(annual, R.id.tv_price)
            val button = box(annual, R.id.btn_confirm)
            // The message lists all four rectangles if the order fails: logo left of the name and
            // above the price, price left of the button.
            assertTrue("$logo $name $price $button", logo.right <= name.left && logo.bottom <= price.top && price.right <= button.left)
            // The agreement's top must lie below the lower of the price's and the button's
            // bottoms.
            assertTrue(box(annual, R.id.tv_service_agreement).top >= maxOf(price.bottom, button.bottom))
            // The bounty: the label on top, the amount left of its name and terms, the button last.
            val label = box(bounty, R.id.tv_coupon_label)
            val amount = box(bounty, R.id.tv_price)
            val title = box(bounty, R.id.tv_coupon_name)
            val terms = box(bounty, R.id.tv_coupon_desc)
            val take = box(bounty, R.id.btn_confirm)
            // Label above the amount, amount left of the name, name above the terms, and both the
            // name and the terms left of the button.
            assertTrue("$label $amount $title $terms $take", label.bottom <= amount.top && amount.right <= title.left &&
                title.bottom <= terms.top && title.right <= take.left && terms.right <= take.left)
        }
    }

    @Test
    fun withoutTheServersGrantTheCardOffersMembership() {
        val expected = "成为会员，享受独家权益"
        val hint = hintOf(false, expected)
        assertEquals(expected, hint.text.toString())
        // Without the member grant, the benefit entry still routes to the same common member page.
        hint.rootView.findViewById<View>(R.id.tv_benefit).performClick()
        assertEquals(listOf("/mall/vip/common"), RouteRecorder.paths.toList())
    }
}
