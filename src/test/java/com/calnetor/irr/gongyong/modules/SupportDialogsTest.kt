/*
 * Opens gongyong screens with GyProbe, often serving answers by request path, makes each screen
 * raise its AlertDialog, and checks the dialog's text and what its button does. The dialog helper
 * idles the main looper, takes the latest dialog, lays out its window within 1080 by 1920 and
 * finds the view holding the given text. The press helper clicks a button and idles again so that
 * the click's work runs. setUp calls GyProbe.fresh before every test. The last test opens the
 * finance report detail, switches its statement tab and checks the report type that each request
 * carries.
 */
package com.calnetor.irr.gongyong.modules

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calnetor.bdb.rrp.common.pb.bean.FdmtReportProto
import com.calnetor.bdb.rrp.common.pb.bean.NoteInfoProto
import com.calnetor.bdb.rrp.common.pb.bean.PersonalDataCenterProto
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.GyProbe.open
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean
import com.calnetor.irr.gongyong.modules.permission.PermissionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * gongyong's alert dialogs (the AppCompat AlertDialog, as the support one they were written with), each
 * shown as its screen shows it: its text with room, and the button that acts reaches what it names. Also
 * the finance report's detail page, opened as the stock page's finance rows open it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class SupportDialogsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = GyProbe.fresh()

    /** The dialog shown last, laid out, and its text holding part, which has room. */
    private fun dialog(part: String): AlertDialog {
        // Idling first lets a dialog posted to the main looper show before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Throws ClassCastException if the latest dialog is not an AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val root = dialog.window!!.decorView
        // AT_MOST lets the window take its wrapped size within a 1080 by 1920 bound; without
        // measure and layout every view would stay 0 by 0.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        val text: TextView? = GyProbe.find(root, part)
        // On failure the message lists every text in the window.
        assertTrue("no \"$part\" among ${GyProbe.texts(root)}", text != null)
        assertTrue("\"$part\" has no room", text!!.width > 0 && text.height > 0)
        return dialog
    }

    private fun press(dialog: AlertDialog, which: Int) {
        // which is a DialogInterface button constant; getButton gives null for a button the dialog
        // lacks, and the call then throws.
        dialog.getButton(which).performClick()
        // Runs whatever the click posted, such as a dismiss or a started activity.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun scannerDeniedTheCameraSaysSoAndOkClosesIt() {
        val screen = open("/home/search/scan")
        // Feeds the camera denial straight to the screen, as the system reports it after the
        // screen asks.
        screen.onRequestPermissionsResult(PermissionManager.REQUEST_CODE, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        press(dialog(app.getString(R.string.permission_denied)), DialogInterface.BUTTON_POSITIVE)
        // OK must finish the scanner screen.
        assertTrue(screen.isFinishing)
    }

    /** The call button calls; while the call permission is not granted, through the dialer. */
    @Test
    fun sourceWithoutPrivilegeOffersTheCallAndItsButtonCalls() {
        // hasPrivilege false is the case in which the page offers the buy button.
        val source = PersonalDataCenterProto.UserIndicatorSource.newBuilder().setInfoSourceName("国家统计局").setHasPrivilege(false)
        // The source is passed as bytes under source_data_detail.
        val screen = open("/home/data/privilege/source/detail") { withByteArray("source_data_detail", source.build().toByteArray()) }
        val buy = GyProbe.shown(screen, app.getString(R.string.data_go_privilege))
        GyProbe.tap(buy)
        // In this dialog the negative button is the one that calls.
        press(dialog(app.getString(R.string.open_enterprise_number)), DialogInterface.BUTTON_NEGATIVE)
        val dial = GyProbe.nextStarted()!!
        // Without CALL_PHONE granted, the number is only put into the dialer.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:4000000000", dial.dataString)
        // Granting the permission turns the same button into a direct call.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        GyProbe.tap(buy)
        press(dialog(app.getString(R.string.open_enterprise_number)), DialogInterface.BUTTON_NEGATIVE)
        val call = GyProbe.nextStarted()!!
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:4000000000", call.dataString)
    }

    @Test
    fun noteDeleteAsksFirstAndOkDeletesTheNote() {
        // A note answer with a title and content for the edit screen to load.
        val note = ResultProto.Result.newBuilder().setCode(1)
                .setNoteInfo(NoteInfoProto.NoteInfo.newBuilder().setTitle("光伏调研纪要").setContent("组件价格")).build().toByteArray()
        GyProbe.Server(mapOf("/mobile/note" to note, "/personal/note/new" to ResultProto.Result.newBuilder().setCode(1).build().toByteArray())).use { server ->
            val screen = open("/user/note/edit") { withLong("bundle_note_id", 42).withBoolean("bundle_note_show_share", true) }
            GyProbe.layOut(screen)
            // Delete must ask for confirmation first instead of deleting at once.
            GyProbe.shown(screen, app.getString(R.string.delete)).performClick()
            press(dialog(app.getString(R.string.user_note_dilogtoast_content)), DialogInterface.BUTTON_POSITIVE)
            // Waits for the screen to finish; the requests made in the meantime are checked next.
            LocalServer.idleUntil { screen.isFinishing }
            // The delete must go to /personal/note/new with noteIds=42.
            assertTrue(server.asked.toString(), server.asked.any { it.contains("/personal/note/new?noteIds=42") })
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun loginOfALockedAccountSaysThePasswordDoesNotMatch() {
        // Any login token request is answered with info LOCKED.
        GyProbe.Server(mapOf("/mobile/oauth2/token.json" to """{"info":"LOCKED"}""")).use {
            val screen = open("/user/login")
            screen.findViewById<EditText>(R.id.et_account).setText("13800000000")
            screen.findViewById<EditText>(R.id.et_password).setText("pass1234")
            // Laid out so the login button can be tapped.
            GyProbe.layOut(screen)
            GyProbe.tap(screen.findViewById(R.id.btn_login))
            // the token's answer comes on another thread (a progress dialog shows while it is asked)
            LocalServer.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            // The wait above uses as?, so it keeps going while the latest dialog is not a showing
            // AlertDialog; the locked answer must then read as a password mismatch.
            dialog(app.getString(R.string.user_login_pwd_tomatch_error))
        }
    }

    @Test
    fun mineResearchOfAnAccountOutsideATenantOffersTheCallAndItsButtonCalls() {
        // Marks the signed-in account as outside a tenant; replace changes nothing unless the
        // account JSON holds "zuHuAccount":true exactly.
        val account = GyProbe.SIGNED_IN_ACCOUNT.replace("\"zuHuAccount\":true", "\"zuHuAccount\":false")
        GyProbe.Server(GyProbe.signInAnswers(account)).use { server ->
            server.signIn()
            val screen = open("/main/home/mine")
            GyProbe.layOut(screen)
            GyProbe.tap(screen.findViewById(R.id.item_report_research))
            // Here the positive button is the one that calls, unlike in the data source dialog.
            press(dialog(app.getString(R.string.open_enterprise_account)), DialogInterface.BUTTON_POSITIVE)
            val call = GyProbe.nextStarted()!!
            assertEquals(Intent.ACTION_CALL, call.action)
            assertEquals("tel:4000000000", call.dataString)
        }
    }

    @Test
    fun contactCardDeleteAsksFirstAndDeleteOffersANewCard() {
        // as the contact's page opens its edit page
        val contact = ContactBean().apply { cid = "61"; imageUrl = "http://localhost/card.png"; telephone = "13800000000" }
        val screen = open("/contact/person/edit") { withParcelable("bundle_contact_bean", contact) }
        GyProbe.layOut(screen)
        GyProbe.tap(screen.findViewById(R.id.iv_deleteCard))
        press(dialog("确定删除联系人名片吗"), DialogInterface.BUTTON_POSITIVE)
        // After the delete, the card is hidden and the add-card area takes its place.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.fl_cardContainer).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_addCardContainer).visibility)
    }

    @Test
    fun monitorGroupDeleteAsksFirstAndDeleteSendsTheSelectedGroups() {
        // the groups as the login loads them, before the data tab's menu opens the editor
        val nodes = PersonalDataCenterProto.SupervisorNodeList.newBuilder().setVersion(7)
                .addNodes(PersonalDataCenterProto.SupervisorNode.newBuilder().setId(11).setName("能源监控"))
        // Wraps a node list in a code 1 answer. The list above is version 7 with one group, id 11,
        // named 能源监控. The server below uses linkedMapOf, which keeps the delete path ahead of the
        // nodes path it contains; the delete is answered with version 8 and no groups.
        fun answer(list: PersonalDataCenterProto.SupervisorNodeList.Builder) =
                ResultProto.Result.newBuilder().setCode(1).setSupervisorNodeList(list).build().toByteArray()
        // the server's groups after the delete: none
        GyProbe.Server(linkedMapOf("/personalDataCenter/nodes/delete" to answer(PersonalDataCenterProto.SupervisorNodeList.newBuilder().setVersion(8)),
                "/personalDataCenter/nodes" to answer(nodes))).use { server ->
            DataGroupManager.checkGroupVersion(null)
            // Waits until checkGroupVersion has put 能源监控 into groupBeans, and only then opens the
            // editor.
            LocalServer.idleUntil { DataGroupManager.groupBeans.any { it.name == "能源监控" } }
            val screen = GyProbe.open("/rrphome/data/group/edit")
            GyProbe.shown(screen, "能源监控", server)
            // Select all picks the only group, 能源监控.
            GyProbe.tap(screen.findViewById(R.id.ll_select_all))
            GyProbe.tap(screen.findViewById(R.id.ll_delete))
            press(dialog(app.getString(R.string.is_sure_delete_group)), DialogInterface.BUTTON_POSITIVE)
            // 能源监控 leaves the list and the groups; with no group left to edit the page closes
            val deleted = { screen.isFinishing && DataGroupManager.groupBeans.none { it.name == "能源监控" } }
            // deleted is a lambda, so it both drives this wait and is asserted again below.
            LocalServer.idleUntil(done = deleted)
            // The delete request must carry the group id 11.
            assertTrue(server.asked.toString(), deleted() && server.asked.any { it.contains("delete") && it.contains("11") })
        }
    }

    @Test
    fun financeReportDetailShowsTheServedReportAndItsTabsAskForAnotherStatement() {
        // One report with a title bar interval and one liability row, 短期借款.
        val report = FdmtReportProto.FdmtReport.newBuilder().addTitleBar(FdmtReportProto.TitleBarItem.newBuilder().setInterval("2024年报"))
                .addData(FdmtReportProto.FdmtData.newBuilder().setParentMenu("负债").addChildMenus(
                        FdmtReportProto.ChildMenu.newBuilder().setMenu("短期借款").addData(1.5e9)))
        // Turned into bytes now, before the builder is changed below, so this answer keeps the
        // liability row.
        val reply = ResultProto.Result.newBuilder().setCode(1).setFdmtReport(report).build().toByteArray()
        // setData changes the shared builder, replacing row 0 with an operating cash row; this
        // answer is served for cash flow requests.
        val cashFlow = ResultProto.Result.newBuilder().setCode(1).setFdmtReport(report.setData(0, FdmtReportProto.FdmtData.newBuilder()
                .setParentMenu("经营活动").addChildMenus(FdmtReportProto.ChildMenu.newBuilder().setMenu("销售商品收到的现金").addData(2.5e9)))).build()
        // mapOf keeps insertion order, so the reportType=CF key comes before the general report
        // path.
        GyProbe.Server(mapOf("reportType=CF" to cashFlow, "/whitelist/fdmtNew" to reply)).use { server ->
            // as a title row of the stock page's finance card opens it (the balance sheet's key)
            val screen = open("/home/stock/caibao/detail") {
                // Tab index 1 opens on the balance sheet, as the BS check below confirms.
                withString("cai_bao_details_activity_ticker_key", "600519").withInt("cai_bao_details_activity_init_tab_key", 1)
            }
            server.shown(screen, "短期借款")
            server.shown(screen, "2024年报")
            assertTrue(server.asked.toString(), server.asked.any { it.contains("tickerCode=600519") && it.contains("reportType=BS") })
            // The tap that switches tabs is made on the parent view of this text, not on the text
            // itself.
            val tab = server.shown(screen, "现金流量表")
            (tab.parent as View).performClick()
            server.shown(screen, "销售商品收到的现金")
            // Switching the tab must ask again for the same ticker, now with reportType=CF.
            assertTrue(server.asked.toString(), server.asked.any { it.contains("tickerCode=600519") && it.contains("reportType=CF") })
        }
    }
}
