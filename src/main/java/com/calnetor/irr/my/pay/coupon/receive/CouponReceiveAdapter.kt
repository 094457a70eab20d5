/*
 * Binds coupon rows for a RecyclerView, choosing a layout by each item's status. The init block
 * maps every CouponStatusEnum ordinal to a layout, so the item type each model reports must equal
 * one of those ordinals. convert fills the shared text fields first, then the sale-start overlay,
 * then the status-specific widgets.
 */
package com.calnetor.irr.my.pay.coupon.receive

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.irr.my.R
import com.calnetor.irr.my.pay.coupon.common.CouponStatusEnum
import com.calnetor.irr.my.pay.coupon.receive.model.CouponModel

class CouponReceiveAdapter : BaseMultiItemQuickAdapter<CouponModel, BaseViewHolder>(null) {

    init {
        // The when is exhaustive, so a new enum constant needs a layout branch here.
        // AVAILABLE_RECEIVE and TO_USE share one layout.
        CouponStatusEnum.values().forEach { couponStatusEnum ->
            addItemType(couponStatusEnum.ordinal, when (couponStatusEnum) {
                CouponStatusEnum.AVAILABLE_RECEIVE,
                CouponStatusEnum.TO_USE -> R.layout.my_item_coupon_v2
                CouponStatusEnum.EMPTY -> R.layout.my_item_coupon_history
            })
        }
    }

    override fun convert(helper: BaseViewHolder, item: CouponModel) {
        // Rows are recycled, so the margin is reset to 0 for every row other than position 0, not
        // just set once. Only the first row gets the 10dp gap.
        helper.itemView.layoutParams.let {
            if (it is RecyclerView.LayoutParams) {
                if (helper.adapterPosition == 0) {
                    it.topMargin = ScreenUtils.dp2px(10f)
                } else {
                    it.topMargin = 0
                }
            }
        }

        // The condition view is gone when the text is blank, such as the empty string the view
        // model produces when there is no minimum order value.
        helper.setText(R.id.tv_price, item.price.toString())
            .setGone(R.id.tv_condition, item.condition.isNotBlank())
            .setText(R.id.tv_condition, item.condition)
            .setText(R.id.tv_title, item.title)
            .setText(R.id.tv_desc, item.intro)
            .setText(R.id.tv_date, item.expiredDate)

        // The overlay and its clock are handled only for non-EMPTY items. The clock text is
        // updated only while the overlay is shown.
        if (item.type != CouponStatusEnum.EMPTY) {
            val holder = helper.setGone(R.id.flCovertView, item.showCovert)
            if (item.showCovert) {
                holder.setText(R.id.tvCouponClock, "${item.pickStartDate}开抢")
            }
        }

        when (item.type) {
            CouponStatusEnum.AVAILABLE_RECEIVE -> {
                helper.setText(R.id.tv_use, item.type.intro)
                // The iv_used marker is hidden for coupons that can still be claimed and shown for
                // TO_USE, as the next branch does.
                helper.setGone(R.id.iv_used, false)
            }
            CouponStatusEnum.TO_USE -> {
                helper.setText(R.id.tv_use, item.type.intro)
                helper.setGone(R.id.iv_used, true)
            }
            CouponStatusEnum.EMPTY -> {
                helper.setImageResource(R.id.iv_status, R.drawable.my_ic_coupon_empty)
            }
        }
    }

}
