/*
 * Silver-tier version of the gold coupon card. It binds the ll_content subtree, renders a Coupon
 * with fixed styling, and uses the stored coupon's isReceived flag to pick the tap action. The
 * button asks for a silver annual-card purchase while the coupon is unreceived, and the card tap
 * opens the bonus page once it is received.
 */
package com.calnetor.irr.balance.vip.cards.coupons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseLazyStatusCardView
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.BalanceItemSilverCouponBinding
import com.calnetor.irr.balance.vip.bean.Coupon
import com.calnetor.irr.rrp_api.rrpvip.RrpVipService
import com.calnetor.irr.rrp_api.rrpvip.VipLevelEnum
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SilverCouponCardView constructor(context: Context, attrs: AttributeSet?) : BaseLazyStatusCardView(context, attrs) {

    private var binding: BalanceItemSilverCouponBinding? = null
    /**
     * Set by bindData even before the view is bound, so clicks always see the latest coupon.
     */
    private var couponBean: Coupon? = null

    override fun getLayout(): Int {
        return R.layout.balance_item_silver_coupon
    }

    override fun onViewCreated(view: View?) {
        view?.findViewById<View>(R.id.ll_content)?.let { content ->
            val binding = BalanceItemSilverCouponBinding.bind(content)

            binding.btnConfirm.setOnClickListener {
                onConfirm()
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            binding.root.setOnClickListener {
                onJumpCouponsPage()
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            this.binding = binding
        }
    }

    override fun initLiveData(ctx: Context) {

    }

    fun bindData(bean: Coupon?) {
        couponBean = bean
        // A null bean stops here after clearing couponBean, leaving the previous texts on screen.
        bean ?: return

        val binding = binding ?: return

        binding.tvCouponLabel.visibility = VISIBLE
        binding.tvCouponName.text = couponBean?.name
        binding.tvPrice.text = couponBean?.amountStr

        binding.tvCouponDesc.text = couponBean?.desc

        // Enabled unless isReceived is true; null counts as unreceived.
        binding.btnConfirm.isEnabled = !(couponBean?.isReceived ?: false)
        binding.btnConfirm.text = couponBean?.receivedState
    }

    private fun onConfirm() {
        if (true != couponBean?.isReceived) {
            ARouter.getInstance().navigation(RrpVipService::class.java)?.buyAnnualCard(VipLevelEnum.SILVER_MEMBER)
        }
    }

    private fun onJumpCouponsPage() {
        // Unlike the gold card, a received coupon always goes to the bonus page, whatever isBonus
        // says.
        if (true == couponBean?.isReceived) {
            ARouter.getInstance().build("/balance/pay/bonus/main").navigation()
        }
    }

    override fun destroy() {

    }
}
