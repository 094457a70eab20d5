/*
 * Checks the contact person page as it is reached by route, with each test serving its answers
 * from a local server. A row tapped in the contact list must route to the person page. The page's
 * title bar, phone row and follow button must then route to, or start, the expected screens. A
 * ContactBean passed as a parcelable extra gives the contact the page shows. Most taps are checked
 * by the route string GyProbe.tap returns; the started activity or intent is fetched only where
 * the test needs it.
 */
package com.calnetor.irr.gongyong.modules.connection.detail.person

import com.calnetor.bdb.rrp.common.pb.bean.AccountsInfoProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean
import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A contact's row of the user's contacts opens the person page of that contact. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ContactPersonPageTest {

    @Test
    fun aContactRowOpensThePersonPageWithTheContactsName() {
        // Both routers are set up here, since this test goes from one routed screen to another and
        // checks the activity that is actually started.
        TestRouter.init(RuntimeEnvironment.getApplication())
        GyProbe.startRouter()
        // One contact whose name the list must show.
        val contacts = ResultProto.Result.newBuilder().setCode(1).setContactInfo(AccountsInfoProto.ContactInfo.newBuilder()
            .setLatestTimestamp(1765700000000).addContactList(AccountsInfoProto.ContactItem.newBuilder()
                .setCid(62).setUserRealName("赵六").setOrgName("远景证券").setUserType(3).setStatus("1").setFirstPinyin("z").setPinyin("zhaoliu")))
        GyProbe.Server(mapOf("/account/getAllContacts" to contacts.build())).use { server ->
            val list = GyProbe.open("/user/contacts")
            // Tapping the row's name must lead to the person detail route; tap returns the route
            // it led to.
            assertEquals("/contact/person/detail", GyProbe.tap(server.shown(list, "赵六")))
            val person = GyProbe.started()
            // The started screen must be the person-type activity, and it must then show the same
            // name.
            assertTrue(person is ContactPersonTypeActivity)
            server.shown(person, "赵六")
        }
    }

    /** An analyst's page offers 查看动态 in its title bar, which opens the analyst's own page. */
    @Test
    fun anAnalystsPageShowsWatchActivityThatOpensTheAnalyst() {
        GyProbe.Server(mapOf()).use { server ->
            val analyst = ContactBean().apply { cid = "62"; name = "赵六"; userType = 3 }
            val person = GyProbe.open("/contact/person/detail") { withParcelable("bundle_contact_bean", analyst) }
            // The title bar item must route to the analyst detail path, not back to a person page.
            assertEquals("/contact/analyst/detail", GyProbe.tap(server.shown(person, "查看动态")))
        }
    }

    /** A phone row calls its number; while the call permission is not granted, through the dialer. */
    @Test
    fun aPhoneRowDialsTheNumberWithoutTheCallPermission() {
        GyProbe.Server(mapOf()).use { server ->
            val other = ContactBean().apply { cid = "64"; name = "孙八"; userType = 2; phoneNumber = "13900000000" }
            val person = GyProbe.open("/contact/person/detail") { withParcelable("bundle_contact_bean", other) }
            GyProbe.tap(server.shown(person, "13900000000"))
            // A next started intent must exist; the !! fails the test otherwise.
            val call = GyProbe.nextStarted()!!
            // It must be ACTION_DIAL, which needs no call permission, and this test never grants
            // one.
            assertEquals(Intent.ACTION_DIAL, call.action)
            assertEquals("tel:13900000000", call.dataString)
        }
    }

    /** Following an analyst whose reload brings no new contacts ends the wait and offers the unfollow. */
    @Test
    fun followingAnAnalystEndsWhenTheReloadBringsNoContacts() {
        // An empty contact info, so the reload after following finds no contacts.
        val none = ResultProto.Result.newBuilder().setCode(1).setContactInfo(AccountsInfoProto.ContactInfo.newBuilder()).build()
        // The follow request succeeds with code 1, and the contacts reload gets the empty list.
        GyProbe.Server(mapOf("/account/attentToAAnalyst" to ResultProto.Result.newBuilder().setCode(1).build(), "/account/getAllContacts" to none)).use { server ->
            val analyst = ContactBean().apply { cid = "65"; name = "周九"; orgName = "北辰证券"; userType = 3 }
            val person = GyProbe.open("/contact/person/detail") { withParcelable("bundle_contact_bean", analyst) }
            // The labels come from string resources, so the check follows the app's text.
            GyProbe.tap(server.shown(person, RuntimeEnvironment.getApplication().getString(R.string.add_attention_2)))
            // The unfollow label must appear even though the reload added no contact, which shows
            // that the wait ended.
            server.shown(person, RuntimeEnvironment.getApplication().getString(R.string.cancel_follow))
            // The contacts reload must have been requested after the follow.
            assertTrue(server.asked.toString(), server.asked.any { it.contains("/account/getAllContacts") })
        }
    }

    /** Another contact's page offers its edit button in the title bar, which opens the contact's editor. */
    @Test
    fun anOtherContactsPageShowsTheEditButtonThatOpensTheEditor() {
        // The server is only kept open; no path is answered.
        GyProbe.Server(mapOf()).use {
            val other = ContactBean().apply { cid = "63"; name = "钱七"; userType = 2 }
            val person = GyProbe.open("/contact/person/detail") { withParcelable("bundle_contact_bean", other) }
            // Lays the page out so the button has a size to check.
            GyProbe.layOut(person)
            val edit = person.findViewById<TextView>(R.id.rightButton)
            // Index 2 of compoundDrawables is the right drawable, so besides having a size the
            // button must show its icon to the right of its text.
            assertTrue(edit.isShown && edit.width > 0 && edit.height > 0 && edit.compoundDrawables[2] != null)
            assertEquals("/contact/person/edit", GyProbe.tap(edit))
        }
    }
}
