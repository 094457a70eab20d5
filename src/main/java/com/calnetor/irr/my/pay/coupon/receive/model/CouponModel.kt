/*
 * Holds one coupon's display data for a multi-type list adapter, where the coupon's status decides
 * its layout.
 */
package com.calnetor.irr.my.pay.coupon.receive.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.irr.my.pay.coupon.common.CouponStatusEnum

class CouponModel(
    val code: String,
    val type: CouponStatusEnum,
    val price: Int,
    val condition: String,
    val title: String,
    val intro: String,
    val expiredDate: String,
    val goodsRange: String,
    var showCovert: Boolean,
    var pickStartDate: String,
): MultiItemEntity{

    /**
     * The view type is the enum's ordinal, so reordering the CouponStatusEnum constants changes
     * which layout each coupon gets.
     */
    override fun getItemType(): Int = type.ordinal

}
