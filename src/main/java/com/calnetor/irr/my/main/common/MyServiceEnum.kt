package com.calnetor.irr.my.main.common

import com.alibaba.android.arouter.launcher.ARouter

/**
 * The my page's service entries: messages and the user's orders, coupons, wallet and favorites.
 */
enum class MyServiceEnum(val intro: String, val routePath: String) {
    MY_NOTIFICATION("消息", "/rrpmy/notice/v2"),
    MY_ORDER("订单", "/rrpmy/wallet/orderlist"),
    COUPON("优惠券", "/balance/pay/coupon/center"),
    MY_WALLET("钱包", "/rrpmy/pay/account"),
    MY_FAVORITE("收藏", "/rrpmy/favorite/main");

    fun onItemAction() {
        ARouter.getInstance().build(routePath).navigation()
    }
}
