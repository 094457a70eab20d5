package com.calnetor.irr.balance.account

import android.view.View
import android.widget.TextView
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.irr.balance.R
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
 * The wallet page (/balance/pay/account): the served top-up balance and bonus with its expiry, and
 * the top-up button opens the top-up page with the balance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class AccountBalanceTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        Utils.init(app)
        server = LocalServer(mapOf(
            "/rrp_mammon/mobile/wallet/balance" to """{"code":0,"message":"SUCCESS","content":{"deposit":12345,"bonus":500,"expiringDate":"12-31","expiringBonus":200}}"""
        ))
        TestRouter.addGroup(app, RouteRecorder.group)
        RouteRecorder.paths.clear()
    }

    @After
    fun tearDown() {
        server.close()
    }

    private fun View.hasRoom() = isShown && width > 0 && height > 0

    @Test
    fun walletShowsTheServedBalanceAndItsTopUpOpensTheTopUpPage() {
        val activity = Robolectric.buildActivity(AccountBalanceActivity::class.java).setup().get()
        val deposit = activity.findViewById<TextView>(R.id.tv_recharge_account_balance)
        LocalServer.idleUntil { deposit.text.toString() == NumberFormatUtils.number2Round(123.45) }

        assertEquals(NumberFormatUtils.number2Round(123.45), deposit.text.toString())
        assertTrue(deposit.hasRoom())
        val bonus = activity.findViewById<TextView>(R.id.tv_bonus_account_balance)
        assertEquals(NumberFormatUtils.number2Round(5.0), bonus.text.toString())
        val hint = activity.findViewById<TextView>(R.id.tv_expired_hint)
        assertTrue(hint.hasRoom() && hint.text.toString().endsWith("元奖励金将于12-31到期"))

        activity.findViewById<View>(R.id.btn_recharge).performClick()
        assertEquals(listOf("/wallet/recharge"), RouteRecorder.paths.filter { it == "/wallet/recharge" })
    }
}
