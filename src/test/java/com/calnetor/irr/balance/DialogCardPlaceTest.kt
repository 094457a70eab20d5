package com.calnetor.irr.balance

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.balance.common.clipboard.redeemcode.RedeemCodeWindowHandler
import com.calnetor.irr.balance.points.dialog.PointTaskDialog
import com.calnetor.irr.balance_api.RedeemCodeStatusEnum
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The full-screen dialogs' cards sit where their code places them: the redeem code's card in the
 * middle of the window on its own background, its close and button shown, the points task list at the bottom.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class DialogCardPlaceTest {

    @Test
    fun theRedeemCodeCardSitsInTheMiddleAndTheTaskListAtTheBottom() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        RedeemCodeWindowHandler("2hmwa88g7m4h", RedeemCodeStatusEnum.REDEEM_SUCCEED).onShow(host)
        PointTaskDialog().show(host.supportFragmentManager, "PointTaskDialog")
        shadowOf(Looper.getMainLooper()).idle()
        val card = { tag: String -> (host.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView() }

        val redeem = card("RedeemCodeDialog")
        val above = redeem.top
        val below = (redeem.parent as View).height - redeem.bottom
        assertTrue("$above above, $below below", redeem.height > 0 && above > 0 && Math.abs(above - below) <= 1)
        assertTrue(redeem.background != null)
        // its close shows a picture, its button reads its action below the title and content
        val close = redeem.findViewById<ImageView>(R.id.iv_close)
        assertTrue(close.width > 0 && close.height > 0 && close.drawable != null)
        val check = redeem.findViewById<TextView>(R.id.btn_check)
        assertTrue(check.text.toString() == "立即兑换" && check.height > 0 && check.top >= redeem.findViewById<View>(R.id.tv_content).bottom)
        assertTrue(redeem.findViewById<View>(R.id.tv_hint).bottom <= redeem.findViewById<View>(R.id.tv_content).top)

        val tasks = card("PointTaskDialog")
        assertTrue("${tasks.top}..${tasks.bottom} of ${(tasks.parent as View).height}",
            tasks.top > 0 && tasks.bottom == (tasks.parent as View).height && tasks.background != null)
    }
}
