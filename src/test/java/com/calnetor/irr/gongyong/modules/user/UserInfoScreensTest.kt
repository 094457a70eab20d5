/*
 * Checks the signed-in user's detail screen. server.signIn establishes the account from
 * GyProbe.signInAnswers before the screen opens. The first test reads the served account and
 * follows the empty name row to UpdateUserInfoActivity, which is started for a result. The second
 * test puts a real JPEG where the crop would write, then sends a cancelled result and checks that
 * the avatar stays empty.
 */
package com.calnetor.irr.gongyong.modules.user

import android.app.Activity
import android.graphics.Bitmap
import android.os.Environment
import android.widget.ImageView
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.open
import com.calnetor.irr.gongyong.GyProbe.tap
import com.calnetor.irr.gongyong.modules.user.personal.UpdateUserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The signed-in user's details: the served account shows, and the empty name's row opens the page that sets it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class UserInfoScreensTest {

    @Before
    fun setUp() {
        GyProbe.fresh()
    }

    @Test
    fun detailsShowTheServedAccountAndTheNameRowOpensItsPage() {
        GyProbe.Server(GyProbe.signInAnswers()).use { server ->
            server.signIn()
            val screen = open("/user/info")
            // The account field comes from the served sign-in answers.
            server.shown(screen, "华信证券")
            // 未填写 is the placeholder shown for the empty name, and it is the row that gets tapped.
            tap(server.shown(screen, "未填写"))
            // The edit page is started for a result, so it is read from the results queue rather
            // than from nextStartedActivity.
            val update = shadowOf(screen).nextStartedActivityForResult
            assertEquals(UpdateUserInfoActivity::class.java.name, update.intent.component!!.className)
            // The -1 default makes a missing extra fail instead of passing as 0.
            assertEquals(0, update.intent.getIntExtra("bundle_page_type", -1))
        }
    }

    @Test
    fun aCancelledCropLeavesTheAvatarAsItWas() {
        GyProbe.Server(GyProbe.signInAnswers()).use { server ->
            server.signIn()
            val screen = open("/user/info")
            // the camera's uncropped shot, still in the file the crop would have written
            File(Environment.getExternalStorageDirectory(), "dy_header.jpg").apply { parentFile!!.mkdirs() }.outputStream().use {
                // A real 8 by 8 JPEG, so the cancelled result finds a decodable image in the file
                // and the test shows that it is ignored.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            // Delivers RESULT_CANCELED with no data for request code 103 straight to the screen.
            shadowOf(screen).callOnActivityResult(103, Activity.RESULT_CANCELED, null)
            // No drawable means the picture in the file was never applied to the avatar.
            assertNull(screen.findViewById<ImageView>(R.id.iv_userHeader).drawable)
        }
    }
}
