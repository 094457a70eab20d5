package com.calnetor.irr.gongyong.modules.user

import android.widget.TextView
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.open
import com.calnetor.irr.gongyong.GyProbe.tap
import com.calnetor.paas.message.webmail.model.LetterProto
import com.calnetor.paas.message.webmail.model.PopWebMailProto
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The notice centre, signed out: the system notices' unread count and latest subject from the mail server; a tap opens their list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class NoticeCenterScreenTest {

    @Before
    fun setUp() {
        GyProbe.fresh()
    }

    @Test
    fun systemNoticesShowAndOpenTheirList() {
        val mail = PopWebMailProto.PopWebMail.newBuilder().setContent(PopWebMailProto.PopWebMail.WebMailList.newBuilder()
                .setTotalUnread(3).addNewList(LetterProto.Letter.newBuilder().setSubject("系统维护通知")
                        .setReceiveTimestamp(System.currentTimeMillis()))).build().toByteArray()
        GyProbe.Server(mapOf("/webmail/subletterList" to mail)).use { server ->
            val screen = open("/notice/center/main")
            val subject = server.shown(screen, "系统维护通知")
            assertEquals("3", screen.findViewById<TextView>(R.id.tv_system_count).text.toString())
            assertEquals("/notice/mail/list", tap(subject))
        }
    }
}
