/*
 * Starts the home "enter more" hole guide through SimpleGuideManager only after three guard checks
 * pass in order. HomeGuide supplies the inflated overlay view.
 */
package com.calnetor.irr.home.guide

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import com.calnetor.iia.module_common.guide.SimpleGuideManager
import com.calnetor.iia.module_common.guide.hole.HoleGuide
import com.calnetor.iia.module_common.guide.hole.HoleView
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.irr.home.Home
import com.calnetor.irr.home.R

class HomeGuideHelper {
    companion object {
        const val HOME_ENTER_MORE = 16L //首页更多栏目引导

        fun guideHomeEnterMore(activity : Activity?, rootView: View?) {
            if (activity == null || rootView == null) {
                return
            }

            // Returns early while WindowQueueManager reports a handler, so the guide does not
            // compete with a queued window.
            if (WindowQueueManager.instance().hasHandler()) {
                return
            }

            // A true result from the guide manager for this Home key ends the call without
            // starting the guide.
            if (SimpleGuideManager.checkGuideHandler(Home, HOME_ENTER_MORE)) {
                return
            }

            SimpleGuideManager.startGuide(
                Home, HOME_ENTER_MORE,
                HomeGuide(activity, null)
            )
        }
    }




    class HomeGuide(activity: Activity, holeView: View?) : HoleGuide(activity, holeView) {

        override fun addGuideOtherView(holeView: HoleView?): View {
            // Passing false with holeView as root gives the overlay layout params without
            // attaching it, so the guide base class decides where it is added.
            return LayoutInflater.from(mActivity).inflate(R.layout.home_main_v3_hole_guide, holeView, false)
        }

        override fun onHoleLayoutChanged(holeView: HoleView?, otherView: View?) {

        }
    }
}
