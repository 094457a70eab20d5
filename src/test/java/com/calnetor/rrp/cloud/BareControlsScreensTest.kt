/*
 * Checks that the controls in the profile's avatar dialog, the privacy dialogs and the calendar
 * reminder rows are laid out with size and act when tapped. setUp starts a LocalServer with fixed
 * JSON for the profile, the privacy update and the mail list, and points the gateway there. It
 * also initialises the router and tracking and signs in a user through its token and account
 * beans. tearDown clears the user and gateway and closes the server. Controls are found by id or
 * by exact text through findText, then checked with hasRoom.
 */
package com.calnetor.rrp.cloud

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.Config
import com.calnetor.common.LocalServer
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_cloud.net.ApiServiceGenerator
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common_cloud.webmail.IWebMailService
import com.calnetor.common_cloud.webmail.WebMailManager
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.base.ActivityLifecycle
import com.calnetor.iia.module_common.privacy.AppPrivacyManager
import com.calnetor.irr.my.notification.calendar.NotifyCalendarListActivity
import com.calnetor.rrp.cloud.user.info.UserInfoActivity
import com.calnetor.rrp.cloud.user.privacy.PrivacyDialogFragment
import com.calnetor.rrp.cloud.user.privacy.UserStayDialogFragment
import com.calnetor.rrp.cloud.user.privacy.update.PrivacyRetainDialog
import com.calnetor.rrp.cloud.user.privacy.update.PrivacyUpdateHelper
import com.google.gson.Gson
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
import org.robolectric.shadows.ShadowDialog

/**
 * Dialogs and rows whose buttons were bare views: the profile's avatar dialog, the declined
 * privacy terms' dialogs and the calendar reminders' rows show their words with room, and a tap
 * reaches what the word names.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = ModuleCommonTestApp::class)
class BareControlsScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Serves the paths mapped in setUp. Its url becomes the gateway address, and its asked list
     * records the requests.
     */
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        // Each path and the JSON it returns: the profile's nickname, a privacy update at version 4
        // with its tips, and a mail list with one CALENDAR_REMIND reminder whose content the
        // reminder test looks for.
        server = LocalServer(mapOf(
            "/usermaster/user/profile/v2.json" to """{"code":0,"data":{"nickName":"老张"}}""",
            "/rrp_mammon/mobile/whitelist/privacy/update" to """{"code":0,"data":{"version":4,"tips":"新增了行情授权条款"}}""",
            "/paas_message/webmail/list.json" to """{"code":0,"content":{"totalcount":1,"newList":[{"id":9,
                "subject":"业绩说明会","content":"宁德时代明日召开业绩说明会","url":"/rrpmy/settings","style":"CALENDAR_REMIND",
                "receiveTimestamp":0}]}}"""
        ))
        // Services built after this call use the local server as their gateway. tearDown sets it
        // back to null.
        Config.INSTANCE.setGateWayBaseUrl(server.url)
        TestRouter.init(app)
        // The program's start sets up tracking, which the profile's avatar tap records.
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
        // A token and an account with principalName analyst01 make the user signed in for the
        // profile page.
        User.setTokenBean(Gson().fromJson("""{"access_token":"at-1"}""", Oauth2TokenBean::class.java))
        User.setAccountBean(Gson().fromJson("""{"userId":"u-7","user":{"principalName":"analyst01"}}""", AccountBean::class.java))
    }

    @After
    fun tearDown() {
        User.clear()
        Config.INSTANCE.setGateWayBaseUrl(null)
        server.close()
    }

    /**
     * True only for a view that is shown and has a non-zero width and height after layout.
     */
    private fun View.hasRoom() = isShown && width > 0 && height > 0

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly, or null
     * if there is none. Because forEach is inline, the return inside it leaves findText itself, so
     * the first match in a child ends the whole search.
     */
    private fun findText(v: View, text: String): TextView? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) (0 until v.childCount).forEach { i -> findText(v.getChildAt(i), text)?.let { return it } }
        return null
    }

    @Test
    fun avatarDialogShowsItsThreeChoicesAndTheAlbumOpensThePicker() {
        // The my page's avatar opens the profile by this route.
        ARouter.getInstance().build("/dycloud/info/edit/v2").navigation()
        // Navigation only records the intent, which is taken back here to build the page.
        val intent = shadowOf(app).nextStartedActivity
        // visible attaches the window so that views are laid out and hasRoom can be checked.
        val activity = Robolectric.buildActivity(UserInfoActivity::class.java, intent).setup().visible().get()
        activity.findViewById<View>(R.id.rl_profile_picture).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The avatar tap's dialog is found through Robolectric's record of the latest dialog
        // shown.
        val dialog = ShadowDialog.getLatestDialog()
        // The three choices are looked up by exact text in the dialog's window. Index 1 is the
        // album choice tapped below.
        val words = listOf("拍照", "从相册中选择", "取消").map { findText(dialog.window!!.decorView, it) }
        words.forEach { assertTrue(it != null && it.hasRoom()) }
        words[1]!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The album choice starts a pick intent for a result and closes the dialog.
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).nextStartedActivityForResult.intent.action)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun declinedPrivacyTermsOfferAgreeingAgainWhichGoesOn() {
        // The app's start registers the activity tracker that the privacy dialog reads.
        app.registerActivityLifecycleCallbacks(ActivityLifecycle)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var agreed: Boolean? = null
        // The callback records the user's final answer, and null means no answer yet.
        PrivacyDialogFragment { agreed = it }.show(activity.supportFragmentManager, "privacy")
        shadowOf(Looper.getMainLooper()).idle()
        val privacy = activity.supportFragmentManager.findFragmentByTag("privacy") as PrivacyDialogFragment
        // Declining opens the UserStayDialogFragment, found below by its tag.
        privacy.requireView().findViewById<View>(R.id.btnDisagree).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val stay = activity.supportFragmentManager.findFragmentByTag("UserStayDialogFragment") as UserStayDialogFragment
        val words = listOf(R.id.btnAgree, R.id.tv_browse_mode, R.id.btnDisagree).map { stay.requireView().findViewById<TextView>(it) }
        words.forEach { assertTrue(it.text.isNotBlank() && it.hasRoom()) }
        words[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Agreeing reports true, records consent in AppPrivacyManager and removes the stay dialog.
        assertEquals(true, agreed)
        assertTrue(AppPrivacyManager.checkUserIsAgree())
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("UserStayDialogFragment"))
    }

    @Test
    fun declinedPolicyUpdateIsAskedOnceMoreAndAgreeingGoesOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var goneOn = 0
        // The callback counts how often the app is let go on. The key irr selects the privacy
        // configuration asked for.
        PrivacyUpdateHelper.checkPrivacyUpdate(activity, "irr") { goneOn++ }
        idleUntil { activity.supportFragmentManager.findFragmentByTag("PrivacyUpdateDialog") != null }
        shadowOf(Looper.getMainLooper()).idle()
        // Declining replaces the update dialog with a PrivacyRetainDialog under the same tag,
        // which the wait checks by type.
        activity.supportFragmentManager.findFragmentByTag("PrivacyUpdateDialog")!!.requireView()
            .findViewById<View>(R.id.btnDisagree).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("PrivacyUpdateDialog") is PrivacyRetainDialog }

        val retain = activity.supportFragmentManager.findFragmentByTag("PrivacyUpdateDialog") as PrivacyRetainDialog
        val words = listOf(R.id.tv_content, R.id.btnAgree, R.id.btnDisagree).map { retain.requireView().findViewById<TextView>(it) }
        words.forEach { assertTrue(it.text.isNotBlank() && it.hasRoom()) }
        // The app is not let go on while the user is still being asked.
        assertEquals(0, goneOn)
        words[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, goneOn)
        // The version agreed to is not asked again.
        PrivacyUpdateHelper.checkPrivacyUpdate(activity, "irr") { goneOn++ }
        idleUntil { goneOn == 2 }
        assertEquals(2, goneOn)
    }

    @Test
    fun calendarRemindersListTheServedTypeTimeAndContent() {
        // The mail service keeps the gateway address it was first built with: point it here, and
        // give it back as it was (unbuilt, or another test's) at the end.
        val api = WebMailManager::class.java.getDeclaredField("api\$delegate").apply { isAccessible = true }.get(WebMailManager)
        // _value holds the delegate's stored result. Its previous content is kept so it can be
        // restored.
        val built = api.javaClass.getDeclaredField("_value").apply { isAccessible = true }
        val before = built.get(api)
        // The new service is built now, while the gateway points at the local server.
        built.set(api, ApiServiceGenerator.createService(IWebMailService::class.java))
        // finally restores the old value even when an assertion fails, so later tests see the
        // service as it was.
        try {
            listsTheServedReminder()
        } finally {
            built.set(api, before)
        }
    }

    /**
     * Runs only while the mail service points at the local server.
     */
    private fun listsTheServedReminder() {
        // The notifyStyle extra selects the calendar reminders, and the list request carries it,
        // as the last assertion checks.
        ARouter.getInstance().build("/rrpmy/notice/calendar/remind").withString("notifyStyle", "CALENDAR_REMIND").navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(NotifyCalendarListActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(NotifyCalendarListActivity::class.java, intent).setup().visible().get()
        val decor = activity.window.decorView
        // The wait ends once the served content text has been laid out with a width.
        idleUntil { (findText(decor, "宁德时代明日召开业绩说明会")?.width ?: 0) > 0 }

        val content = findText(decor, "宁德时代明日召开业绩说明会")!!
        var row: View = content
        // Climbs from the content text to the view whose parent is the RecyclerView, the whole
        // row. This way type and time are read from the same row.
        while (row.parent !is RecyclerView) row = row.parent as View
        // These ids belong to the module of NotifyCalendarListActivity, hence the fully qualified
        // R.
        val type = row.findViewById<TextView>(com.calnetor.irr.my.R.id.tv_type)
        val time = row.findViewById<TextView>(com.calnetor.irr.my.R.id.tv_time)
        assertEquals("业绩说明会", type.text.toString())
        assertTrue(time.text.isNotBlank())
        listOf(type, time, content).forEach { assertTrue(it.hasRoom()) }
        // The list request's query names the style asked for.
        assertTrue(server.asked.any { it.contains("styles=CALENDAR_REMIND") })
    }
}
