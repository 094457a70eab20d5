/*
 * Checks the hidden system settings screen. It shows a password lock, and once the right text is
 * typed into the password field the lock hides without any button press. After that, the build
 * information is visible and choosing an environment radio writes Config.INSTANCE.type. The test
 * changes that shared value, so tearDown puts back what was there before.
 */
package com.calnetor.irr.gongyong.modules.user

import android.view.View
import android.widget.EditText
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.Config
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.open
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig

/** The hidden system settings: behind their password, they show the build and switch the server environment. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = ModuleCommonTestApp::class)
class SystemSettingScreenTest {

    /**
     * Captured before any test runs, so tearDown can restore the shared environment type.
     */
    private val type = Config.INSTANCE.type

    @Before
    fun setUp() {
        GyProbe.fresh()
    }

    @After
    fun tearDown() {
        // Config.INSTANCE outlives the test, so the radio's change is undone here.
        Config.INSTANCE.type = type
    }

    @Test
    fun passwordOpensTheSettingsAndARadioSwitchesTheEnvironment() {
        val screen = open("/settings/system/hide")
        val lock = screen.findViewById<View>(R.id.password_view)
        assertEquals(View.VISIBLE, lock.visibility)
        // Setting the text alone must hide the lock; no confirm button is pressed.
        screen.findViewById<EditText>(R.id.password).setText("463453")
        assertEquals(View.GONE, lock.visibility)
        GyProbe.shown(screen, "版本号")
        GyProbe.tap(GyProbe.shown(screen, "stg"))
        // The stg radio is expected to set type to the string "2".
        assertEquals("2", Config.INSTANCE.type)
    }
}
