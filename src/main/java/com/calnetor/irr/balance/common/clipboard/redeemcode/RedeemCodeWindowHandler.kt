/*
 * Window handler that shows RedeemCodeDialog for a checked code, packing the code and status into
 * the "code" and "status" arguments the dialog reads. Dismissing the dialog calls finishHandler,
 * so the handler finishes when the dialog is dismissed.
 */
package com.calnetor.irr.balance.common.clipboard.redeemcode

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.calnetor.iia.module_common.manager.windowqueue.BaseWindowHandler
import com.calnetor.irr.balance_api.RedeemCodeStatusEnum

class RedeemCodeWindowHandler(private val redeemCode: String, private val status: RedeemCodeStatusEnum) : BaseWindowHandler() {

    override fun onShow(activity: Activity) {
        // A non-FragmentActivity gets no dialog, and finishHandler is not called from here.
        if (activity is FragmentActivity) {
            val dialog = RedeemCodeDialog()
            val bundle = Bundle()
            bundle.putString("code", redeemCode)
            bundle.putSerializable("status", status)
            dialog.arguments = bundle
            dialog.setOnDismissListener {
                finishHandler()
            }
            dialog.show(activity.supportFragmentManager)
        }
    }
}
