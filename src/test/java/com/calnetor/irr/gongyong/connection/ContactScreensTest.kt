/*
 * Exercises the contacts page, contact editing, reminding a colleague and contact deletion against
 * a local server that answers four paths with code-1 Results. setUp starts the router with a
 * route-recording group and builds the server, and tearDown closes whichever server the field
 * holds at the end. The screen tests open routes through ScreenProbe and check either the route a
 * tap opens or, through asked, that a request reached the server. The deletion test skips the
 * screens and calls ContactModel directly, with a reflective proxy as its person presenter.
 */
package com.calnetor.irr.gongyong.connection

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.calnetor.bdb.rrp.common.pb.bean.AccountsInfoProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.ScreenProbe
import com.calnetor.irr.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity
import com.calnetor.irr.gongyong.comm.view.DYTitleBar
import com.calnetor.irr.gongyong.modules.connection.detail.ContactModel
import com.calnetor.irr.gongyong.modules.connection.detail.IContract
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser
import com.calnetor.irr.gongyong.modules.user.model.UserLoginBean
import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

/**
 * The user's contacts and the contact screens reached from them; contacts are served from this
 * machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ContactScreensTest {

    /**
     * A var so a test can swap in another server; tearDown closes whichever one is current.
     */
    private lateinit var server: GyProbe.Server

    @Before
    fun setUp() {
        TestRouter.init(RuntimeEnvironment.getApplication())
        TestRouter.addGroup(RuntimeEnvironment.getApplication(), RouteRecorder.group)
        // One contact, cid 61 named 王五; the deletion test later deletes "61".
        val contacts = ResultProto.Result.newBuilder().setCode(1).setContactInfo(AccountsInfoProto.ContactInfo.newBuilder()
            .setLatestTimestamp(1765700000000).addContactList(AccountsInfoProto.ContactItem.newBuilder()
                .setCid(61).setUserRealName("王五").setOrgName("远景证券").setUserType(2).setStatus("1").setFirstPinyin("w").setPinyin("wangwu")))
        // Keys are parts of request addresses. Every answer except the contact list is a bare
        // Result with code 1.
        server = GyProbe.Server(linkedMapOf(
            "/account/getAllContacts" to contacts.build().toByteArray(),
            "/account/addOrModifyAFriend" to ResultProto.Result.newBuilder().setCode(1).build().toByteArray(),
            "/atSomebody" to ResultProto.Result.newBuilder().setCode(1).build().toByteArray(),
            "/account/deleteAFriend" to ResultProto.Result.newBuilder().setCode(1).build().toByteArray(),
        ))
    }

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * Waits until some recorded request contains part, then checks again, so the answer does not
     * hinge on what idleUntil returns.
     */
    private fun asked(part: String): Boolean {
        LocalServer.idleUntil { server.asked.any { it.contains(part) } }
        return server.asked.any { it.contains(part) }
    }

    @Test
    fun analystContactsAddFromTheAnalystList() {
        // Contact type "4" opens the analyst variant of the contacts page, whose title bar right
        // button leads to the analyst list.
        val analysts = ScreenProbe.open("/user/contacts") { withString("bundle_contact_type", "4") }
        val add = analysts.findViewById<DYTitleBar>(R.id.titleBar).rightButton
        assertEquals("/contact/analyst/list", ScreenProbe.tap(add))
    }

    @Test
    fun failedContactsLoadTakesTheWaitDialogDown() {
        // The server from setUp is closed and replaced by one with no answers, so the contact
        // request gets no served Result.
        server.close()
        server = GyProbe.Server(linkedMapOf())
        ScreenProbe.open("/user/contacts")
        // The contact list must still be requested from the new, empty server.
        assertTrue("asked ${server.asked}", asked("/account/getAllContacts"))
        // After the unanswered load, the wait dialog must close; the wait runs until it does.
        LocalServer.idleUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun newContactIsSentToTheServer() {
        val edit = ScreenProbe.open("/contact/person/edit")
        edit.findViewById<EditText>(R.id.et_name).setText("孙七")
        edit.findViewById<EditText>(R.id.et_telephone).setText("13800000000")
        // The save button is found by the text of its string resource.
        ScreenProbe.tap(server.shown(edit, edit.getString(R.string.save)))
        assertTrue("asked ${server.asked}", asked("/account/addOrModifyAFriend"))
    }

    @Test
    fun remindingAColleagueSendsTheNote() {
        // Reminding a colleague is for signed-in users.
        CurrentUser.getInstance().saveUserInfo(Gson().fromJson("""{"access_token":"t1"}""", UserLoginBean::class.java))
        val colleague = ContactBean().apply { name = "王五"; email = "wangwu@example.com"; userType = 1 }
        // The contact goes to the screen as a parcelable extra, and the screen must show its name
        // prefixed with @, so 王五 shows as @王五.
        val remind = ScreenProbe.open("/contact/person/atsomeone") { withParcelable("bundle_contact_bean", colleague) }
        server.shown(remind, "@王五")
        remind.findViewById<EditText>(R.id.et_comment).setText("请看一下这篇")
        ScreenProbe.tap(server.shown(remind, remind.getString(R.string.at_someone_send)))
        assertTrue("asked ${server.asked}", asked("/atSomebody"))
        // Besides sending the request, the screen must finish itself.
        LocalServer.idleUntil { remind.isFinishing }
        assertTrue(remind.isFinishing)
    }

    @Test
    fun deletedContactReportsToThePersonPresenter() {
        val answers = mutableListOf<Any?>()
        // The dynamic proxy implements IPersonPresenter. It records the first argument of each
        // callbackMethod call and returns null from every method.
        val presenter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IContract.IPersonPresenter::class.java)) { _, method, args ->
            if (method.name == "callbackMethod") answers.add(args[0])
            null
        } as IContract.IPersonPresenter
        // ContactModel gets the proxy and null. Deleting "61", the served contact's cid, must
        // report exactly one callback, "success".
        ContactModel(presenter, null).deleteFriend("61")
        LocalServer.idleUntil { answers.isNotEmpty() }
        assertEquals(listOf<Any?>("success"), answers)
    }

    @Test
    fun avatarTapOffersThePhotoChoicesAndThePickOpensTheGallery() {
        val edit = ScreenProbe.open("/contact/person/edit")
        // Tapping the change-avatar icon opens a dialog of photo choices.
        ScreenProbe.tap(edit.findViewById(R.id.iv_changeIcon))
        val dialog = ShadowDialog.getLatestDialog()
        val root = dialog.window!!.decorView
        // Measuring and laying out the decor at most 1080 by 1920 gives its items sizes; the
        // message below reports a missing item as having no room.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        for (part in listOf("拍照", "从相册中选择", edit.getString(R.string.cancel))) {
            assertTrue("no \"$part\" with room among ${GyProbe.texts(root)}", GyProbe.find(root, part) != null)
        }
        ScreenProbe.tap(GyProbe.find(root, "从相册中选择")!!)
        // Picking from the album must start an ACTION_PICK activity for a result with request code
        // 102, and must close the dialog.
        val pick = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals(102, pick.requestCode)
        assertTrue(!dialog.isShowing)
    }
}
