/*
 * Drives the comment list, opened by route for the user's own comments, against a local server
 * that answers each comment request from a fixed protobuf result. The first test long-presses a
 * served comment and checks that the share bar and a checked radio button appear. The second
 * serves an empty list and checks that refreshes keep reaching the server. Each test resets the
 * probe state first and opens the screen inside the server's use block, so the server is closed
 * once the checks end.
 */
package com.calnetor.irr.gongyong.modules.connection.comment.activity

import android.view.View
import android.widget.RadioButton
import com.calnetor.bdb.rrp.common.pb.bean.MinePublishInfosProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.modules.comment.EZoneType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** 我的点评 opened as the my page opens it: a long press on a comment starts the share mode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class MyCommentsShareModeTest {

    @Test
    fun aLongPressShowsTheShareBarAndChecksThePressedComment() {
        GyProbe.fresh()
        // One comment with a count of 1, so the list has a single row to press.
        val comments = ResultProto.Result.newBuilder().setCode(1).setMineCommentsInfo(
            MinePublishInfosProto.MineCommentsInfo.newBuilder().setCount(1).addComments(MinePublishInfosProto.MineCommentItem.newBuilder()
                .setComment("估值偏高").setTitle("白酒行业周报").setCid(51).setType("news").setInsertTime(1765700000000)))
        GyProbe.Server(mapOf("type=comments" to comments.build())).use { server ->
            val page = GyProbe.open("/user/comments") {
                withString("bundle_account", "zhangsan").withBoolean("bundleIsMyComment", true).withSerializable("bundle_zone_type", EZoneType.COMMENT)
            }
            var row: View = server.shown(page, "估值偏高")
            // The text view found for the comment may not carry the long-click listener, so the
            // loop climbs to the first long-clickable ancestor; if there is none, the cast of the
            // root's parent fails and the test errors.
            while (!row.isLongClickable) row = row.parent as View
            row.performLongClick()
            // The share label must sit directly in bottomShareLayout, which shows that it is the
            // share bar showing and not some other 分享 text.
            assertEquals(R.id.bottomShareLayout, (server.shown(page, "分享").parent as View).id)
            val check = GyProbe.first(page.window.decorView, RadioButton::class.java)!!
            // A width above zero shows the check box was laid out, not just inflated.
            assertTrue(check.isShown && check.width > 0 && check.isChecked)
        }
    }

    /** With no comments, a pull to refresh ends, so the next one asks again. */
    @Test
    fun aRefreshWithNoCommentsEndsSoTheNextOneAsksAgain() {
        GyProbe.fresh()
        // Count 0 and no items: the empty answer whose handling must still end the refresh.
        val none = ResultProto.Result.newBuilder().setCode(1).setMineCommentsInfo(MinePublishInfosProto.MineCommentsInfo.newBuilder().setCount(0))
        GyProbe.Server(mapOf("type=comments" to none.build())).use { server ->
            val page = GyProbe.open("/user/comments") {
                withString("bundle_account", "zhangsan").withBoolean("bundleIsMyComment", true).withSerializable("bundle_zone_type", EZoneType.COMMENT)
            } as ZoneCommentListActivity
            // Counts only comment-list requests, so the first load counts as one.
            fun asked() = server.asked.count { it.contains("type=comments") }
            // a refresh is ignored while the first load or an earlier refresh runs
            assertTrue(idleUntil { page.onRefresh(); asked() >= 2 })
            // A third request proves that the refresh after the empty second answer also ended; on
            // failure the message lists every requested path.
            assertTrue(server.asked.toString(), idleUntil { page.onRefresh(); asked() >= 3 })
        }
    }
}
