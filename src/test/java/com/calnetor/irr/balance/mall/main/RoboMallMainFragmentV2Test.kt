/*
 * Robolectric test that adds RoboMallMainFragmentV2 with needBack set into a plain
 * FragmentActivity under the tag "mall", recreates the activity, and checks that the restored
 * fragment's title bar still shows its left button. The tag is how the rebuilt fragment manager's
 * copy is found again after recreation.
 */
package com.calnetor.irr.balance.mall.main

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.balance.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The mall home page keeps the title-bar settings it was made with when the screen is recreated.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class RoboMallMainFragmentV2Test {

    @Test
    fun theBackButtonStaysAfterTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible()
        // commitNow adds the fragment synchronously, so it is already in the manager's saved state
        // when the activity is recreated on the next line.
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, RoboMallMainFragmentV2.newInstance(needBack = true), "mall").commitNow()
        // Recreation destroys the activity and builds a new one, and the fragment manager restores
        // the fragment from saved state; needBack therefore has to survive through the fragment's
        // saved arguments.
        controller.recreate()
        // Posted main-looper work from the restore is run before the view is read.
        shadowOf(Looper.getMainLooper()).idle()
        val mall = controller.get().supportFragmentManager.findFragmentByTag("mall")!!
        assertTrue(mall.requireView().findViewById<DYTitleBar>(R.id.common_title_bar).leftButton.isShown)
    }
}
