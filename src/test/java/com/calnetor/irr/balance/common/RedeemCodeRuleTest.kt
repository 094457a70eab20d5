/*
 * Tests the redeem code action that ClipboardActionFactory gives for TypeEnum.REDEEM_CODE. action
 * returns true for text it takes as a code and false otherwise. Texts it takes are checked with a
 * local server open, because a taken code leads to a status request. Another test shows the redeem
 * dialog through RedeemCodeWindowHandler with a logged-in user. It taps the dialog's button and
 * expects CouponMainActivity to start once the redeem answer comes.
 */
package com.calnetor.irr.balance.common

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.balance.common.clipboard.ClipboardActionFactory
import com.calnetor.irr.balance.common.clipboard.TypeEnum
import com.calnetor.irr.balance.common.clipboard.redeemcode.RedeemCodeWindowHandler
import com.calnetor.irr.balance.coupon.main.CouponMainActivity
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance_api.RedeemCodeStatusEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The copied redeem code rule: twelve lower-case letters and digits, alone, in brackets, or in
 * brackets inside other text; the code's dialog redeems it and opens the coupons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class RedeemCodeRuleTest {

    /**
     * The !! fails when the test object is built if the factory has no action for this type.
     */
    private val action = ClipboardActionFactory.obtainAction(TypeEnum.REDEEM_CODE)!!

    @Test
    fun aCodeIsTakenAloneInBracketsOrInsideText() {
        // A taken code's status is asked of the server on this machine.
        LocalServer(emptyMap()).use {
            // The same code is taken bare, bracketed, and bracketed after other text.
            assertTrue(action.action(TypeEnum.REDEEM_CODE, "2hmwa88g7m4h"))
            assertTrue(action.action(TypeEnum.REDEEM_CODE, "[2hmwa88g7m4h]"))
            assertTrue(action.action(TypeEnum.REDEEM_CODE, "情人节快乐！[2hmwa88g7m4h]"))
        }
    }

    @Test
    fun redeemingTheCodeInItsDialogOpensTheCoupons() {
        val app = RuntimeEnvironment.getApplication()
        TestRouter.init(app)
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
        // Only the redeem request carrying this code as its query has an answer.
        val server = LocalServer(mapOf("/rrp_mammon/mobile/coupon/redeem?code=2hmwa88g7m4h" to """{"code":0}"""))
        try {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
            // The handler is given the REDEEM_SUCCEED status, and the dialog it shows is found
            // below by its tag.
            RedeemCodeWindowHandler("2hmwa88g7m4h", RedeemCodeStatusEnum.REDEEM_SUCCEED).onShow(host)
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = host.supportFragmentManager.findFragmentByTag("RedeemCodeDialog")!!.requireView()
            val button = dialog.findViewById<TextView>(R.id.btn_check)
            assertEquals("立即兑换", button.text.toString())

            button.performClick()
            var started: Intent? = null
            // nextStartedActivity removes the intent it returns, so the intent is kept in started
            // as soon as one shows up.
            LocalServer.idleUntil { started = shadowOf(app).nextStartedActivity; started != null }
            assertEquals(server.asked.toString(), CouponMainActivity::class.java.name, started?.component?.className)
        } finally {
            // Closed and logged out in finally, so a failed assert leaves no server or token for
            // later tests.
            server.close()
            User.clear()
        }
    }

    @Test
    fun otherTextIsNoCode() {
        // Upper case, eleven characters, a code after other text without brackets, and blanks are
        // all refused.
        assertFalse(action.action(TypeEnum.REDEEM_CODE, "2HMWA88G7M4H"))
        assertFalse(action.action(TypeEnum.REDEEM_CODE, "2hmwa88g7m4"))
        assertFalse(action.action(TypeEnum.REDEEM_CODE, "情人节快乐！2hmwa88g7m4h"))
        assertFalse(action.action(TypeEnum.REDEEM_CODE, "  "))
    }
}
