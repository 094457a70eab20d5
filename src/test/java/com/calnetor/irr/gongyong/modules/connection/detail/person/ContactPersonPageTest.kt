package com.calnetor.irr.gongyong.modules.connection.detail.person

import com.calnetor.bdb.rrp.common.pb.bean.AccountsInfoProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.GyProbe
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
        TestRouter.init(RuntimeEnvironment.getApplication())
        GyProbe.startRouter()
        val contacts = ResultProto.Result.newBuilder().setCode(1).setContactInfo(AccountsInfoProto.ContactInfo.newBuilder()
            .setLatestTimestamp(1765700000000).addContactList(AccountsInfoProto.ContactItem.newBuilder()
                .setCid(62).setUserRealName("赵六").setOrgName("远景证券").setUserType(3).setStatus("1").setFirstPinyin("z").setPinyin("zhaoliu")))
        GyProbe.Server(mapOf("/account/getAllContacts" to contacts.build())).use { server ->
            val list = GyProbe.open("/user/contacts")
            assertEquals("/contact/person/detail", GyProbe.tap(server.shown(list, "赵六")))
            val person = GyProbe.started()
            assertTrue(person is ContactPersonTypeActivity)
            server.shown(person, "赵六")
        }
    }
}
