/*
 * Drives the contacts page and the analyst screens through the app's router against a local
 * server. The server answers three request paths with prebuilt protobuf Result bytes: the contact
 * list, the analyst directory and the follow call. setUp registers the router and a
 * route-recording group before each test, then builds these answers, and tearDown closes the
 * server. Most tests first open the contacts page through openContacts, so the analyst store
 * already holds the served analyst when the list, search, export or followed-analyst screen opens.
 * The asked helper waits until a given path shows up among the requests the server recorded.
 */
package com.calnetor.irr.gongyong.connection

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.calnetor.bdb.rrp.common.pb.bean.AccountsInfoProto
import com.calnetor.bdb.rrp.common.pb.bean.AnalystInfoProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.ScreenProbe
import com.calnetor.irr.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.modules.contact.model.AnalystDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The default contacts page and the analyst directory it loads (list and its search button, search, followed analysts);
 * contacts and the directory are served from this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class AnalystDirectoryScreensTest {

    /**
     * Rebuilt in every setUp and closed in tearDown. The tests read its asked collection of
     * recorded requests. They use shown both to check that a text appears on a screen and to get
     * the view that carries it, which they then tap.
     */
    private lateinit var server: GyProbe.Server

    @Before
    fun setUp() {
        TestRouter.init(RuntimeEnvironment.getApplication())
        // With the route-recording group added, the tests can compare the value ScreenProbe.tap
        // returns with route paths such as /contact/person/edit.
        TestRouter.addGroup(RuntimeEnvironment.getApplication(), RouteRecorder.group)
        // Every served answer is built with code 1. The single contact, cid 61 named 王五, is the
        // text the contacts page test waits for.
        val contacts = ResultProto.Result.newBuilder().setCode(1).setContactInfo(AccountsInfoProto.ContactInfo.newBuilder()
            .setLatestTimestamp(1765700000000).addContactList(AccountsInfoProto.ContactItem.newBuilder()
                .setCid(61).setUserRealName("王五").setOrgName("远景证券").setUserType(2).setStatus("1").setFirstPinyin("w").setPinyin("wangwu")))
        // One analyst, cid 71, with full and initial pinyin for both the name and the
        // organisation. The search test types "lis", a prefix of the full name pinyin "lisi".
        val analysts = ResultProto.Result.newBuilder().setCode(1).setAnalystInfo(AnalystInfoProto.AnalystInfo.newBuilder()
            .setLatestTimestamp(1765700000001).addAnalystList(AnalystInfoProto.AnalystItem.newBuilder()
                .setCid(71).setName("李四").setOrgName("北辰证券").setTitle("首席分析师").setStatus(true)
                .setNamePinyin("lisi").setNameFirstPinyin("ls").setOrgNamePinyin("beichen").setOrgNameFirstPinyin("bc")))
        // Keys are parts of the request address, mapped to the answer bytes. The follow call gets
        // a bare code-1 Result because the tests only check that it was asked.
        server = GyProbe.Server(linkedMapOf(
            "/account/getAllContacts" to contacts.build().toByteArray(),
            "/whitelist/analystInfo/newFortuneAuthor" to analysts.build().toByteArray(),
            "/account/attentToAAnalyst" to ResultProto.Result.newBuilder().setCode(1).build().toByteArray(),
        ))
    }

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * Waits until some recorded request contains part, then evaluates the same check again, so the
     * result does not depend on what idleUntil returns.
     */
    private fun asked(part: String): Boolean {
        LocalServer.idleUntil { server.asked.any { it.contains(part) } }
        return server.asked.any { it.contains(part) }
    }

    /** Opens the contacts page as the mine screen does; it loads the analyst directory into the store. */
    private fun openContacts() = ScreenProbe.open("/user/contacts").also {
        // The page is handed back only once findSome(1) returns a stored analyst, so callers can
        // count on the directory being in AnalystDao.
        LocalServer.idleUntil { AnalystDao.getInstance().findSome(1).isNotEmpty() }
    }

    @Test
    fun contactsPageShowsContactsAndStoresTheAnalystDirectory() {
        val contacts = openContacts()
        server.shown(contacts, "王五")
        // single() also fails if findSome(1) returns more than one row, so the served analyst must
        // be the only one returned.
        assertEquals("李四", AnalystDao.getInstance().findSome(1).single().name)
        // The add button on the contacts page leads to the new-contact editor.
        assertEquals("/contact/person/edit", ScreenProbe.tap(contacts.findViewById(R.id.contact_add)))
    }

    @Test
    fun analystListShowsTheDirectoryAndFollows() {
        openContacts()
        val list = ScreenProbe.open("/contact/analyst/list")
        server.shown(list, "李四")
        // +关注 is the follow label on the analyst's row, and tapping it must send the follow
        // request.
        ScreenProbe.tap(server.shown(list, "+关注"))
        assertTrue("asked ${server.asked}", asked("/account/attentToAAnalyst"))
        // The bar's search button shows and opens the search.
        val search = list.findViewById<View>(R.id.rightButton)
        // Requires the button to be laid out with a real size, not just visible, before it is
        // tapped.
        assertTrue(search.isShown && search.width > 0 && search.height > 0)
        assertEquals("/contact/analyst/search", ScreenProbe.tap(search))
    }

    @Test
    fun analystListLoadsTheDirectoryIntoAnEmptyStore() {
        // No openContacts here: the list opens with an empty analyst store and must still show 李四,
        // so it has to fetch the directory itself.
        val list = ScreenProbe.open("/contact/analyst/list")
        server.shown(list, "李四")
    }

    @Test
    fun analystSearchFindsByPinyinAndFollows() {
        openContacts()
        val search = ScreenProbe.open("/contact/analyst/search")
        // Takes the first EditText under the window's decor view as the search box; !! fails the
        // test if there is none.
        val input = ScreenProbe.first<EditText>(search.window.decorView)!!
        input.setText("lis")
        // The search runs from the keyboard's search action, so the text is set before the action
        // is sent.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        server.shown(search, "李四")
        ScreenProbe.tap(server.shown(search, "+关注"))
        assertTrue("asked ${server.asked}", asked("/account/attentToAAnalyst"))
    }

    @Test
    fun exportsAllTabListsTheStoredDirectory() {
        openContacts()
        // The export page as the analyst contacts' export opens it.
        val export = ScreenProbe.open("/user/contacts") { withString("bundle_contact_type", "8") }
        // the first tab, the followed analysts (none here), loads a moment after the page opens
        LocalServer.idleUntil { export.findViewById<View>(R.id.ll_add_view).isShown }
        // show_all switches to the tab that lists the whole stored directory.
        ScreenProbe.tap(export.findViewById(R.id.show_all))
        server.shown(export, "李四")
        // 全选, then 导出(1) opens the group dialog of the local contacts; 新建分组 leads to creating a group.
        ScreenProbe.tap(export.findViewById(R.id.ll_select_all_btn))
        // The button counts the selected rows: select-all over the one stored analyst gives 导出(1).
        ScreenProbe.tap(server.shown(export, "导出(1)"))
        val groups = ShadowDialog.getLatestDialog().window!!.decorView
        // The dialog's decor is measured at exactly 1080 wide and at most 1920 tall, then laid
        // out, so its texts have sizes before they are looked up and tapped.
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        groups.layout(0, 0, groups.measuredWidth, groups.measuredHeight)
        assertTrue(GyProbe.texts(groups).toString(), GyProbe.find(groups, "取消") != null)
        assertEquals("/home/stock/group/create", ScreenProbe.tap(GyProbe.find(groups, "新建分组")!!))
        // Choosing 新建分组 must also close the group dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun followedAnalystsSuggestTheDirectoryWhenNoneIsFollowed() {
        openContacts()
        val attention = ScreenProbe.open("/contact/analyst/attention")
        // With no followed analysts, the page offers 李四 from the stored directory.
        server.shown(attention, "李四")
        // the wait dialog shown while the contacts load is closed once they are in
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // btn_go_attention leads to the full analyst list.
        assertEquals("/contact/analyst/list", ScreenProbe.tap(attention.findViewById(R.id.btn_go_attention)))
    }
}
