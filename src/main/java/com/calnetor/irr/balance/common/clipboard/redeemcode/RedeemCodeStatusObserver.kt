package com.calnetor.irr.balance.common.clipboard.redeemcode

import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.irr.balance.common.clipboard.ClipboardActionSwitcher
import com.calnetor.irr.balance_api.RedeemCodeStatusEnum

/**
 * Takes the status of a copied redeem code: the clipboard is cleared so the code is not read
 * again, and the code's dialog is queued ahead of other windows.
 */
class RedeemCodeStatusObserver(private val redeemCode: String) : NextObserver<RedeemCodeStatusEnum>() {

    override fun onNext(status: RedeemCodeStatusEnum) {
        ClipboardActionSwitcher.clear()
        WindowQueueManager.instance().pushHandler(RedeemCodeWindowHandler(redeemCode, status), true)
    }
}
