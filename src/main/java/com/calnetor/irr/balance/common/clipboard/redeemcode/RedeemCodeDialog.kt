/*
 * Presents the result of a redeem-code check and lets a logged-in user either redeem the code or
 * go to the coupon centre. Its "code" and "status" arguments are filled by
 * RedeemCodeWindowHandler. The views are looked up in onViewCreated before initView sets the texts
 * and click handling from the status. Users who are not logged in are sent to the login route, and
 * the dialog stays open.
 */
package com.calnetor.irr.balance.common.clipboard.redeemcode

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
import com.calnetor.irr.balance_api.beans.BasePay2Bean

class RedeemCodeDialog : BaseFullScreenDialogFragment() {
    /**
     * All four views stay null until onViewCreated finds them, which is why initView uses safe
     * calls.
     */
    private var ivClose: AppCompatImageView? = null
    private var btnCheck: AppCompatTextView? = null
    private var tvHint: AppCompatTextView? = null
    private var tvContent: AppCompatTextView? = null

    private val balanceService: IBalanceService? by lazy {
        ARouter.getInstance().navigation(IBalanceService::class.java)
    }
    /**
     * A missing status argument falls back to REDEEM_SUCCEED, which makes the button offer
     * redemption.
     */
    private val redeemStatus by lazy { arguments?.getSerializable("status") as RedeemCodeStatusEnum? ?: RedeemCodeStatusEnum.REDEEM_SUCCEED }
    /**
     * A missing code becomes an empty string, and that empty string is still what useCouponRedeem
     * receives.
     */
    private val redeemCode by lazy { arguments?.getString("code", null) ?: "" }

    override fun getLayoutResId(): Int {
        return R.layout.balance_dialog_redeem_code
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnCheck = view.findViewById(R.id.btn_check)
        tvHint = view.findViewById(R.id.tv_hint)
        tvContent = view.findViewById(R.id.tv_content)
        ivClose = view.findViewById(R.id.iv_close)

        initView()
    }

    private fun initView() {
        // Only REDEEM_SUCCEED offers to redeem; every other status only links to the coupon list.
        when(redeemStatus) {
            RedeemCodeStatusEnum.REDEEM_SUCCEED -> {
                btnCheck?.text = "立即兑换"
            }
            else -> {
                btnCheck?.text = "查看优惠券"
            }
        }
        tvHint?.text = redeemStatus.intro
        tvContent?.text = redeemStatus.couponName

        ivClose?.setOnClickListener { dismiss() }
        btnCheck?.setOnClickListener {
            if (!User.isLogin()) {
                ARouter.getInstance().build("/dycloud/mobile/input").navigation()
            } else {
                // The dismiss() below runs right after the request is subscribed, without waiting
                // for the response, so the callbacks show their toasts through Utils.getContext()
                // instead of the fragment.
                when (redeemStatus) {
                    RedeemCodeStatusEnum.REDEEM_SUCCEED -> {
                        balanceService?.useCouponRedeem(redeemCode)
                            ?.compose(RxJavaUtils.observableIoToMain())
                            ?.subscribe(object : NextErrorObserver<BasePay2Bean<Any>>() {
                                override fun onError(e: Throwable) {
                                    Toast.makeText(Utils.getContext(), "兑换失败", Toast.LENGTH_SHORT).show()
                                }

                                override fun onNext(t: BasePay2Bean<Any>) {
                                    // A reply with a non-zero code shows nothing and does not
                                    // navigate.
                                    if (t.code == 0) {
                                        Toast.makeText(Utils.getContext(), "兑换成功", Toast.LENGTH_SHORT).show()
                                        ARouter.getInstance().build("/rrpmy/pay/coupon/center").navigation()
                                    }
                                }
                            })
                    }
                    else -> {
                        ARouter.getInstance().build("/rrpmy/pay/coupon/center").navigation()
                    }
                }

                dismiss()
            }
        }
    }

    fun show(fm: FragmentManager) {
        show(fm, TAG)
    }

    companion object {
        private const val TAG = "RedeemCodeDialog"
    }
}
