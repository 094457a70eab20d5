/*
 * Robolectric tests that open the news screens and drive their share sheets, app bar, share
 * capture and date label. setUp must run first, because open resolves its paths through the route
 * group that setUp registers with ARouter. The helpers pass data along a fixed path: open catches
 * the intent that navigation records and builds that activity; tap searches the latest dialog's
 * views for a title and clicks its parent; clipboard reads back what a sheet copied. tearDown
 * clears the token that the share test sets, so later tests start without a user.
 */
package com.calnetor.iia.news

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$news`
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.TestRouter
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean
import com.calnetor.iia.module_common.view.datepickerpage.DatePickerActivity
import com.calnetor.iia.news.clue.detail.BottomDialogWrapper
import com.calnetor.iia.news.clue.detail.FeedCardDetailActivity
import com.calnetor.iia.news.detail.MoreDialogWrapper
import com.calnetor.iia.news.detail.NewsDetailActivity
import com.calnetor.iia.news.theme.ThemeMainV2Activity
import com.google.android.material.appbar.AppBarLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.time.Duration

/**
 * The wrappers that the news screens create: the detail pages' share sheets and the theme page's
 * bar, share image and date.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class NewsWrappersTest {

    /**
     * A getter rather than a stored value, so each use reads the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Moves the main looper's clock forward by ms and runs every task due by then; the default of
     * 0 runs only what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Before
    fun setUp() {
        Utils.init(app)
        // Without this group, building the /news paths in open would find no route.
        TestRouter.addGroup(app, `ARouter$$Group$$news`())
        // Tracking is set up here because the screens these tests open may report events.
        Tracking.INSTANCE.init(app, Environment.PRD, true, null)
    }

    @After
    fun tearDown() {
        User.setTokenBean(null)
    }

    /**
     * A Long id goes in as a long extra and anything else as its string, so 42L arrives as a long
     * and "123" as a string.
     */
    private fun <T : Activity> open(path: String, id: Any): T {
        val postcard = ARouter.getInstance().build(path)
        if (id is Long) postcard.withLong("id", id) else postcard.withString("id", id.toString())
        // Under Robolectric this only records the started intent; the next lines turn it into a
        // running activity.
        postcard.navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
            .also { idle() }
    }

    /** Taps the cell of the shown sheet whose title is [title]. */
    private fun tap(title: String) {
        // A depth-first search that returns the first TextView whose text equals title exactly.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == title -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        (find(ShadowDialog.getLatestDialog().window!!.decorView)!!.parent as View).performClick()
        // Runs the work that the click posts, such as copying and dismissing, before the caller
        // checks anything.
        idle()
    }

    /**
     * Reads the text of the first clip item; the !! fails the test if nothing was copied.
     */
    private fun clipboard() =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun feedSheetCopiesTheLinkOfTheClue() {
        // The id 42 goes in as a long, and the expected link ends in id=42.
        val activity = open<FeedCardDetailActivity>("/news/clue/detail", 42L)
        BottomDialogWrapper(activity).showDialog()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        tap("复制链接")
        assertEquals(CommonConfig.mRobotWebBaseUrl + "/feed/detail?id=42", clipboard())
    }

    @Test
    fun newsMoreSheetCopiesTheLinkOfTheNews() {
        // The string id "123" shows up as the last segment of the expected link.
        val activity = open<NewsDetailActivity>("/news/information/detail", "123")
        MoreDialogWrapper(activity).showDialog()
        tap("复制链接")
        assertEquals(CommonConfig.mRobotWebBaseUrl + "/information/news/123", clipboard())
        // Tapping the cell also closes the sheet.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun themeBarShowsTheTitleOnceCollapsedAndBackCloses() {
        // visible() attaches the window so that layout runs and the app bar can scroll.
        val activity = Robolectric.buildActivity(ThemeMainV2Activity::class.java).setup().visible().get()
        // The top card is as high as its loaded content, which this test has none of.
        activity.findViewById<View>(R.id.news_theme_main_info).layoutParams.height = 600
        // The height change is applied during the idle that follows, so the bar has room to
        // collapse.
        activity.findViewById<View>(R.id.news_theme_main_info).requestLayout()
        idle(100)
        // Collapses the bar at once, without animation, so the listener sees its final offset.
        activity.findViewById<AppBarLayout>(R.id.app_bar).setExpanded(false, false)
        idle(100)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_title).visibility)
        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun themeShareCapturesThePageIntoThePreview() {
        // Gives User a token before the share.
        User.setTokenBean(Oauth2TokenBean().apply { access_token = "token" })
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The merged image goes to the pictures of shared storage (here without the fake media provider).
        val saved = ByteArrayOutputStream()
        // Leaves no provider on the media authority, so inserts are handled by the shadow resolver
        // itself.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null)
        // The shadow resolver numbers the rows it inserts from this id onward.
        shadowOf(app.contentResolver).setNextDatabaseIdForInserts(5)
        // Bytes written to this images URI end up in saved, which the test checks below.
        shadowOf(app.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 6), saved)
        val activity = Robolectric.buildActivity(ThemeMainV2Activity::class.java).setup().visible().get()
        idle()
        activity.findViewById<View>(R.id.iv_share).performClick()
        // The check passes only once the preview image in the latest dialog has a drawable.
        assertTrue(idleUntil {
            ShadowDialog.getLatestDialog()?.findViewById<ImageView>(R.id.stock_iv_diagnose_share_img)?.drawable != null
        })
        // Gives the save that follows the preview time to write.
        idle(100)
        assertTrue(saved.size() > 0)
        // The buttons hidden for the capture come back once the share file is saved.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_share).visibility)
    }

    @Test
    fun themeDateOpensThePickerAndShowsThePickedDay() {
        // Not made visible, since this test needs clicks only and no layout.
        val activity = Robolectric.buildActivity(ThemeMainV2Activity::class.java).setup().get()
        idle()
        val time = activity.findViewById<TextView>(R.id.tv_calendar_time)
        time.performClick()
        // Holds the intent the label started for a result, so the test can answer it.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(DatePickerActivity::class.java.name, started.intent.component!!.className)
        // The picker is handed a date as its starting value.
        assertNotNull(started.intent.getParcelableExtra<DateBean>("date"))
        val picked = DateBean().apply { year = 2026; month = 12; day = 11; weekday = 5 }
        // Sends the picked day back to the activity as if the picker had finished with RESULT_OK.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("date", picked))
        idle()
        assertEquals("12月11日星期五", time.text.toString())
    }
}
