/*
 * On a 360 dp wide xxhdpi screen, 1080 px across, the test shows IRobotCommonNewDialog with a
 * drawable and checks the height that the dialog gives its picture view. The height should be the
 * width left after the margins, times 300 and divided by 315.
 */
package com.calnetor.iia.module_common

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.view.dialog.IRobotCommonNewDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The new-dialog's picture box keeps the picture's 315:300 ratio of the width left beside the margins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h640dp-xxhdpi")
class ModuleCommonFaultsTest {

    /**
     * Sets the AppCompat theme before super.onCreate, for the same reason as the host activity in
     * ModuleCommonDialogsTest.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun newDialogPictureBoxIsAsHighAsItsRatioGives() {
        Utils.init(RuntimeEnvironment.getApplication())
        ModuleCommon.init(RuntimeEnvironment.getApplication(), com.calnetor.common.net.Environment.QA, true)
        // The activity is kept only by the framework; the dialog's show call finds it without a
        // fragment manager.
        Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val dialog = IRobotCommonNewDialog()
        dialog.show(IRobotCommonNewDialog.SimpleInfo(buttonCopy = "立即体验", buttonColor = "#FF3B30", buttonCopyColor = "#FFFFFF", imageResource = R.drawable.common_ic_share_logo))
        // The exact quotient is 857.14, and the height is expected as the whole pixel count 857.
        shadowOf(Looper.getMainLooper()).idle()
        // 1080 px wide, less 60 dp (180 px) of margins: 900 px, so 900 * 300 / 315
        assertEquals(857, dialog.requireView().findViewById<View>(R.id.iv_content).layoutParams.height)
    }
}
