/*
 * Drives the feedback form, started directly by its class, against a local server that answers the
 * feedback path with JSON. A successful submit must reach the server, show a thank-you dialog and
 * clear the text. A refused one must disable the button while the request runs, toast the server's
 * message, keep the text and then enable the button again. The last test calls the helper that
 * opens feedback from a page, then reads by reflection the extra info that the helper left on
 * FeedbackAPI.
 */
package com.calnetor.irr.gongyong.modules.feedback

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.calnetor.common.LocalServer
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.GyProbe
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The feedback form (nothing in the program starts it: opened by its class): a written note is sent and thanked for, a refused one kept; the feedback opened from a page names it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class FeedbackScreenTest {

    @Test
    fun writtenFeedbackIsSentAndThanked() {
        GyProbe.Server(mapOf("/mobile/whitelist/feedback" to """{"code":1}""")).use { server ->
            val app = RuntimeEnvironment.getApplication()
            // The FROM extra names the page the form was opened from.
            val screen = GyProbe.started(Intent(app, FeedbackActivity::class.java).putExtra("FROM", "我的"))
            GyProbe.layOut(screen)
            val content = screen.findViewById<EditText>(R.id.user_tickling_edit_context)
            // Layout must give the text box a size, so that it is really on screen.
            assertTrue(content.width > 0 && content.height > 0)
            content.setText("行情刷新慢")
            // signed out, the phone number is asked for
            screen.findViewById<EditText>(R.id.user_tickling_edit_phoneNumber).setText("13800000000")
            screen.findViewById<TextView>(R.id.user_tickling_button_submit).performClick()
            // Waits until any dialog appears, the sign that the reply was handled.
            LocalServer.idleUntil { ShadowDialog.getLatestDialog() != null }
            assertTrue("asked ${server.asked}", server.asked.any { it.startsWith("/mobile/whitelist/feedback") })
            val thanks = ShadowDialog.getLatestDialog()
            assertTrue(thanks != null && thanks.isShowing)
            // Success clears the written note.
            assertEquals("", content.text.toString())
        }
    }

    @Test
    fun refusedFeedbackKeepsTheTextAndShowsTheFailure() {
        // Code -1 with a message: the refusal whose message the toast must show.
        GyProbe.Server(mapOf("/mobile/whitelist/feedback" to """{"code":-1,"message":"提交失败"}""")).use { server ->
            val app = RuntimeEnvironment.getApplication()
            val screen = GyProbe.started(Intent(app, FeedbackActivity::class.java))
            val content = screen.findViewById<EditText>(R.id.user_tickling_edit_context)
            content.setText("行情刷新慢")
            val submit = screen.findViewById<TextView>(R.id.user_tickling_button_submit)
            submit.performClick()
            // Right after the click, the button is disabled while the request runs.
            assertFalse(submit.isEnabled)
            LocalServer.idleUntil { ShadowToast.getLatestToast() != null }
            assertTrue("asked ${server.asked}", server.asked.any { it.startsWith("/mobile/whitelist/feedback") })
            assertEquals("提交失败", ShadowToast.getTextOfLatestToast())
            // A refusal shows no thank-you dialog.
            assertEquals(null, ShadowDialog.getLatestDialog())
            assertEquals("行情刷新慢", content.text.toString())
            // Once the refusal is handled, the button is enabled again so the kept note can be
            // sent again.
            assertTrue(submit.isEnabled)
        }
    }

    @Test
    fun feedbackOpenedFromAPageWhileSignedOutTellsThePage() {
        FeedbackHelper.openFeedbackActivity(FeedbackHelper.EFeedbackType.SLOT_DETAIL_PAGE)
        // appExtInfo is a static field, so it is read with get(null); if it is null, the safe call
        // makes the assert fail rather than throw.
        val info = FeedbackAPI::class.java.getDeclaredField("appExtInfo").apply { isAccessible = true }.get(null) as JSONObject?
        assertEquals("Slot详情页面", info?.optString("location"))
    }
}
