/*
 * Loads the real goods order list and turns each order into a display bean for the list screen.
 * startRequest fetches all orders and maps a successful, non-empty response into OrderViewBean
 * items. Each item gets a discount summary and amounts divided by 100. The result is reported to
 * the base page view model as either a new data list or no data. isAllLoaded always returns true.
 */
package com.calnetor.irr.balance.order.realgoods

import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.irr.balance.common.Request
import com.calnetor.irr.my.pay.order.OrderStateEnum
import com.calnetor.irr.balance.order.realgoods.model.OrderViewBean

class RealGoodsOrderViewModel : BasePageViewModel<OrderViewBean>() {
    private val request = Request()
    var orderType: RealGoodsOrderEnum? = null

    override fun startRequest(page: Int) {
        request.requestOrderList(OrderStateEnum.ALL, "")
            .map {
                val list = mutableListOf<OrderViewBean>()
                // A non-zero code or empty content produces an empty list, which onNext reports as
                // no data.
                if (it.code == 0 && !it.content.isNullOrEmpty()) {
                    it.content?.forEach { order ->

                        var discountStr = ""
                        // Amounts arrive in hundredths and are divided by 100 before formatting.
                        // For example, couponDeduction 1250 with no other deductions yields only
                        // the coupon part, built from 12.5.
                        if (order.couponDeduction > 0) {
                            discountStr += "优惠券:-￥${(NumberFormatUtils.number2Round(order.couponDeduction / 100.0))}"
                        }
                        if (order.pointDeduction > 0) {
                            // A comma goes before a part only when an earlier part was added, so
                            // the summary never starts with a comma. With no deductions, it stays
                            // empty.
                            if ("" != discountStr) discountStr += ","
                            discountStr += "奖励金:-￥${(NumberFormatUtils.number2Round(order.pointDeduction / 100.0))}"
                        }
                        if (order.depositDeduction > 0) {
                            if ("" != discountStr) discountStr += ","
                            discountStr += "余额:-￥${NumberFormatUtils.number2Round(order.depositDeduction / 100.0)}"
                        }

                        // The operate buttons are enabled only for orders in the PENDING or
                        // HANDLE_EXISTING_ORDER state.
                        val enable = OrderStateEnum.getStateEnumByState(order.status) in arrayOf(
                            OrderStateEnum.PENDING,
                            OrderStateEnum.HANDLE_EXISTING_ORDER
                        )

                        list.add(
                            OrderViewBean(
                                order.uuid, order.imgUrl, order.tradeName, discountStr,
                                order.summary, NumberFormatUtils.number2Round(order.actualPayment / 100.0), order.description,
                                enable
                            )
                        )
                    }
                }
                return@map list.toMutableList()
            }.subscribe(object : NextErrorObserver<MutableList<OrderViewBean>>() {
                override fun onError(e: Throwable) {
                    // Any error in the request or mapping shows the empty state instead of a list.
                    onNoData()
                }

                override fun onNext(it: MutableList<OrderViewBean>) {
                    if (it.isNotEmpty()) {
                        // The list size is passed as the count along with the list itself.
                        onNewDataList(
                            it,
                            it.size
                        )
                    } else {
                        onNoData()
                    }
                }
            })
    }

    override fun isAllLoaded(): Boolean {
        return true
    }
}
