/*
 * Tests the two wallet pages and the pages they open, each against a local server that answers
 * fixed JSON per request path. Served amounts are in hundredths, so a served 12345 is shown as
 * 123.45. Each test starts with the default answers from setUp, and a test that needs other
 * answers closes that server and starts its own. Route taps are read from RouteRecorder. Started
 * pages come from the next intent the app sent, so each later page gets the exact intent its
 * wallet built. Network results arrive asynchronously, so every check on served data first waits
 * in LocalServer.idleUntil.
 */
package com.calnetor.irr.balance.account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.my.pay.account.AccountBalanceActivity as MyWalletActivity
import com.calnetor.irr.my.pay.bonus.BonusMainActivity
import com.calnetor.irr.my.pay.recharge.RechargeActivity
import com.calnetor.irr.my.pay.recharge.record.RechargeRecordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The wallet page (/balance/pay/account): the served top-up balance and bonus with its expiry, and
 * the top-up button opens the top-up page with the balance; the my wallet (/rrpmy/pay/account) too,
 * whose 明细 and 充值 open the bonus account and the top-up page, and whose running cashback's 提现
 * opens its page, and the top-up's records their served rows; both wallets show the cashback of one answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class AccountBalanceTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Reassigned by tests that need other answers; tearDown closes whichever server is current at
     * that point.
     */
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        // Runs before any page is built so that pages reading Utils find it set up.
        Utils.init(app)
        // Default answers. Deposit 12345 and bonus 500 show as 123.45 and 5.00, cashback available
        // 250 shows as 2.5, and the two top-ups of 30000 and 5000 show as 300 and 50.
        server = LocalServer(mapOf(
            "/rrp_mammon/mobile/wallet/balance" to """{"code":0,"message":"SUCCESS","content":{"deposit":12345,"bonus":500,"expiringDate":"12-31","expiringBonus":200}}""",
            "/rrp_mammon/mobile/wallet/cashback" to """{"message":"SUCCESS","content":{"totalWithdrawal":1500,"available":250,"balance":800}}""",
            "/rrp_mammon/mobile/wallet/recharge/list" to """{"message":"SUCCESS","content":[
                {"uuid":"R-1001","price":30000,"payType":"ALIPAY","payTime":1765700000000},{"uuid":"R-1002","price":5000,"payType":"WXPAY","payTime":1765600000000}]}"""
        ))
        // Registers the recording route group and empties its list, so each test sees only the
        // routes it caused itself.
        TestRouter.addGroup(app, RouteRecorder.group)
        RouteRecorder.paths.clear()
    }

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * True only when the view is on screen and laid out with a non-zero size; text alone would
     * pass a hidden or collapsed view.
     */
    private fun View.hasRoom() = isShown && width > 0 && height > 0

    @Test
    fun walletShowsTheServedBalanceAndItsTopUpOpensTheTopUpPage() {
        // This is the balance package's own AccountBalanceActivity. The my wallet used below is
        // the other class, imported under the alias MyWalletActivity.
        val activity = Robolectric.buildActivity(AccountBalanceActivity::class.java).setup().get()
        val deposit = activity.findViewById<TextView>(R.id.tv_recharge_account_balance)
        // The wait's result is not checked, so the next line asserts the same text again to fail
        // when the answer never came.
        LocalServer.idleUntil { deposit.text.toString() == NumberFormatUtils.number2Round(123.45) }

        assertEquals(NumberFormatUtils.number2Round(123.45), deposit.text.toString())
        assertTrue(deposit.hasRoom())
        assertEquals("我的钱包", activity.findViewById<DYTitleBar>(R.id.common_title_bar).titleText)
        val bonus = activity.findViewById<TextView>(R.id.tv_bonus_account_balance)
        assertEquals(NumberFormatUtils.number2Round(5.0), bonus.text.toString())
        val hint = activity.findViewById<TextView>(R.id.tv_expired_hint)
        assertTrue(hint.hasRoom() && hint.text.toString().endsWith("元奖励金将于12-31到期"))
        // The cashback amounts come from the answer the my wallet asks for.
        val has = activity.findViewById<TextView>(R.id.tv_has_cashback)
        // The cashback comes from a separate request, so it needs its own wait after the balance
        // has shown.
        LocalServer.idleUntil { has.text.isNotEmpty() }
        assertEquals("￥" + NumberFormatUtils.anyNumber2StringWithUnitCheckNull(2.5), has.text.toString())

        activity.findViewById<View>(R.id.btn_recharge).performClick()
        // Filtering to the exact path checks that the button opened it once, whatever other routes
        // were recorded.
        assertEquals(listOf("/wallet/recharge"), RouteRecorder.paths.filter { it == "/wallet/recharge" })
    }

    @Test
    fun theMyWalletCaptionsItsValuesKeepsTheHiddenCashbackOutOfSightAndOpensTheOrders() {
        // Built through the router for its path with no extras, and made visible so that isShown
        // and layout sizes mean something.
        val activity = Robolectric.buildActivity(MyWalletActivity::class.java, TestRouter.routed(app, "/rrpmy/pay/account", null)).setup().visible().get()
        val has = activity.findViewById<TextView>(R.id.tv_has_cashback)
        LocalServer.idleUntil { has.text.isNotEmpty() }
        // The served cashback stays in its card, hidden while no cashback activity runs.
        assertTrue(has.text.startsWith("￥"))
        // The default answers have no activity info path, so no cashback activity is running and
        // the card stays gone even though its text is filled.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cv_my_cashback).visibility)
        assertFalse(has.isShown)

        val bar = activity.findViewById<DYTitleBar>(R.id.common_title_bar)
        assertEquals("我的钱包", bar.titleText)
        assertTrue(bar.leftButton.hasRoom())
        for ((id, text) in listOf(R.id.btn_recharge to "充值", R.id.btn_bonus to "明细")) {
            val button = activity.findViewById<TextView>(id)
            assertEquals(text, button.text.toString())
            assertTrue(button.hasRoom())
        }
        // The balance's caption is the first child of the layout that holds the balance figure.
        val balance = activity.findViewById<View>(R.id.tv_recharge_account_balance).parent as ViewGroup
        assertEquals("充值余额(元)", (balance.getChildAt(0) as TextView).text.toString())

        activity.findViewById<View>(R.id.cv_my_order).performClick()
        assertTrue(RouteRecorder.paths.contains("/wallet/orderlist"))
    }

    /** The page that a tap on the my wallet's button starts. */
    private fun MyWalletActivity.open(button: Int): android.content.Intent {
        // The wallet starts its page through the shadow application, and the intent it sent is
        // what the caller passes on to build that page.
        findViewById<View>(button).performClick()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun theMyWalletsDetailOpensTheBonusAccountWithTheServedBonusAndItsRecords() {
        // This test uses a balance answer without expiry fields, plus one bonus record.
        server.close()
        server = LocalServer(mapOf(
            "/rrp_mammon/mobile/wallet/balance" to """{"message":"SUCCESS","content":{"deposit":12345,"bonus":500}}""",
            "/rrp_mammon/mobile/wallet/bonus/list" to """{"message":"SUCCESS","content":[
                {"note":"新人奖励","initAmount":1000,"amount":600,"expiresOn":"2099-12-31","groupDisplay":"全场"}]}"""
        ))
        val wallet = Robolectric.buildActivity(MyWalletActivity::class.java, TestRouter.routed(app, "/rrpmy/pay/account", null)).setup().get()
        val activity = Robolectric.buildActivity(BonusMainActivity::class.java, wallet.open(R.id.btn_bonus)).setup().visible().get()
        val balance = activity.findViewById<TextView>(R.id.tv_balance)
        val pager = activity.findViewById<ViewGroup>(R.id.modulecommon_tab_viewpage)
        // Looks only inside the pager, because the activity's own tv_title holds the page title
        // checked below.
        fun note(): TextView? = pager.findViewById<TextView>(R.id.tv_title)?.takeIf { it.text.toString() == "新人奖励" }
        // The balance and the list come from two requests, so the wait covers both. Bonus 500
        // gives ￥5.00.
        LocalServer.idleUntil { balance.text.toString() == "￥5.00" && note()?.hasRoom() == true }

        assertEquals("￥5.00", balance.text.toString())
        assertTrue(balance.hasRoom())
        assertEquals("奖励金账户", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(note()!!.hasRoom())
        val row = note()!!.parent as View
        // The row shows the remaining amount 600 as ￥6.00, not the initial 1000.
        assertEquals("￥6.00", row.findViewById<TextView>(R.id.tv_balance).text.toString())
        // The served groupDisplay gets 可用 appended.
        assertEquals("全场可用", row.findViewById<TextView>(R.id.tv_usage).text.toString())
    }

    @Test
    fun theMyWalletsTopUpOpensTheTopUpPageWithTheServedDepositAndItsPresets() {
        val wallet = Robolectric.buildActivity(MyWalletActivity::class.java, TestRouter.routed(app, "/rrpmy/pay/account", null)).setup().get()
        val activity = Robolectric.buildActivity(RechargeActivity::class.java, wallet.open(R.id.btn_recharge)).setup().visible().get()
        val balance = activity.findViewById<TextView>(R.id.tv_balance)
        // Uses the default deposit of 12345, shown with the currency sign and two decimals.
        LocalServer.idleUntil { balance.text.toString() == "￥123.45" }

        assertEquals("￥123.45", balance.text.toString())
        assertTrue(balance.hasRoom())
        assertEquals("充值账户余额", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        val confirm = activity.findViewById<TextView>(R.id.btn_recharge)
        // Tapping the 300 preset renames the confirm button with that amount.
        activity.findViewById<View>(R.id.tv_recharge_300).performClick()
        assertEquals("确认充值 ￥300.00", confirm.text.toString())
        assertTrue(confirm.hasRoom() && activity.findViewById<View>(R.id.tv_recharge_300).hasRoom())
        val records = activity.findViewById<TextView>(R.id.tv_jump)
        assertEquals("查看充值记录", records.text.toString())
        assertTrue(records.hasRoom())
        records.performClick()
        assertTrue(RouteRecorder.paths.contains("/wallet/recharge/record"))

        // The record page lists the served top-ups, a row each, under its bar.
        val record = Robolectric.buildActivity(RechargeRecordActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        val list = record.findViewById<RecyclerView>(R.id.common_recyclerview)
        // Two served records give two rows. Waiting on the child count means the adapter has laid
        // them out.
        LocalServer.idleUntil { list.childCount == 2 }
        assertEquals("充值记录", record.findViewById<DYTitleBar>(R.id.common_title_bar).titleText)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("支付宝充值", "微信充值"), rows.map { it.findViewById<TextView>(R.id.tv_name).text.toString() })
        // Prices 30000 and 5000 become +￥300 and +￥50, without decimals, unlike the balances.
        assertEquals(listOf("+￥300", "+￥50"), rows.map { it.findViewById<TextView>(R.id.tv_money).text.toString() })
        // Rows keep the served order, so the second row carries the second uuid.
        assertEquals("R-1002", rows[1].findViewById<TextView>(R.id.tv_number).text.toString())
        assertTrue(rows.all { row -> listOf(R.id.tv_name, R.id.tv_money, R.id.tv_number, R.id.tv_date).all { row.findViewById<View>(it).hasRoom() } })
    }

    /** A passed amount is shown rounded up, and the confirm button names that amount, not the 100 preset. */
    @Test
    fun aPassedTopUpAmountIsTheOneTheConfirmButtonNames() {
        // A money extra of 12.3 is passed through the router's bundle.
        val intent = TestRouter.routed(app, "/wallet/recharge", android.os.Bundle().apply { putDouble("money", 12.3) })
        val activity = Robolectric.buildActivity(RechargeActivity::class.java, intent).setup().visible().get()
        assertEquals("13", activity.findViewById<TextView>(R.id.tv_recharge_custom).text.toString())
        assertEquals("确认充值 ￥13.00", activity.findViewById<TextView>(R.id.btn_recharge).text.toString())
    }

    @Test
    fun theTopUpRecordsSayThereAreNoneWhenTheServedListIsEmpty() {
        server.close()
        // Only the record list is served, and it is empty.
        server = LocalServer(mapOf("/rrp_mammon/mobile/wallet/recharge/list" to """{"message":"SUCCESS","content":[]}"""))
        val record = Robolectric.buildActivity(RechargeRecordActivity::class.java, TestRouter.routed(app, "/wallet/recharge/record", null)).setup().visible().get()
        val tip = record.findViewById<View>(R.id.common_status_view).findViewById<TextView>(R.id.tv_content)
        // Requiring a request first means the tip is checked only after the empty answer came
        // back, not while the page is still idle before asking.
        assertTrue(LocalServer.idleUntil { server.asked.isNotEmpty() && tip.text.toString() == "暂无充值记录" && tip.hasRoom() })
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun aRunningCashbackShowsItsCardWhoseWithdrawOpensItsPageAndItStaysOnComingBack() {
        // The activity started a minute ago and ends a day from now (60000 and 86400000 ms), so it
        // counts as running.
        val now = System.currentTimeMillis()
        server.close()
        server = LocalServer(mapOf(
            "/rrp_mammon/mobile/wallet/cashback" to """{"message":"SUCCESS","content":{"totalWithdrawal":1500,"available":250,"balance":800}}""",
            "/rrp_mammon/mobile/activity/infos" to """{"code":1,"data":{"cashbackActivity":{"id":"c1","startTime":${now - 60_000},
                "endTime":${now + 86_400_000},"tag":"双十一返现","jumpUrl":"https://h5.example/cashback/withdraw"}}}"""
        ))
        val controller = Robolectric.buildActivity(MyWalletActivity::class.java, TestRouter.routed(app, "/rrpmy/pay/account", null)).setup().visible()
        val activity = controller.get()
        val card = activity.findViewById<View>(R.id.cv_my_cashback)
        val withdraw = activity.findViewById<View>(R.id.tv_withdraw_cashback)
        LocalServer.idleUntil { card.visibility == View.VISIBLE && withdraw.hasRoom() }
        assertTrue(withdraw.hasRoom())

        withdraw.performClick()
        // The message lists every recorded route if the withdraw path is missing.
        assertTrue(RouteRecorder.paths.toString(), RouteRecorder.paths.contains("/cashback/withdraw"))

        // Coming back asks again; once the answer is shown again the card stays.
        val title = activity.findViewById<TextView>(R.id.tv_title_cashback)
        // Clearing the title makes the wait below pass only once the resumed page has drawn it
        // again from a new answer.
        title.text = ""
        controller.pause().resume()
        LocalServer.idleUntil { title.text.toString() == "双十一返现" }
        // Keeps idling a while after the title shows, so that a later hide of the card would be
        // caught by the check below.
        LocalServer.idleFor(300)
        assertEquals(View.VISIBLE, card.visibility)
    }
}
