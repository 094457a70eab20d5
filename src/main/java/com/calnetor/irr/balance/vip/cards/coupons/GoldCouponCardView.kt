/*
 * Renders one gold-tier coupon card and decides what each tap does. onViewCreated binds the
 * ll_content subtree and wires the button and whole-card clicks. bindData stores the Coupon and
 * fills the label, icon, name, price, description and button from its isBonus and isReceived
 * flags. The stored coupon then drives the clicks: the button asks for a gold annual-card purchase
 * while the coupon is unreceived, and the card tap opens a bonus or coupon page once it is
 * received.
 */
package com.calnetor.irr.balance.vip.cards.coupons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseLazyStatusCardView
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.BalanceItemGoldCouponBinding
import com.calnetor.irr.balance.vip.bean.Coupon
import com.calnetor.irr.rrp_api.rrpvip.RrpVipService
import com.calnetor.irr.rrp_api.rrpvip.VipLevelEnum
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class GoldCouponCardView constructor(context: Context, attrs: AttributeSet?) : BaseLazyStatusCardView(context, attrs) {

    /**
     * Null until onViewCreated finds ll_content; while it is null, bindData skips all rendering.
     */
    private var binding: BalanceItemGoldCouponBinding? = null

    /**
     * Last coupon passed to bindData, read by both click handlers.
     */
    private var couponBean: Coupon? = null

    override fun getLayout(): Int {
        return R.layout.balance_item_gold_coupon
    }

    override fun onViewCreated(view: View?) {
        // The binding wraps ll_content rather than the whole inflated view, so binding.root is
        // that content container.
        view?.findViewById<View>(R.id.ll_content)?.let { content ->
            val binding = BalanceItemGoldCouponBinding.bind(content)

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
        // couponBean is stored before these early returns, so clicks act on the newest coupon even
        // when nothing is drawn; a null bean clears it.
        bean ?: return

        val binding = binding ?: return

        binding.tvCouponLabel.text = if (couponBean?.isBonus == true) {
            "会员专享奖励金"
        } else {
            "金卡专享消费金"
        }

        binding.tvCouponLabel.setBackgroundResource(if (couponBean?.isBonus == true) {
            R.drawable.balance_rect_solid_f5a623_corners_tl6_br6
        } else {
            R.drawable.balance_rect_solid_ff4439_corners_tl6_br6
        })

        binding.tvCouponLabel.visibility = VISIBLE

        binding.ivIcon.setImageResource(if (couponBean?.isBonus == true) {
            R.drawable.balance_ic_gold_coupon_2
        } else {
            R.drawable.balance_ic_gold_coupon_1
        })

        binding.tvCouponName.text = if (couponBean?.isBonus == true) {
            couponBean?.name
        } else {
            "金卡${couponBean?.name}"
        }

        binding.tvPrice.text = couponBean?.amountStr
        binding.tvCouponDesc.text = couponBean?.desc

        // A missing isReceived counts as not received, leaving the button enabled.
        binding.btnConfirm.isEnabled = !(couponBean?.isReceived ?: false)
        binding.btnConfirm.text = couponBean?.receivedState

        binding.btnConfirm.setBackgroundResource(if (couponBean?.isBonus == true) {
            R.drawable.balance_selector_vip_coupon_btn_2
        } else {
            R.drawable.balance_selector_vip_coupon_btn
        })
    }

    private fun onConfirm() {
        // With no coupon or a null isReceived, this check still passes and the purchase is
        // requested; a null service from ARouter skips the call.
        if (true != couponBean?.isReceived) {
            ARouter.getInstance().navigation(RrpVipService::class.java)?.buyAnnualCard(VipLevelEnum.GOLD_MEMBER)
        }
    }

    private fun onJumpCouponsPage() {
        if (true == couponBean?.isReceived) {
            if (true == couponBean?.isBonus) {
                ARouter.getInstance().build("/balance/pay/bonus/main").navigation()
            } else {
                ARouter.getInstance().build("/balance/pay/coupon/center").navigation()
            }
        }
    }

    override fun destroy() {

    }
}
