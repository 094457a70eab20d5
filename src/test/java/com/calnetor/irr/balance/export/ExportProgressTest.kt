/*
 * Builds the withdrawal progress activity from an explicit intent rather than a route, then checks
 * that the name extra and the fen amount reach their text views and that a tap on the OK view
 * finishes it.
 */
package com.calnetor.irr.balance.export

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.balance.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The withdrawal progress page (/balance/progress with balance in fen and the account's name): it
 * shows both, and 确定 closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class ExportProgressTest {

    @Test
    fun progressPageShowsTheAccountAndAmountAndClosesOnOk() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ExportProgressActivity::class.java)
            .putExtra("balance", 12345).putExtra("name", "张三")
        // setup() runs create, start, resume and visible, so the text views are laid out and have
        // a size to check.
        val activity = Robolectric.buildActivity(ExportProgressActivity::class.java, intent).setup().get()

        val account = activity.findViewById<TextView>(R.id.tv_account)
        val balance = activity.findViewById<TextView>(R.id.tv_balance)
        assertEquals("张三", account.text.toString())
        // 12345 fen shows as 123.45: the amount over 100 with two decimals, after the currency
        // sign.
        assertEquals("￥123.45", balance.text.toString())
        assertTrue(balance.isShown && balance.width > 0 && balance.height > 0)

        activity.findViewById<View>(R.id.tv_ok).performClick()
        // isFinishing turns true once finish() is called, before the activity is destroyed.
        assertTrue(activity.isFinishing)
    }
}
