/*
 * Opens the scanner by route in two permission states. Without camera permission, Robolectric's
 * record of the last permission request must include CAMERA. With the permission granted on the
 * application, the laid-out scanner view must have a size, and tapping the album text must start a
 * GET_CONTENT picker for a result.
 */
package com.calnetor.irr.gongyong.modules.scancode

import android.Manifest
import android.content.Intent
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The code scanner, opened by its route: without the camera it asks for it before it scans; the album opens the picker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ScanCodeScreenTest {

    @Before
    fun setUp() {
        GyProbe.fresh()
    }

    @Test
    fun withoutTheCameraTheScannerAsksForIt() {
        val screen = open("/home/search/scan")
        val asked = shadowOf(screen).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.CAMERA))
    }

    @Test
    fun albumTextOpensThePicker() {
        // The permission is granted on the application before the route opens, so the screen
        // starts with the camera already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val screen = open("/home/search/scan")
        GyProbe.layOut(screen)
        val scanner = screen.findViewById<android.view.View>(R.id.scanner)
        assertTrue(scanner.width > 0 && scanner.height > 0)
        GyProbe.tap(GyProbe.shown(screen, screen.getString(R.string.scan_album)))
        // The picker is started for a result, so its intent is read from the started-for-result
        // record.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(screen).nextStartedActivityForResult.intent.action)
    }
}
