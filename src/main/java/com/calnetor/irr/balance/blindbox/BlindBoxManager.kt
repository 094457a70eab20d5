package com.calnetor.irr.balance.blindbox

import androidx.fragment.app.FragmentActivity
import com.calnetor.common_view.base.ActivityStackManager
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.balance.blindbox.receivedialog.BoxReceiveDialog
import com.calnetor.irr.balance.common.createApiService

/**
 * The blind box at the app's start: when today's boxes are open (a trading day, not drawn yet,
 * boxes left), the receive dialog is shown on the screen in front.
 */
object BlindBoxManager {

    fun init() {
        createApiService().fetchBlindBoxInfo(CommonConfig.INSTANCE.rrpMammonSubUrl)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe({ result ->
                val info = result.data ?: return@subscribe
                val activity = ActivityStackManager.getLastActivity() as? FragmentActivity
                if (info.tradeDay && !info.lottery && info.surplus > 0 && activity != null && !activity.isFinishing) {
                    BoxReceiveDialog().show(activity.supportFragmentManager)
                }
            }, { })
    }
}
