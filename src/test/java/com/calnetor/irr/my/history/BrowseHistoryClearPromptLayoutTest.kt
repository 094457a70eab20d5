package com.calnetor.irr.my.history

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.my.R
import com.calnetor.irr.my.history.prompt.BrowseHistoryClearPromptDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A full-screen dialog keeps its card as its layout places it: the clear prompt's card wraps its
 * content in the middle of the screen instead of filling the window white with the card at the top.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class BrowseHistoryClearPromptLayoutTest {

    @Test
    fun clearPromptCardWrapsItsContentInTheMiddle() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = BrowseHistoryClearPromptDialog {}
        dialog.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        val card = dialog.requireView()
        val window = dialog.requireDialog().window!!.decorView
        assertTrue(card.findViewById<View>(R.id.btnClear).height > 0)
        assertTrue("${card.height} of ${window.height}", card.height in 1 until window.height / 2)
        val above = card.top
        val below = (card.parent as View).height - card.bottom
        assertTrue("$above above, $below below", above > 0 && Math.abs(above - below) <= 1)
    }
}
