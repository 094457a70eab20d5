/*
 * Exercises the signed-in user's cloud pages and dialogs under Robolectric against a JDK
 * HttpServer. The server answers known gateway paths with fixed JSON and every other path with
 * 404. setUp starts the server, points the gateway at it, signs in a user whose account matches
 * the served one, registers the dycloud routes and initialises tracking. tearDown clears the user
 * and gateway and stops the server. Each request is logged with its decoded body, so tests can
 * check both which paths a page asked and the fields it sent, and layout checks compare the window
 * rows each view covers.
 */
package com.calnetor.rrp.cloud

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$deregister`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$dycloud`
import com.calnetor.common.Config
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.my.user.bind.MobileBindActivity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.iia.module_common.base.ActivityLifecycle
import com.calnetor.iia.module_common.privacy.AppPrivacyManager
import com.calnetor.iia.module_common.view.button.SwitchButton
import com.calnetor.rrp.cloud.user.browse.BrowseSettingActivity
import com.calnetor.rrp.cloud.user.privacy.PrivacyDialogFragment
import com.calnetor.rrp.cloud.user.privacy.UserStayDialogFragment
import com.calnetor.irr.my.user.common.utils.SmsTimerUtils
import com.calnetor.rrp.cloud.user.deregister.DeregisterActivity
import com.calnetor.rrp.cloud.user.deregister.DeregisterNoticeActivity
import com.calnetor.rrp.cloud.user.password.PasswordResetActivity
import org.robolectric.shadows.ShadowDialog
import com.calnetor.rrp.cloud.common.LoginServiceImpl
import com.calnetor.rrp.cloud.user.info.UserInfoActivity
import com.calnetor.rrp.cloud.user.privacy.update.PrivacyRetainDialog
import com.calnetor.rrp.cloud.user.privacy.update.PrivacyUpdateDialog
import com.calnetor.rrp.cloud.user.privacy.update.PrivacyUpdateHelper
import com.calnetor.rrp.cloud.user.security.AccountSecurityActivity
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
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
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The signed-in user's cloud pages, opened by their cloud routes: the profile loads from the
 * user service and saves an edit; account security shows the bound mobile and opens the bind page.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = ModuleCommonTestApp::class)
class CloudAccountTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    /**
     * One entry per request: the URI, a space, then the URL-decoded request body. A request with
     * no body therefore ends with the space.
     */
    private val asked = ConcurrentLinkedQueue<String>()

    /**
     * Served for the account path and also set as the signed-in account in setUp, so the masked
     * mobile and principalName agree wherever a page reads them.
     */
    private val account = """{"userId":"u-7","user":{"principalName":"analyst01"},
        "personalUser":{"passportInfo":{"mobile":"138****0000","hasPassword":true}}}"""

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // The root context receives every path, and the path alone, without its query, picks the
        // answer.
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // URLDecoder turns %XX escapes and + back into text, so Chinese field values can be
            // matched as typed.
            asked.add(exchange.requestURI.toString() + " " + URLDecoder.decode(body, "UTF-8"))
            val answer = when (exchange.requestURI.path) {
                "/usermaster/user/account.json" -> account
                "/usermaster/user/profile/v2.json" -> """{"code":0,"data":{"nickName":"老张","famous":"半导体","gender":"男"}}"""
                "/usermaster/user/profile/v2/update.json" -> """{"code":0}"""
                "/usermaster/sms/slider.json", "/usermaster/user/deregister.json" -> """{"code":0}"""
                "/rrp_mammon/mobile/whitelist/privacy/update" -> """{"code":0,"data":{"version":3,"tips":"新增了行情授权条款"}}"""
                else -> null
            }
            // An unknown path gets an empty body with status 404. Known paths get 200 and their
            // JSON encoded as UTF-8.
            val bytes = (answer ?: "").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The gateway base uses the port the system picked for port 0.
        Config.INSTANCE.setGateWayBaseUrl("http://localhost:${server.address.port}")
        User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
        User.setAccountBean(Gson().fromJson(account, AccountBean::class.java))
        // Registers the dycloud route group so open can resolve the cloud routes.
        TestRouter.addGroup(app, `ARouter$$Group$$dycloud`())
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
    }

    @After
    fun tearDown() {
        User.clear()
        Config.INSTANCE.setGateWayBaseUrl(null)
        server.stop(0)
    }

    /**
     * Opens the page behind a route. Navigation only records the intent, so the class is loaded
     * from its component name and Robolectric builds and sets up that activity with the intent's
     * extras.
     */
    private fun open(path: String): Activity {
        ARouter.getInstance().build(path).navigation()
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * True only for a view that is shown and laid out with a non-zero width and height.
     */
    private fun View.hasRoom() = isShown && width > 0 && height > 0

    @Test
    fun profileShowsTheServersProfileAndSavesAnEdit() {
        val activity = open("/dycloud/info/edit/v2") as UserInfoActivity
        val nickName = activity.findViewById<EditText>(R.id.edt_nick_name)
        // Waits for the nickname from the profile response to fill the field.
        idleUntil { nickName.text.toString() == "老张" }

        assertEquals("老张", nickName.text.toString())
        assertTrue(nickName.hasRoom())
        assertEquals("半导体", activity.findViewById<EditText>(R.id.edt_good_at).text.toString())
        assertEquals("男", activity.findViewById<TextView>(R.id.tv_sexual_selection).text.toString())
        // The profile request is the first the page makes, and it carries the principalName of the
        // signed-in account.
        assertTrue(asked.first().startsWith("/usermaster/user/profile/v2.json?app=nrrp&principalName=analyst01"))

        nickName.setText("老李")
        val done = activity.titleBar.rightButton
        assertEquals(View.VISIBLE, done.visibility)
        User.setAccountBean(null) // the save fetches the account again
        done.performClick()
        // The wait ends only after the page finishes and the account has been fetched again from
        // the account path.
        idleUntil { activity.isFinishing && User.getAccountBean() != null }

        // The last update request holds both the edited nickname and the unchanged famous field,
        // so the save sends the whole profile.
        val update = asked.last { it.startsWith("/usermaster/user/profile/v2/update.json") }
        assertTrue(update.contains("nickName=老李") && update.contains("famous=半导体"))
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun accountSecurityShowsTheBoundMobileAndOpensTheBindPage() {
        val activity = open("/dycloud/account/security")
        idleUntil { activity.findViewById<TextView>(R.id.tvMobile).text.toString() == "138****0000" }

        val mobile = activity.findViewById<TextView>(R.id.tvMobile)
        assertEquals("138****0000", mobile.text.toString())
        assertTrue(mobile.hasRoom())
        // The account has a mobile and hasPassword true, and the page shows the mobile as bound
        // and offers a reset.
        assertEquals("已绑定", activity.findViewById<TextView>(R.id.tvBindStatus).text.toString())
        assertEquals("重置密码", activity.findViewById<TextView>(R.id.btnResetPwd).text.toString())

        // Tapping the mobile row starts MobileBindActivity from the application. The intent is
        // taken back here.
        activity.findViewById<View>(R.id.bindMobileLayout).performClick()
        val bind = shadowOf(app).nextStartedActivity
        assertEquals(MobileBindActivity::class.java.name, bind.component!!.className)
        // The bind page shows the bound number.
        val bindPage = Robolectric.buildActivity(MobileBindActivity::class.java, bind).setup().get()
        // Runs pending main-thread work so the bind page has filled in the mobile.
        shadowOf(Looper.getMainLooper()).idle()
        val bound = bindPage.findViewById<TextView>(R.id.tv_mobile)
        assertEquals("138****0000", bound.text.toString())
        assertTrue(bound.hasRoom())
    }

    @Test
    fun aNewerPrivacyVersionIsAskedOnceAndTheAppGoesOnAfterConsent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var goneOn = 0
        PrivacyUpdateHelper.checkPrivacyUpdate(activity, "irr") { goneOn++ }
        idleUntil { activity.supportFragmentManager.findFragmentByTag("PrivacyUpdateDialog") != null }

        val dialog = activity.supportFragmentManager.findFragmentByTag("PrivacyUpdateDialog") as PrivacyUpdateDialog
        shadowOf(Looper.getMainLooper()).idle()
        // The check request carries the key passed in as configKey.
        assertTrue(asked.last().startsWith("/rrp_mammon/mobile/whitelist/privacy/update?configKey=irr"))
        val content = dialog.requireView().findViewById<TextView>(R.id.tv_content)
        assertTrue(content.text.contains("新增了行情授权条款") && content.hasRoom())
        assertEquals(0, goneOn)
        dialog.requireView().findViewById<View>(R.id.btnAgree).performClick()
        // Agreeing lets the app go on at once, with no idle in between.
        assertEquals(1, goneOn)

        // The same version again goes on at once, with no dialog.
        PrivacyUpdateHelper.checkPrivacyUpdate(activity, "irr") { goneOn++ }
        idleUntil { goneOn == 2 }
        assertEquals(2, goneOn)
    }

    @Test
    fun thePrivacyUpdateDialogsComeBackWhenTheirScreenIsMadeAgain() {
        // The controller is kept so the activity can be recreated. screen.get() returns the
        // current instance, so it is read again after each recreate.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        PrivacyUpdateHelper.checkPrivacyUpdate(screen.get(), "irr") {}
        idleUntil { screen.get().supportFragmentManager.findFragmentByTag("PrivacyUpdateDialog") != null }
        // Recreating destroys the activity and builds a new one, and the fragment manager restores
        // the dialog under its tag.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val update = screen.get().supportFragmentManager.findFragmentByTag("PrivacyUpdateDialog") as PrivacyUpdateDialog
        assertTrue(update.requireView().findViewById<TextView>(R.id.tv_content).text.contains("新增了行情授权条款"))
        update.requireView().findViewById<View>(R.id.btnDisagree).performClick()
        idleUntil { screen.get().supportFragmentManager.findFragmentByTag("PrivacyUpdateDialog") is PrivacyRetainDialog }
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After a second recreate the restored dialog is still the retain dialog, not the first
        // update dialog.
        assertTrue(screen.get().supportFragmentManager.findFragmentByTag("PrivacyUpdateDialog") is PrivacyRetainDialog)
    }

    @Test
    fun oneTapSignInIsTheStandInThatNeverSucceeds() {
        // No user is signed in when the service is used.
        User.clear()
        val service = LoginServiceImpl()
        service.init(app)
        // Before pre-login the service reports a true status.
        assertTrue(service.checkLoginStatus())
        var preLogin: Boolean? = null
        service.doPreLogin { preLogin = it }
        idleUntil { preLogin != null }

        // Pre-login answers false, and afterwards the status check also reports false.
        assertEquals(false, preLogin)
        assertFalse(service.checkLoginStatus())
        service.jpushAuthLogin(app)
        shadowOf(Looper.getMainLooper()).idle()
        // The auth login leaves the user signed out.
        assertFalse(User.isLogin())
    }

    @Test
    fun deregisteringSendsTheCodeAsksTheServerAndSignsOut() {
        // Resets the SMS countdown before the page is built, so the get-code tap starts a fresh
        // one.
        SmsTimerUtils.resetCountdown()
        // The notice page opens it by class.
        val activity = Robolectric.buildActivity(DeregisterActivity::class.java, Intent(app, DeregisterActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val phone = activity.findViewById<TextView>(R.id.tv_phone)
        assertEquals("138****0000", phone.text.toString())
        assertTrue(phone.hasRoom())

        activity.findViewById<View>(R.id.tv_btn_get).performClick()
        // The get-code tap posts to the slider SMS path, and the wait ends on the success toast.
        idleUntil { ShadowToast.getTextOfLatestToast() == "发送成功" }
        assertTrue(asked.any { it.startsWith("/usermaster/sms/slider.json") })
        activity.findViewById<EditText>(R.id.et_code).setText("135790")
        val confirm = activity.findViewById<View>(R.id.tv_confirm)
        // With a code typed, the confirm button is enabled.
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        // The first dialog asks for confirmation, and its positive button sends the deregister
        // request with the code.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_btn_positive).performClick()
        // After the request a second dialog is shown, and the user stays signed in until it is
        // confirmed.
        idleUntil { asked.any { it.startsWith("/usermaster/user/deregister.json") } && ShadowDialog.getLatestDialog().isShowing }
        // The last logged request is the deregister call, whose decoded body carries the typed
        // code.
        assertTrue(asked.last().contains("code=135790"))
        assertTrue(User.isLogin())

        // Confirming the second dialog signs the user out and finishes the page.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_btn_positive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(User.isLogin())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deregisterConfirmOpensAgainAfterItWasCancelled() {
        val activity = Robolectric.buildActivity(DeregisterActivity::class.java, Intent(app, DeregisterActivity::class.java)).setup().get()
        activity.findViewById<EditText>(R.id.et_code).setText("135790")
        val confirm = activity.findViewById<View>(R.id.tv_confirm)
        confirm.performClick()
        // Cancelling dismisses the confirm dialog, so the second tap must show it again.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_btn_negative).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        confirm.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /** The rows of the view's window that it covers. */
    private fun View.rows() = IntArray(2).also { getLocationInWindow(it) }[1].let { it until it + height }

    @Test
    fun deregisterNoticeStacksItsTipsPageAgreementAndNextButton() {
        // The notice page's route is in the deregister group, which setUp does not register.
        TestRouter.addGroup(app, `ARouter$$Group$$deregister`())
        val security = open("/dycloud/account/security")
        idleUntil { security.findViewById<TextView>(R.id.tvMobile).text.toString() == "138****0000" }
        security.findViewById<View>(R.id.clDeregisterLayout).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DeregisterNoticeActivity::class.java.name, intent.component!!.className)
        val notice = Robolectric.buildActivity(DeregisterNoticeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // bar, tips, loading view, page, agreement and button, each below the one before
        val stack = listOf(R.id.common_title_bar, R.id.ll_tips, R.id.common_status_view, R.id.common_webview,
            R.id.fl_rule_area, R.id.fl_btn_next).map { notice.findViewById<View>(it).rows() }
        // Each view covers at least one row and ends above the next one's first row. For a at 0
        // until 120 and b at 120 until 300, a.last is 119 and b.first is 120, so the check passes.
        // Any overlap fails with both ranges in the message.
        stack.zipWithNext { a, b -> assertTrue("$a $b", !a.isEmpty() && a.last < b.first) }
        // The next button's bottom row equals the content area's bottom row, so the button sits at
        // the bottom of the screen.
        assertEquals(notice.findViewById<View>(android.R.id.content).rows().last, stack.last().last)
        val agree = notice.findViewById<CheckBox>(R.id.rb_rule)
        assertTrue(agree.hasRoom() && notice.findViewById<View>(R.id.tv_next).hasRoom())
        // Tapping the container around the checkbox checks it.
        notice.findViewById<View>(R.id.ll_checkbox).performClick()
        assertTrue(agree.isChecked)
    }

    @Test
    fun passwordResetRowsStandOneBelowAnother() {
        // The page shows the mobile passed in the phoneNumber extra.
        val intent = Intent(app, PasswordResetActivity::class.java).putExtra("phoneNumber", "138****0000")
        val activity = Robolectric.buildActivity(PasswordResetActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val mobile = activity.findViewById<TextView>(R.id.tvMobile)
        assertEquals("138****0000", mobile.text.toString())
        // label and value side by side; the code, the two passwords and the rules each on a row below
        assertTrue(activity.findViewById<View>(R.id.tvMobileLabel).right <= mobile.left)
        val rows = listOf(R.id.tvMobile, R.id.etCode, R.id.et_password_01, R.id.et_password_02, R.id.tv_pwd_hint_1,
            R.id.tv_pwd_hint_2, R.id.tv_pwd_hint_3).map { activity.findViewById<View>(it) }
        rows.forEach { assertTrue(it.hasRoom()) }
        // Each row ends above the next one's first row, so no two overlap and they follow the
        // listed order.
        rows.map { it.rows() }.zipWithNext { a, b -> assertTrue("$a $b", a.last < b.first) }
        // The send-code button sits to the right of the code field.
        assertTrue(activity.findViewById<View>(R.id.etCode).right <= activity.findViewById<View>(R.id.tvSendCode).left)
        assertEquals("完成", activity.titleBar.rightTextView.text.toString())
        assertTrue(activity.titleBar.rightTextView.hasRoom())
    }

    @Test
    fun declinedPrivacyOffersBrowsingOnlyWhichTheBrowsePageTurnsOn() {
        // The app's start registers the activity tracker that the privacy dialog reads.
        app.registerActivityLifecycleCallbacks(ActivityLifecycle)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var agreed: Boolean? = null
        PrivacyDialogFragment { agreed = it }.show(activity.supportFragmentManager, "privacy")
        shadowOf(Looper.getMainLooper()).idle()
        val privacy = activity.supportFragmentManager.findFragmentByTag("privacy") as PrivacyDialogFragment
        privacy.requireView().findViewById<View>(R.id.btnDisagree).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val stay = activity.supportFragmentManager.findFragmentByTag("UserStayDialogFragment") as UserStayDialogFragment
        // The browse-only button starts BrowseSettingActivity from the host activity.
        stay.requireView().findViewById<View>(R.id.tv_browse_mode).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BrowseSettingActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(BrowseSettingActivity::class.java, intent).setup().get()
        // Turns the browse switch on before entering.
        page.findViewById<SwitchButton>(R.id.switchBtn).isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        val enter = page.findViewById<View>(R.id.tv_browse_mode)
        assertTrue(enter.hasRoom())
        // Entering finishes the page and turns browse mode on.
        enter.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(page.isFinishing)
        assertTrue(AppPrivacyManager.checkOpenBrowseMode())
        // The privacy callback reports false, and the stay dialog has been removed.
        assertEquals(false, agreed)
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("UserStayDialogFragment"))
    }
}
