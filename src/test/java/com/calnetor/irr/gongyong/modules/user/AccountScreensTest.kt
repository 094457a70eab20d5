/*
 * Exercises the account screens, each opened by route against a GyProbe.Server. The server holds
 * the sign-in answers where a signed-in user is needed and an empty map elsewhere, so most tests
 * only check that the expected request path was asked and what the request contains. Form fields
 * are filled through the local type helper and actions go through tap. Each wait polls LocalServer
 * until its condition holds and fails with the list of asked requests. One test opens no screen
 * and instead checks the CurrentUser tenant flag across a sign-out.
 */
package com.calnetor.irr.gongyong.modules.user

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.calnetor.common.LocalServer
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.layOut
import com.calnetor.irr.gongyong.GyProbe.open
import com.calnetor.irr.gongyong.GyProbe.shown
import com.calnetor.irr.gongyong.GyProbe.tap
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser
import com.calnetor.irr.gongyong.modules.user.model.UserLoginBean
import com.google.gson.Gson
import com.calnetor.irr.gongyong.comm.view.DYTitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Login, registration, password reset and change, and the name page: their forms reach the server; a failed login may be sent again, and a sign-out leaves no tenant behind. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class AccountScreensTest {

    @Before
    fun setUp() {
        GyProbe.fresh()
    }

    /**
     * Wraps LocalServer.idleUntil in an assertion whose message is the given reason followed by
     * every request the server was asked, so a timeout shows what was sent.
     */
    private fun GyProbe.Server.waitFor(what: String, done: () -> Boolean) = assertTrue("$what; asked $asked", LocalServer.idleUntil(done))

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun loginSignsInWithTheServedTokenAndTheTitleBarOpensRegistration() {
        GyProbe.Server(GyProbe.signInAnswers()).use { server ->
            val screen = open("/user/login")
            // The register text in the title bar is tapped before the form is filled, and tap
            // reports the route it opened.
            assertEquals("/user/register", tap(shown(screen, screen.getString(R.string.login_register))))
            screen.type(R.id.et_account, "13800000000")
            screen.type(R.id.et_password, "pass1234")
            // Layout gives the login button its width, which the next assertion requires along
            // with the button being enabled by the filled fields.
            layOut(screen)
            val login = screen.findViewById<TextView>(R.id.btn_login)
            assertTrue(login.isEnabled && login.width > 0)
            tap(login)
            server.waitFor("not signed in") { screen.isFinishing }
            assertTrue(CurrentUser.getInstance().isLogin)
            // The finished login screen's result intent must carry is_login_success as true, and
            // the false default makes a missing extra fail.
            assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("is_login_success", false))
        }
    }

    @Test
    fun aFailedLoginLetsTheButtonSendAgain() {
        GyProbe.Server(mapOf()).use { server ->
            val screen = open("/user/login")
            screen.type(R.id.et_account, "13800000000")
            screen.type(R.id.et_password, "pass1234")
            layOut(screen)
            val login = screen.findViewById<TextView>(R.id.btn_login)
            tap(login)
            server.waitFor("no login request") { server.asked.any { it.contains("oauth2/token.json") } }
            // Each poll taps the button again and passes only once at least two token requests
            // have been asked. If the button stays unusable after the first attempt, the count
            // stays at one until the wait times out.
            server.waitFor("no second login request") { tap(login); server.asked.count { it.contains("oauth2/token.json") } >= 2 }
        }
    }

    @Test
    fun aSignedOutTenantLeavesNoTenantBehind() {
        // Saves a user with token t1, marks the account as a tenant through zuHuAccount, clears
        // the user, then saves a user with token t2. isZuHu must then be false, so clearUserInfo
        // has to reset the tenant flag as well.
        CurrentUser.getInstance().saveUserInfo(Gson().fromJson("""{"access_token":"t1"}""", UserLoginBean::class.java))
        CurrentUser.getInstance().setAccountInfo(Gson().fromJson("""{"zuHuAccount":true}""", AccountBean::class.java))
        CurrentUser.getInstance().clearUserInfo()
        CurrentUser.getInstance().saveUserInfo(Gson().fromJson("""{"access_token":"t2"}""", UserLoginBean::class.java))
        assertFalse(CurrentUser.getInstance().isZuHu)
    }

    @Test
    fun registrationSendsTheSmsCodeRequestAndCountsDown() {
        GyProbe.Server(mapOf()).use { server ->
            val screen = open("/user/register")
            screen.type(R.id.et_phoneNumber, "13800000000")
            screen.type(R.id.et_picValidCode, "ab12")
            tap(screen.findViewById(R.id.tv_sendSmsValidCode))
            // The countdown text containing 秒 must appear right after the tap, before the request
            // is confirmed as asked.
            shown(screen, "秒")
            server.waitFor("no SMS request") { server.asked.any { it.contains("regist/sendCodeWithValidate.json") } }
        }
    }

    @Test
    fun resetLooksUpTheAccountOfTheTypedPhone() {
        GyProbe.Server(mapOf()).use { server ->
            val screen = open("/user/reset/password")
            shown(screen, screen.getString(R.string.reset_password))
            screen.type(R.id.et_phoneNumber, "13800000000")
            tap(screen.findViewById(R.id.tv_sendSmsValidCode))
            server.waitFor("no lookup") { server.asked.any { it.contains("password/reset/getUserInfo/noVerifyCode.json") } }
        }
    }

    @Test
    fun changePasswordSendsTheOldAndNewPasswords() {
        GyProbe.Server(GyProbe.signInAnswers()).use { server ->
            server.signIn()
            val screen = open("/user/change/password")
            screen.type(R.id.et_oldPwd, "pass1234")
            screen.type(R.id.et_newPwd, "newpass5678")
            tap(screen.findViewById(R.id.btn_confirm))
            server.waitFor("no change request") { server.asked.any { it.contains("user/password/init/byToken.json") } }
            val sent = server.asked.first { it.contains("user/password/init/byToken.json") }
            // The recorded request must hold both passwords as the oldPassword and newPassword
            // fields, and the assertion message shows the whole recorded request.
            assertTrue(sent, sent.contains("oldPassword=pass1234") && sent.contains("newPassword=newpass5678"))
        }
    }

    @Test
    fun namePageSavesTheTypedName() {
        GyProbe.Server(GyProbe.signInAnswers()).use { server ->
            server.signIn()
            val screen = open("/user/info/update") { withInt("bundle_page_type", 0) }
            shown(screen, screen.getString(R.string.alter_username))
            screen.type(R.id.et_editText, "lisi")
            tap(shown(screen, screen.getString(R.string.save)))
            server.waitFor("no update request") { server.asked.any { it.contains("user/update.json") } }
            val sent = server.asked.first { it.contains("user/update.json") }
            // The typed name must be sent as the nickName field of the update request.
            assertTrue(sent, sent.contains("nickName=lisi"))
        }
    }
}
