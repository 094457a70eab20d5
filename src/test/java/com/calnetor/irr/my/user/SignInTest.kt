/*
 * Drives password and SMS sign-in, password setting and the slide captcha against one HttpServer
 * per test on a free local port. Requests under /usermaster/ are recorded as the path, "?" and the
 * URL-decoded body. token.json answers from the tokenAnswers queue in order, so each test loads
 * its answers before clicking, and unknown paths get 404. Paths under /img/ return generated PNGs
 * whose size comes from the file name. setUp resets the user, the privacy agreement, tracking, the
 * activity stack and the SMS countdown. Tests then open pages by route and build each started
 * activity from its intent, the way the host does.
 */
package com.calnetor.irr.my.user

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$dycloud`
import com.calnetor.common.Config
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common_view.base.ActivityStackManager
import com.calnetor.irr.my.user.common.utils.SmsTimerUtils
import com.calnetor.irr.my.user.verify.SwipeCaptchaActivity
import com.calnetor.irr.my.user.verify.VerifyCodeInputActivity
import com.calnetor.rrp.cloud.user.security.AccountSecurityActivity
import com.calnetor.rrp.cloud.user.common.view.VerifyCodeEditText
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.my.R
import com.calnetor.irr.my.simplepage.PrivacyDialogFragment
import com.calnetor.irr.my.user.common.LoginHelper
import com.calnetor.irr.my.user.mobile.MobileInputActivity
import com.calnetor.irr.my.user.password.PasswordResetActivity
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
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentLinkedQueue
import javax.imageio.ImageIO

/**
 * Sign-in with a password against a server on this machine: the token and the account are kept
 * through common_cloud and the login event reaches its listeners; a wrong password keeps the user
 * signed out.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = ModuleCommonTestApp::class)
class SignInTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    /**
     * Read when used, after setUp has created the server. The handler uses it to put absolute
     * image URLs in the captcha answers.
     */
    private val base get() = "http://localhost:${server.address.port}"
    /**
     * Requests as "path?decoded body" in arrival order, so form fields sent in a POST can be
     * matched with contains().
     */
    private val asked = ConcurrentLinkedQueue<String>()
    /**
     * Bodies for successive token.json calls. poll takes one per call, and an empty queue gives
     * "{}".
     */
    private val tokenAnswers = ConcurrentLinkedQueue<String>()

    /**
     * The account has a masked mobile and hasPassword true; the password-reset test signs in with
     * it.
     */
    private val account = """{"userId":"u-7","userName":"analyst01","user":{"principalName":"analyst01"},
        "personalUser":{"passportInfo":{"mobile":"138****0000","hasPassword":true}}}"""

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/usermaster/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            asked.add(exchange.requestURI.path + "?" + URLDecoder.decode(body, "UTF-8"))
            // Two captcha flavours share answers: both picture paths serve a 300x150 background
            // and a 60x150 piece, and both check paths accept.
            val answer = when (exchange.requestURI.path) {
                "/usermaster/oauth2/token.json" -> tokenAnswers.poll() ?: "{}"
                "/usermaster/sms/slider.json" -> """{"code":0,"content":true}"""
                "/usermaster/user/account.json" -> account
                "/usermaster/password/reset.json" -> """{"code":0}"""
                "/usermaster/captcha/picture.json", "/usermaster/slider/image.json" -> """{"code":0,"content":
                    {"big":"$base/img/300x150.png","small":"$base/img/60x150.png"}}"""
                "/usermaster/captcha/check.json", "/usermaster/slider/check.json" -> """{"code":0,"success":true,"content":true}"""
                else -> null
            }
            // A null answer means an unknown path. It gets an empty body with status 404, while
            // known paths get 200.
            val bytes = (answer ?: "").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // Pictures as wide and high as their names say ("/img/300x150.png").
        server.createContext("/img/") { exchange ->
            val (w, h) = exchange.requestURI.path.removePrefix("/img/").removeSuffix(".png").split("x").map { it.toInt() }
            // A blank RGB image of that size, encoded as PNG in memory; its pixels stay all black.
            val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        server.start()
        Config.INSTANCE.setGateWayBaseUrl("http://localhost:${server.address.port}")
        // Each test starts signed out. tearDown clears the user again.
        User.clear()
        // Resets the stored privacy agreement; the consent test relies on this state.
        PrivacyDialogFragment.restoreAgreeStatus()
        // Registers the dycloud group, so routes such as "/dycloud/mobile/input" resolve.
        TestRouter.addGroup(app, `ARouter$$Group$$dycloud`())
        // The app's start sets up tracking, which the sign-in clicks record, and the activity stack
        // that a finished sign-in unwinds.
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        ActivityStackManager.init(app)
        // Resets the SMS countdown so that one started by an earlier test does not carry over.
        SmsTimerUtils.resetCountdown()
    }

    @After
    fun tearDown() {
        User.clear()
        Config.INSTANCE.setGateWayBaseUrl(null)
        server.stop(0)
    }

    /** Opens the sign-in page the way its callers do, by the cloud route. */
    private fun openSignIn(): MobileInputActivity {
        // Like the other pages, the route only records an intent; the next lines take it and build
        // the activity.
        ARouter.getInstance().build("/dycloud/mobile/input").navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MobileInputActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(MobileInputActivity::class.java, intent).setup().get()
        // Runs the posted start-up work, such as a privacy dialog, before the test touches the
        // page.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Switches to account-and-password mode first. In that mode tv_login reads "登录", while in the
     * phone mode, used by openCodePage, the same view reads "获取验证码".
     */
    private fun signInWithPassword(activity: Activity, password: String) {
        activity.findViewById<View>(R.id.tv_change_login_method).performClick()
        activity.findViewById<EditText>(R.id.et_account).setText("analyst01")
        activity.findViewById<EditText>(R.id.et_password).setText(password)
        val login = activity.findViewById<TextView>(R.id.tv_login)
        assertEquals("登录", login.text.toString())
        assertTrue(login.isShown && login.width > 0 && login.height > 0)
        login.performClick()
    }

    /**
     * Keeps every LoginEvent it receives, so a test can check that exactly one arrived.
     */
    class LoginListener {
        val events = mutableListOf<LoginEvent>()

        @Subscribe
        fun onLogin(event: LoginEvent) {
            events.add(event)
        }
    }

    @Test
    fun passwordSignInKeepsTheTokenAndAccountAndPostsTheLoginEvent() {
        val listener = LoginListener()
        BusManager.getBus().register(listener)
        // Loaded before the click, since the token call happens as soon as the page signs in.
        tokenAnswers.add("""{"access_token":"at-1","refresh_token":"rt-1","token_type":"bearer","expires_in":7200}""")
        val activity = openSignIn()
        signInWithPassword(activity, "secret-1")
        // A finished sign-in finishes the page, so isFinishing marks its end.
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        // The token call is the first request; the account fetch comes after it.
        assertTrue(asked.first().startsWith("/usermaster/oauth2/token.json?"))
        // The password grant sends the typed account and password in the decoded body.
        assertTrue(asked.first().contains("grant_type=password") && asked.first().contains("username=analyst01")
                && asked.first().contains("password=secret-1"))
        assertTrue(User.isLogin())
        assertEquals("at-1", User.getTokenBean()!!.access_token)
        assertEquals("u-7", User.getAccountBean()!!.userId)
        assertEquals("u-7", listener.events.single().accountBean.userId)
        // The last login type and the cached account name are what the sign-in page reads back on
        // its next opening.
        assertEquals(LoginHelper.ELoginType.ACCOUNT, LoginHelper.getLastLoginType())
        assertEquals("analyst01", LoginHelper.getCacheAccount())
        BusManager.getBus().unregister(listener)
    }

    @Test
    fun aWrongPasswordSaysSoAndKeepsTheUserSignedOut() {
        // An error body instead of a token; the page maps it to its wrong-password toast.
        tokenAnswers.add("""{"errcode":"401","errmsg":"FAIL"}""")
        val activity = openSignIn()
        signInWithPassword(activity, "wrong")
        idleUntil { ShadowToast.getTextOfLatestToast() == "密码错误" }

        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(User.isLogin())
        assertFalse(activity.isFinishing)
        // Only the token request went out, so a failed sign-in fetches no account.
        assertEquals(1, asked.size)
    }

    /**
     * The code page as the sign-in page opens it: the phone typed, then 获取验证码, which goes
     * through the registered route "/rrpmy/verify/sms" with the phone and process type.
     */
    private fun openCodePage(signInPage: MobileInputActivity = openSignIn()): VerifyCodeInputActivity {
        // In phone mode, the same tv_login button reads "获取验证码" and starts the code page instead
        // of signing in.
        signInPage.findViewById<EditText>(R.id.et_phoneNumber).setText("13800000000")
        val getCode = signInPage.findViewById<TextView>(R.id.tv_login)
        assertEquals("获取验证码", getCode.text.toString())
        assertTrue(getCode.isShown && getCode.width > 0 && getCode.height > 0)
        getCode.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VerifyCodeInputActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(VerifyCodeInputActivity::class.java, intent).setup().get()
        // The code page sends slider.json itself. The wait ends once that request has been seen
        // and the success toast is shown.
        idleUntil { asked.any { it.startsWith("/usermaster/sms/slider.json") } && ShadowToast.getTextOfLatestToast() == "发送成功" }
        return activity
    }

    @Test
    fun smsCodeSignInSendsTheCodeAndSignsInWithIt() {
        val signInPage = openSignIn()
        // Loaded before the code page opens, since typing the last digit signs in with no further
        // tap.
        tokenAnswers.add("""{"access_token":"at-2","refresh_token":"rt-2"}""")
        val codePage = openCodePage(signInPage)
        // The first request is the slider.json call, whose JSON body carries the phone number.
        assertTrue(asked.first().contains("\"mobile\":\"13800000000\""))
        val code = codePage.findViewById<VerifyCodeEditText>(R.id.et_verify_code)
        assertTrue(code.isShown && code.width > 0 && code.height > 0)
        // Six digits complete the code and start the sms_code sign-in.
        code.setText("246810")
        idleUntil { codePage.isFinishing }

        // The token request is taken by its path, since the slider.json request comes earlier.
        val login = asked.first { it.startsWith("/usermaster/oauth2/token.json") }
        assertTrue(login.contains("grant_type=sms_code") && login.contains("username=13800000000") && login.contains("password=246810"))
        assertTrue(User.isLogin())
        assertEquals("at-2", User.getTokenBean()!!.access_token)
        // The sign-in page under it closes with it.
        assertTrue(signInPage.isFinishing)
        // The SMS path records MOBILE as the last login type, where the password path records
        // ACCOUNT.
        assertEquals(LoginHelper.ELoginType.MOBILE, LoginHelper.getLastLoginType())
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWrongSmsCodeSaysSoAndClearsTheField() {
        // The code sign-in gets an error body, which the page reports as a wrong code.
        tokenAnswers.add("""{"errcode":"400","errmsg":"invalid credential"}""")
        val codePage = openCodePage()
        val code = codePage.findViewById<VerifyCodeEditText>(R.id.et_verify_code)
        code.setText("000000")
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        // The page empties the code field after the failure, so a new code can be typed.
        assertEquals("", code.getPassString())
        assertFalse(User.isLogin())
        assertFalse(codePage.isFinishing)
    }


    @Test
    fun passwordPagesClearButtonsShowWithTextAndClearTheirField() {
        // As the slider check opens it, to set a password for the phone.
        val intent = TestRouter.routed(app, "/rrpmy/setting/password", android.os.Bundle().apply {
            // SET_PWD and the phone number are the extras the slider check passes when it opens
            // this page.
            putString("processType", "SET_PWD"); putString("phoneNumber", "13800000000") })
        val activity = Robolectric.buildActivity(PasswordResetActivity::class.java, intent).setup().visible().get()
        // Each pair is a password field with its own clear button.
        for ((fieldId, clearId) in listOf(R.id.et_password_01 to R.id.ivClear01, R.id.et_password_02 to R.id.ivClear02)) {
            val field = activity.findViewById<EditText>(fieldId)
            val clear = activity.findViewById<ImageView>(clearId)
            field.setText("secret-1")
            // Lets any visibility change posted by the field's text handling run before the check.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(clear.isShown && clear.width > 0 && clear.height > 0 && clear.drawable != null)
            clear.performClick()
            assertEquals("", field.text.toString())
            // After clearing, the empty field hides its clear button again.
            assertFalse(clear.isShown)
        }
    }

    @Test
    fun aNewPasswordIsConfirmedFromTheResetPagesShownRightText() {
        val intent = TestRouter.routed(app, "/rrpmy/setting/password", android.os.Bundle().apply {
            putString("processType", "SET_PWD"); putString("phoneNumber", "13800000000") })
        val activity = Robolectric.buildActivity(PasswordResetActivity::class.java, intent).setup().visible().get()
        // For SET_PWD, the page is titled "设置密码".
        assertEquals("设置密码", activity.titleBar.titleText)
        activity.findViewById<VerifyCodeEditText>(R.id.etCode).setText("246810")
        // Types both fields and taps the bar's "完成". Local checks answer with a toast, and only a
        // valid pair goes on to reset.json.
        fun confirm(first: String, second: String) {
            activity.findViewById<EditText>(R.id.et_password_01).setText(first)
            activity.findViewById<EditText>(R.id.et_password_02).setText(second)
            val done = activity.titleBar.rightTextView
            assertEquals("完成", done.text.toString())
            assertTrue(done.isShown && done.width > 0 && done.height > 0)
            done.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The passwords differ only in the last digit, so the mismatch is reported first.
        confirm("Abc12345", "Abc12346")
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast())
        // A matching pair with no capital letter fails the page's password rule.
        confirm("abc12345", "abc12345")
        assertEquals("密码规则不正确", ShadowToast.getTextOfLatestToast())
        // A matching pair that passes the rule is sent; success is reported only after the server
        // answers.
        confirm("Abc12345", "Abc12345")
        idleUntil { ShadowToast.getTextOfLatestToast() == "密码设置成功" }
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast())
        // The reset request carries the code from etCode and the accepted password.
        assertTrue(asked.toString(), asked.any { it.startsWith("/usermaster/password/reset.json?") && it.contains("code=246810")
                && it.contains("password=Abc12345") })
    }

    /** The page that the last navigation started, built as the host builds it. */
    private fun <T : Activity> started(cls: Class<T>): T {
        // Waits until an intent is queued, because some pages are started only after a server
        // answer. The next line then takes that intent off the queue.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    /** Once both pictures show, slides the captcha's bar to its middle as a finger does; returns the offset it sends (per cent of the picture). */
    private fun slide(captcha: SwipeCaptchaActivity): Int {
        val picture = captcha.findViewById<ImageView>(R.id.iv_captcha)
        val piece = captcha.findViewById<ImageView>(R.id.iv_convert)
        // Both drawables must be loaded and the piece laid out before the bar is dragged, since
        // the movement is computed from their widths.
        idleUntil { picture.drawable != null && piece.drawable != null && piece.width > 0 }
        assertTrue("${piece.width} ${picture.width}", piece.isShown && piece.width < picture.width && piece.height == picture.height)
        val bar = captcha.findViewById<SeekBar>(R.id.seek_bar)
        assertTrue(bar.isShown && bar.width > 0 && bar.height > 0)
        // A down at the left edge, then a move and an up at the bar's middle, all at half the
        // bar's height, act as a finger slide.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to bar.width / 2f, MotionEvent.ACTION_UP to bar.width / 2f)) {
            // The downTime and eventTime of 0 and the metaState of 0 are enough for the SeekBar to
            // follow the touch.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.height / 2f, 0))
        }
        // Progress runs 0 to 100 across the room left beside the piece. For example, progress 50,
        // a 300 px picture and a 60 px piece give 120 px.
        val moved = bar.progress / 100f * (picture.width - piece.width)
        assertTrue(moved > 0)
        // The piece's translationX is the movement cut to whole pixels.
        assertEquals(moved.toInt().toFloat(), piece.translationX)
        // The offset sent is a percentage of the picture's width: 120 px of 300 px gives 40.
        return (100 * moved / picture.width).toInt()
    }

    @Test
    fun aSignInAnsweredCodeRequiredOpensTheCaptchaWhoseSlideMovesThePieceAndSendsItsOffset() {
        // CODE_REQUIRED makes the sign-in page ask for the captcha instead of signing in.
        tokenAnswers.add("""{"errcode":"400","errmsg":"CODE_REQUIRED"}""")
        signInWithPassword(openSignIn(), "secret-1")
        idleUntil { ShadowToast.getTextOfLatestToast() == "图形验证码未通过" }
        val captcha = started(SwipeCaptchaActivity::class.java)
        val offset = slide(captcha)
        idleUntil { captcha.isFinishing }

        // The captcha check sends the offset computed in slide.
        assertTrue(asked.toString(), asked.any { it == "/usermaster/captcha/check.json?offset=$offset" })
        // An accepted check finishes the captcha with RESULT_OK for the page that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(captcha).resultCode)
    }

    /** The first pair's piece is decoded at the size it is shown, not stretched from a smaller one. */
    @Test
    fun theCaptchasFirstPieceIsDecodedAtItsShownSize() {
        // Opened directly by its route with ACCOUNT_LOGIN; the first pair of images is loaded as
        // the page starts.
        ARouter.getInstance().build("/rrpmy/verify/picture").withString("processType", "ACCOUNT_LOGIN").navigation()
        val captcha = started(SwipeCaptchaActivity::class.java)
        val picture = captcha.findViewById<ImageView>(R.id.iv_captcha)
        val piece = captcha.findViewById<ImageView>(R.id.iv_convert)
        idleUntil { picture.drawable != null && piece.drawable != null && piece.isShown && piece.width > 0 && piece.height == picture.height }

        // Comparing the drawable's intrinsic size with the view's size shows that the bitmap was
        // decoded at the shown size, not scaled up when drawn.
        assertEquals("${piece.width}x${piece.height}", "${piece.drawable.intrinsicWidth}x${piece.drawable.intrinsicHeight}")
    }

    @Test
    fun theSetPasswordResetReturnsToAccountSecurity() {
        // Signed in with the full account, whose hasPassword is true, as the account-security page
        // expects.
        User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
        User.setAccountBean(Gson().fromJson(account, AccountBean::class.java))
        // 设置's 账号与安全 opens its route; there 重置密码 opens the captcha, which opens the reset page.
        ARouter.getInstance().build("/dycloud/account/security").navigation()
        // Each step's page is built from the intent started by the one before it.
        val security = started(AccountSecurityActivity::class.java)
        security.findViewById<View>(R.id.btnResetPwd).performClick()
        val captcha = started(SwipeCaptchaActivity::class.java)
        val offset = slide(captcha)
        val reset = started(PasswordResetActivity::class.java)
        // In this flow the slide is sent with slider.json, as an "offset" in its JSON body, rather
        // than to captcha/check.json.
        assertTrue(asked.toString(), asked.any { it.startsWith("/usermaster/sms/slider.json") && it.contains("\"offset\":$offset") })
        reset.findViewById<VerifyCodeEditText>(R.id.etCode).setText("246810")
        reset.findViewById<EditText>(R.id.et_password_01).setText("Abc12345")
        reset.findViewById<EditText>(R.id.et_password_02).setText("Abc12345")
        // The bar's right text submits the reset.
        reset.titleBar.rightTextView.performClick()
        idleUntil { reset.isFinishing }

        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast())
        // The captcha under the reset page finishes with it, while the account-security page stays
        // open to return to.
        assertTrue(captcha.isFinishing)
        assertFalse(security.isFinishing)
    }

    /**
     * Finds the privacy dialog by its tag; the result is null when no fragment has that tag or the
     * fragment is not a DialogFragment.
     */
    private fun privacyDialog(activity: androidx.fragment.app.FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag("PrivacyDialogFragment") as? androidx.fragment.app.DialogFragment

    @Test
    fun theSplashsConsentIsNotAskedAgainAndWithoutItTheTermsShowAboveTheButtons() {
        // A new user: nothing agreed yet. The sign-in page asks, the terms in the scroll view above 同意/不同意.
        app.getSharedPreferences(com.calnetor.iia.module_common.ModuleCommon.getName(), 0).edit().clear().commit()
        val asking = openSignIn()
        val view = privacyDialog(asking)!!.requireView()
        val terms = view.findViewById<TextView>(R.id.tvPrivacyContent)
        val scroll = view.findViewById<View>(R.id.scrollView)
        val agree = view.findViewById<TextView>(R.id.btnAgree)
        val disagree = view.findViewById<TextView>(R.id.btnDisagree)
        // The terms must mention the privacy policy, be the scroll view's direct child, and have a
        // height.
        assertTrue(terms.text.contains("隐私政策") && terms.parent === scroll && terms.height > 0 && scroll.height > 0)
        assertTrue(agree.text.isNotEmpty() && disagree.text.isNotEmpty() && agree.height > 0 && disagree.height > 0)
        // Vertical order: "同意" starts at or below the scroll view's bottom, and "不同意" below "同意".
        assertTrue(agree.top >= scroll.bottom && disagree.top >= agree.bottom)
        // Finished so that the next part builds its pages without this one.
        asking.finish()

        // The splash's privacy dialog agreed to: the sign-in page opens without asking.
        val splash = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        // This is the cloud module's dialog, a different class from the one imported here. Finding
        // it by the same tag shows that it also uses "PrivacyDialogFragment".
        com.calnetor.rrp.cloud.user.privacy.PrivacyDialogFragment().show(splash.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        privacyDialog(splash)!!.requireView().findViewById<View>(R.id.btnAgree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No fragment with the dialog's tag means the sign-in page did not ask again.
        assertEquals(null, privacyDialog(openSignIn()))
    }
}
