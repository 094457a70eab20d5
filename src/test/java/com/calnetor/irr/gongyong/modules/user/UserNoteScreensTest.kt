/*
 * Checks the notes list and a single note's page, with replies built as protobuf messages. The
 * list shows the served note, and a tap starts UserNoteEditActivity with the note's id. The note
 * page asks for that id and, once its WebView reports it has finished loading, pushes the title
 * and content into the page through a javascript: URL. The test waits for that URL and checks its
 * exact text. Robolectric's WebView runs no page, so the load-finished callback has to be invoked
 * by hand.
 */
package com.calnetor.irr.gongyong.modules.user

import android.webkit.WebView
import com.calnetor.bdb.rrp.common.pb.bean.NoteInfoProto
import com.calnetor.bdb.rrp.common.pb.bean.NoteListProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.open
import com.calnetor.irr.gongyong.GyProbe.nextStarted
import com.calnetor.irr.gongyong.GyProbe.tap
import com.calnetor.irr.gongyong.modules.user.note.UserNoteEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The user's notes: the list from the server, and one note shown in its page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class UserNoteScreensTest {

    @Before
    fun setUp() {
        GyProbe.fresh()
    }

    @Test
    fun listShowsServedNotesAndTapOpensTheNote() {
        // Note id 42 is the value the started Intent must carry; the content is HTML.
        val notes = NoteListProto.NoteList.newBuilder().addNote(NoteListProto.NoteList.Note.newBuilder()
                .setNoteId(42).setTitle("光伏调研纪要").setContent("<p>组件价格</p>").setTimestamp(System.currentTimeMillis()))
                .build().toByteArray()
        GyProbe.Server(mapOf("/mobile/personal/notes" to notes)).use { server ->
            val screen = open("/use/note/main")
            tap(server.shown(screen, "光伏调研纪要"))
            // Fails here if the tap started nothing.
            val edit = nextStarted()!!
            assertEquals(UserNoteEditActivity::class.java.name, edit.component!!.className)
            // The -1 default makes a missing id fail the comparison.
            assertEquals(42L, edit.getLongExtra("bundle_note_id", -1))
        }
    }

    @Test
    fun noteShowsServedTitleAndContentInItsPage() {
        // A code 1 result wrapping the note's title and content.
        val reply = ResultProto.Result.newBuilder().setCode(1)
                .setNoteInfo(NoteInfoProto.NoteInfo.newBuilder().setTitle("光伏调研纪要").setContent("组件价格"))
                .build().toByteArray()
        GyProbe.Server(mapOf("/mobile/note" to reply)).use { server ->
            val screen = open("/user/note/edit") { withLong("bundle_note_id", 42).withBoolean("bundle_note_show_share", true) }
            val web = screen.findViewById<WebView>(R.id.userNoteEdit_webview)
            // the bundled page reports that it has loaded, as the WebView does
            shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
            // Holds the last loaded URL once it is the setContent script. takeIf gives null for
            // any other URL, so polling continues until the script arrives.
            var script: String? = null
            LocalServer.idleUntil {
                script = shadowOf(web).lastLoadedUrl?.takeIf { it.startsWith("javascript:setContent") }
                script != null
            }
            // The title and the content are passed as two quoted string arguments, in that order.
            assertEquals("javascript:setContent(\"光伏调研纪要\",\"组件价格\")", script)
            // The request for the note must carry dataId=42.
            assertTrue(server.asked.any { it.startsWith("/mobile/note?dataId=42") })
            assertTrue(web.isShown)

            // The title bar's left button must finish the screen.
            screen.findViewById<android.view.View>(R.id.leftButton).performClick()
            assertTrue(screen.isFinishing)
        }
    }
}
