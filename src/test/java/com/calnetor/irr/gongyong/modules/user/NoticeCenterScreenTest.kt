/*
 * Checks the notice centre and its mail lists against replies that are protobuf messages
 * serialised to bytes rather than JSON. The centre reads the system notices' unread count and
 * latest subject from the subletterList reply, and tapping the subject routes to the mail list.
 * The same list route, opened with bundle_mail_type 3, shows a menu whose 全部已读 item sends a status
 * request and then shows a toast. LocalServer.idleUntil returns whether its condition came true,
 * which is why it is wrapped in assertTrue.
 */
package com.calnetor.irr.gongyong.modules.user

import android.view.View
import android.widget.TextView
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.open
import com.calnetor.irr.gongyong.GyProbe.tap
import com.calnetor.irr.gongyong.modules.user.notify.UserWebMailListActivity
import com.calnetor.paas.message.webmail.model.LetterProto
import com.calnetor.paas.message.webmail.model.PopWebMailProto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The notice centre, signed out: the system notices' unread count and latest subject from the mail server; a tap opens their list; a remind list's menu marks its notices read and says so; an empty list can be pulled again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class NoticeCenterScreenTest {

    @Before
    fun setUp() {
        GyProbe.fresh()
    }

    @Test
    fun systemNoticesShowAndOpenTheirList() {
        // The unread total of 3 is what tv_system_count must show, separate from the single letter
        // in the list.
        val mail = PopWebMailProto.PopWebMail.newBuilder().setContent(PopWebMailProto.PopWebMail.WebMailList.newBuilder()
                .setTotalUnread(3).setTotalcount(1).addNewList(LetterProto.Letter.newBuilder().setSubject("系统维护通知")
                        .setReceiveTimestamp(System.currentTimeMillis()))).build().toByteArray()
        // A code 1 result answers the read-status request that 全部已读 sends.
        val done = ResultProto.Result.newBuilder().setCode(1).build()
        GyProbe.Server(mapOf("/webmail/subletterList" to mail, "/webmail/sendSetSubLetterStatus" to done)).use { server ->
            val screen = open("/notice/center/main")
            val subject = server.shown(screen, "系统维护通知")
            assertEquals("3", screen.findViewById<TextView>(R.id.tv_system_count).text.toString())
            // Tapping the latest subject must route to the mail list.
            assertEquals("/notice/mail/list", tap(subject))
            // The system notices' list shows them with no read/clear menu (its code hides it).
            val system = GyProbe.started()
            server.shown(system, "系统维护通知")
            // The list opened from the centre's system row hides the menu button.
            assertFalse(system.findViewById<View>(R.id.rightButton).isShown)

            // A remind list, opened as the centre opens it, offers the menu; 全部已读 marks its notices read.
            val remind = open("/notice/mail/list") { withInt("bundle_mail_type", 3) }
            server.shown(remind, "系统维护通知")
            val menu = remind.findViewById<View>(R.id.rightButton)
            // Visible and laid out with a real size, so the click below goes to a view the user
            // could actually reach.
            assertTrue(menu.isShown && menu.width > 0 && menu.height > 0)
            menu.performClick()
            // The menu opens a popup window, which is reached through the application's shadow as
            // its latest popup.
            val read = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<TextView>(R.id.tv_title_one)
            assertEquals("全部已读", read.text.toString())
            read.performClick()
            // The request must carry status=READ along with the pushId value shown here.
            assertTrue(server.asked.toString(), LocalServer.idleUntil { server.asked.any { it.contains("sendSetSubLetterStatus?status=READ&pushId=_stockPrice_") } })
            assertTrue(LocalServer.idleUntil { ShadowToast.getTextOfLatestToast() == "已设置全部已读" })
        }
    }

    @Test
    fun anEmptyNoticeListCanBePulledAgain() {
        // An empty reply: totalcount 0 and no letters.
        val none = PopWebMailProto.PopWebMail.newBuilder().setContent(PopWebMailProto.PopWebMail.WebMailList.newBuilder()
                .setTotalcount(0)).build().toByteArray()
        GyProbe.Server(mapOf("/webmail/subletterList" to none)).use { server ->
            val list = open("/notice/mail/list") { withInt("bundle_mail_type", 3) } as UserWebMailListActivity
            // onRefresh is called on every poll until at least two list requests are recorded, the
            // one from opening and one from a pull.
            assertTrue(server.asked.toString(), LocalServer.idleUntil { list.onRefresh(); server.asked.count { it.contains("subletterList") } >= 2 })
        }
    }
}
