package com.calnetor.irr.home.common.bean.pay

/**
 * 付费线索的支付信息：价格（分）、余额、可抵扣积分与所属专栏。
 */
data class PayFeedInfoBean(
    var title: String? = null,
    var price: PriceBean? = null,
    var balance: BalanceBean? = null,
    var vendorPoints: List<VendorPoLongBean>? = null,
    var roboColumn: RoboColumnBean? = null
) {
    data class PriceBean(var id: Long = 0, var price: Long = 0)

    data class BalanceBean(var deposit: Long = 0)

    data class RoboColumnBean(var id: Long = 0, var name: String? = null, var free: Boolean? = null, var discount: Int? = null)

    /** Points of one vendor (groupDisplay names its group), or one deduction sent with the payment. */
    class VendorPoLongBean {
        var id: Long = 0
        var amount: Int = 0
        var groupDisplay: String? = null
    }
}
