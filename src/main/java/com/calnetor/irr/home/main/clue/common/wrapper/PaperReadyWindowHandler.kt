package com.calnetor.irr.home.main.clue.common.wrapper

import android.app.Activity
import com.calnetor.iia.module_common.manager.windowqueue.BaseWindowHandler
import com.calnetor.iia.paper.morning.dialog.MorningPaperDialog

/**
 * Queued when today's morning paper has just been found ready: asks the morning paper dialog to show.
 */
class PaperReadyWindowHandler : BaseWindowHandler() {
    override fun onShow(activity: Activity) {
        // The dialog queues its own window, so this one is done once it has asked for it.
        MorningPaperDialog.showDialog()
        finishHandler()
    }
}
