/*
 * Shows the box entry button until it is tapped, then keeps it hidden for the rest of that day. A
 * tap opens /box/main, hides the button and saves the current day number. Any wrapper built later
 * on the same day reads that day back and starts with the button hidden.
 */
package com.calnetor.iia.paper.main

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.paper.Paper
import com.calnetor.iia.paper.R
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PaperBoxEnterWrapper(rootView: View?) {

    companion object {
        const val PAPER_BOX_ENTER_DAY_VISIBLE_SP_KEY = "PAPER_BOX_ENTER_DAY_VISIBLE_SP_KEY"
    }

    private val btnBoxEnter: View? = rootView?.findViewById(R.id.tv_btn_open_box)

    init {
        // Whole days since the epoch in UTC, so 86,400,000 ms gives "1" and the day rolls over at
        // UTC midnight rather than local midnight.
        val currentDay = "${(System.currentTimeMillis() / (1000L * 60L * 60L * 24L)).toInt()}"
        // The default "0" matches only day zero, so on a first run the button is shown.
        val recordDay = SPUtils.getInstance().get(Utils.getContext(),PAPER_BOX_ENTER_DAY_VISIBLE_SP_KEY,"0", Paper)

        if (recordDay == currentDay) {
            btnBoxEnter?.visibility = View.GONE
        } else {
            btnBoxEnter?.visibility = View.VISIBLE
        }

        // With a null rootView or no matching view, nothing is shown or wired.
        btnBoxEnter?.setOnClickListener {
            ARouter.getInstance().build("/box/main").navigation()
            // Hides the button at once in this wrapper, because the saved day is only read at
            // construction.
            it.visibility = View.GONE
            SPUtils.getInstance().put(Utils.getContext(), PAPER_BOX_ENTER_DAY_VISIBLE_SP_KEY, currentDay, Paper)
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

}
