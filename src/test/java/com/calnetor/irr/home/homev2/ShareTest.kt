/*
 * Starts each share activity the way its caller does: by ARouter path, by a link URI, by an
 * explicit intent with the author's principal name, or by the card's static starter with a bitmap.
 * Each test then builds the activity from the resulting intent. The shown helper checks both the
 * text and that the view is laid out with a size. sharesAgainOnTheTitleButton checks the share
 * dialog through ShadowDialog's latest dialog. Only the author test needs the local server and the
 * gateway.
 */
package com.calnetor.irr.home.homev2

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer
import com.calnetor.common.net.Environment
import com.calnetor.common.tracking.Tracking
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.share.FeedAuthorShareActivity
import com.calnetor.irr.home.homev2.share.FeedCardShareActivity
import com.calnetor.irr.home.homev2.share.FeedFuncCardShareActivity
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The share pages: a feed card's (opened by its route with the card), an author's card (opened by
 * the author's page with the author) and a function card's picture (saved and opened by the card's
 * menu). Each shows what it shares and opens the share dialog, again on a tap of its title button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class ShareTest {

    @After
    fun tearDown() {
        // Reset after every test, although only the author test sets it.
        com.calnetor.common.Config.INSTANCE.setGateWayBaseUrl(null)
    }

    private fun shown(view: TextView, text: String) {
        assertEquals(text, view.text.toString())
        // The expected text is the failure message, so a failing check says which view it was
        // about.
        assertTrue(text, view.isShown && view.width > 0 && view.height > 0)
    }

    /** The share dialog opens by itself; a tap on the title bar's button opens it again. */
    private fun sharesAgainOnTheTitleButton(activity: BaseTitleActivity) {
        // The wait's result is not asserted; the lines after it fail if no dialog showed.
        LocalServer.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val first: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(first.isShowing)
        // The first dialog is dismissed so that the dialog shown after the tap can be told apart
        // from it.
        first.dismiss()
        val button = activity.titleBar.rightButton
        assertTrue(button.isShown && button.width > 0)
        button.performClick()
        // Waits for a different dialog instance; showing the first dialog again would not pass
        // assertNotSame.
        LocalServer.idleUntil { ShadowDialog.getLatestDialog() !== first }
        assertNotSame(first, ShadowDialog.getLatestDialog())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aFeedCardSharesTheCardItIsRoutedWith() {
        val bean = Gson().fromJson("""{"id":31,"nickName":"小A看盘","title":"午间复盘","content":"半导体走强",
            "publishTime":1700000000000,"roboColumn":{"id":3,"name":"龙头追踪"}}""", FeedListBean.DataBean.ListBean::class.java)
        // The bean travels as an object extra and type NORMAL as a string extra, and the started
        // intent is read from the application shadow.
        ARouter.getInstance().build("/home/feed/card/share").withObject("bean", bean).withString("type", "NORMAL").navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FeedCardShareActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(FeedCardShareActivity::class.java, intent).setup().visible().get()
        shown(activity.findViewById(R.id.tv_authorName), "小A看盘")
        // The column name is shown with a leading #, unlike the author name.
        shown(activity.findViewById(R.id.tv_columnName), "#龙头追踪")
        sharesAgainOnTheTitleButton(activity)
    }

    @Test
    fun aFeedCardLinkHandsOnTheCardItCarriesAsJson() {
        val json = """{"id":31,"nickName":"小A看盘","title":"午间复盘","roboColumn":{"id":3,"name":"龙头追踪"}}"""
        // A web link with the same path carries the bean as JSON in the bean query parameter.
        // Uri.encode escapes the braces, quotes and Chinese text, so the query parses back to the
        // same JSON.
        ARouter.getInstance().build(Uri.parse("https://h5.example/home/feed/card/share?type=NORMAL&bean=" + Uri.encode(json))).navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FeedCardShareActivity::class.java.name, intent.component!!.className)

        // There is no share-again check here; this test only covers the card arriving intact
        // through the link.
        val activity = Robolectric.buildActivity(FeedCardShareActivity::class.java, intent).setup().visible().get()
        shown(activity.findViewById(R.id.tv_authorName), "小A看盘")
        shown(activity.findViewById(R.id.tv_columnName), "#龙头追踪")
    }

    @Test
    fun anAuthorsCardShowsTheServedProfile() {
        val answers = mapOf("/usermaster/user/profile/v2.json" to """{"code":0,"data":{"nickName":"小A看盘","famous":"市场解读"}}""")
        LocalServer(answers).use { server ->
            val app = RuntimeEnvironment.getApplication()
            com.calnetor.common.Config.INSTANCE.setGateWayBaseUrl(com.calnetor.iia.module_common.CommonConfig.gateWayBaseUrl)
            Tracking.INSTANCE.init(app, Environment.PRD, true, null)
            // The author is handed over only as this extra, and the page then fetches the profile
            // itself.
            val intent = Intent(app, FeedAuthorShareActivity::class.java).putExtra("KEY_PRINCIPLE_NAME", "robo_a")
            val activity = Robolectric.buildActivity(FeedAuthorShareActivity::class.java, intent).setup().visible().get()
            val name = activity.findViewById<TextView>(R.id.tv_nick_name)
            LocalServer.idleUntil { name.text.toString() == "小A看盘" }
            assertTrue(server.asked.toString(), server.asked.any { it.contains("principalName=robo_a") })
            shown(name, "小A看盘")
            // The profile's famous field is shown in the good-at view.
            shown(activity.findViewById(R.id.tv_good_at), "市场解读")

            val button = activity.titleBar.rightButton
            assertTrue(button.isShown && button.width > 0)
            // Unlike the other share tests, this one does not wait for a dialog before the tap; it
            // only checks that one is showing after it.
            button.performClick()
            LocalServer.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
        }
    }

    @Test
    fun aFunctionCardSharesThePictureItWasGiven() {
        // The card's menu starts it from the page that shows the card.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The bitmap is 300 by 120 pixels, and the image view's height below is expected to equal
        // its 120.
        val picture = Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888)
        // The starter is given the host activity and the bitmap, so the started intent is read
        // from the host's shadow, not the application's.
        FeedFuncCardShareActivity.startFeedShareActivity(host, picture)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(FeedFuncCardShareActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(FeedFuncCardShareActivity::class.java, intent).setup().visible().get()
        val image = activity.findViewById<ImageView>(R.id.iv_share)
        assertEquals(120, image.layoutParams.height)
        assertTrue(image.drawable != null && image.isShown && image.width > 0 && image.height > 0)
        sharesAgainOnTheTitleButton(activity)
    }
}
