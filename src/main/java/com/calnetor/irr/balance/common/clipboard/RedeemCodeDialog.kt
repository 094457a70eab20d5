/*
 * Shows a full-screen dialog for a redeem code's status and acts on it. The code and status are
 * read lazily from the fragment arguments "code" and "status". Once the view is created, initView
 * sets the texts from the status and wires the buttons. Close dismisses the dialog. The main
 * button sends a logged-out user to another route; otherwise it either redeems the code through
 * the balance service or opens the coupon center route.
 */
package com.calnetor.irr.balance.common.clipboard

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.balance_api.RedeemCodeStatusEnum
import com.calnetor.irr.balance_api.RedeemCodeStatusEnum.REDEEM_SUCCEED
import com.calnetor.irr.balance_api.beans.BasePay2Bean

class RedeemCodeDialog : BaseFullScreenDialogFragment() {
    companion object {
        private const val TAG = "RedeemCodeDialog"
    }

    private val balanceService: IBalanceService? by lazy {
        balanceService()
    }

    /**
     * A missing status falls back to REDEEM_SUCCEED, so a dialog created without arguments offers
     * redemption.
     */
    private val redeemStatus: RedeemCodeStatusEnum by lazy {
        val args = arguments?.getSerializable("status") as RedeemCodeStatusEnum?
        args ?: REDEEM_SUCCEED
    }

    /**
     * A missing code becomes an empty string, not null, and that string is what gets sent to
     * useCouponRedeem.
     */
    private val redeemCode: String by lazy {
        arguments?.getString("code", null) ?: ""
    }

    override fun getLayoutResId(): Int = R.layout.balance_dialog_redeem_code

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Uses the fixed TAG, so callers only need to supply a FragmentManager.
     */
    fun show(fm: FragmentManager) {
        show(fm, TAG)
    }

    private fun initView() {
        // Only REDEEM_SUCCEED gets the redeem label; every other status gets the view-coupon
        // label.
        when (redeemStatus) {
            REDEEM_SUCCEED -> {
                requireView().findViewById<AppCompatTextView>(R.id.btn_check).text = "立即兑换"
            }

            else -> {
                requireView().findViewById<AppCompatTextView>(R.id.btn_check).text = "查看优惠券"
            }
        }

        // The hint and content texts come straight from the status enum's intro and couponName.
        requireView().findViewById<AppCompatTextView>(R.id.tv_hint).text = redeemStatus.intro

        requireView().findViewById<AppCompatTextView>(R.id.tv_content).text = redeemStatus.couponName

        requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<AppCompatTextView>(R.id.btn_check).setOnClickListener {
            // A logged-out user is only navigated away. The dialog stays open because dismiss is
            // called only in the logged-in branch.
            if (!User.isLogin()) {
                ARouter.getInstance()
                    .build("/rrpmy/mobile/input")
                    .navigation()
            } else {
                when (redeemStatus) {
                    REDEEM_SUCCEED -> {
                        // The request runs on IO and its results arrive on the main thread. If
                        // balanceService is null, no request is made, but the dialog is still
                        // dismissed.
                        balanceService?.useCouponRedeem(redeemCode)
                            ?.compose(RxJavaUtils.observableIoToMain())
                            ?.subscribe(object : NextErrorObserver<BasePay2Bean<Any>>() {
                                override fun onError(e: Throwable) {
                                    Toast.makeText(Utils.getContext(), "兑换失败", Toast.LENGTH_SHORT)
                                        .show()
                                }

                                override fun onNext(t: BasePay2Bean<Any>) {
                                    // Only a response code of 0 counts as success, which shows a
                                    // toast and opens the coupon center. Any other code does
                                    // nothing visible, while a stream error shows the failure
                                    // toast.
                                    if (t.code == 0) {
                                        Toast.makeText(Utils.getContext(), "兑换成功", Toast.LENGTH_SHORT)
                                            .show()

                                        ARouter.getInstance()
                                            .build("/rrpmy/pay/coupon/center")
                                            .navigation()
                                    }
                                }
                            })
                    }

                    else -> {
                        ARouter.getInstance()
                            .build("/rrpmy/pay/coupon/center")
                            .navigation()
                    }
                }

                // Dismisses right after subscribing, so the callbacks run after the dialog is
                // gone. That is why the toasts use Utils.getContext() and not the dialog's
                // context.
                dismiss()
            }
        }
    }
}
