/*
 * Binds coupon models to RecyclerView rows and picks a row layout by the coupon's status. init
 * registers one item type for each CouponStatusEnum value. convert fills in the texts, toggles the
 * countdown cover and the used badge, and swaps the status image for exhausted coupons.
 */
package com.calnetor.irr.balance.coupon.receive

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.my.pay.coupon.common.CouponStatusEnum
import com.calnetor.irr.my.pay.coupon.receive.model.CouponModel

class CouponReceiveAdapter : BaseMultiItemQuickAdapter<CouponModel, BaseViewHolder>(null) {

    init {
        CouponStatusEnum.values().forEach {
            // The when has no else, so it covers all three enum values: EMPTY rows use the history
            // layout, and the other two statuses share the v2 layout.
            val resource = when (it) {
                CouponStatusEnum.AVAILABLE_RECEIVE -> R.layout.balance_item_coupon_v2
                CouponStatusEnum.TO_USE -> R.layout.balance_item_coupon_v2
                CouponStatusEnum.EMPTY -> R.layout.balance_item_coupon_history
            }
            // addItemType 入参正好是 CouponStatusEnum 的顺序
            addItemType(it.ordinal, resource)
        }
    }

    override fun convert(helper: BaseViewHolder, item: CouponModel) {
        // Rows are recycled, so non-first rows reset the margin to 0; otherwise a holder that once
        // sat at position 0 would keep the 10dp top gap.
        with(helper.itemView.layoutParams) {
            if (this is RecyclerView.LayoutParams) {
                if (helper.adapterPosition == 0) {
                    topMargin = ScreenUtils.dp2px(10f)
                } else {
                    topMargin = 0
                }
            }
        }

        // In this BaseViewHolder, setGone takes a visible flag, so tv_condition shows only when
        // the condition text is non-blank, e.g. it is hidden for coupons with no order minimum.
        helper
            .setText(R.id.tv_price, item.price.toString())
            .setGone(R.id.tv_condition, item.condition.isNotBlank())
            .setText(R.id.tv_condition, item.condition)
            .setText(R.id.tv_title, item.title)
            .setText(R.id.tv_desc, item.intro)
            .setText(R.id.tv_date, item.expiredDate)

        // Skipped for EMPTY rows, which use the history layout; the cover with the pick start date
        // shows only while picking has not opened.
        if (item.type != CouponStatusEnum.EMPTY) {
            helper.setGone(R.id.flCovertView, item.showCovert).also {
                if (item.showCovert) {
                    it.setText(R.id.tvCouponClock, item.pickStartDate + "开抢")
                }
            }
        }

        // iv_status is only set for EMPTY, because each status has its own item type and an EMPTY
        // holder is never reused for another status. iv_used is hidden for claimable coupons and
        // shown for coupons to use.
        when (item.type) {
            CouponStatusEnum.AVAILABLE_RECEIVE -> {
                helper.setText(R.id.tv_use, item.type.intro)
                helper.setGone(R.id.iv_used, false)
            }
            CouponStatusEnum.TO_USE -> {
                helper.setText(R.id.tv_use, item.type.intro)
                helper.setGone(R.id.iv_used, true)
            }
            CouponStatusEnum.EMPTY -> {
                // 只有空状态需要更换图片
                helper.setImageResource(R.id.iv_status, R.drawable.balance_ic_coupon_empty)
            }
        }
    }
}
