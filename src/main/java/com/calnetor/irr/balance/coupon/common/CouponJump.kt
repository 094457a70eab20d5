/*
 * Picks and opens a goods detail screen from a goods type and id, and falls back to "/mall/home".
 * Course goods open at once. Tool goods and all other types first load details through
 * IBalanceService, and the routing happens in the observer's onNext. A missing type or id, a robo
 * result with neither link nor id, or a failed robo lookup each lead to the mall home.
 */
package com.calnetor.irr.balance.coupon.common

import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.rrp_api.balance.beans.Goods
import com.calnetor.irr.balance_api.beans.GoodsRoboInfo
import com.calnetor.irr.balance_api.beans.ToolInfoBean

fun jumpGoodsInfo(type: String?, goodsId: Long?) {
    if (type.isNullOrBlank() || goodsId == null) {
        ARouter.getInstance().build("/mall/home").navigation()
    } else {
        val balanceService = ARouter.getInstance().navigation(IBalanceService::class.java)
        // Types are matched exactly, so any type other than "course" or "tool" goes on to the robo
        // lookup.
        if (type == "course") {
            ARouter.getInstance().build("/mall/goods/detail/course").withString("goodsId", goodsId.toString()).navigation()
        } else if (type == "tool") {
            balanceService.fetchToolInfoByGoodsId(goodsId)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextObserver<ToolInfoBean>() {
                    override fun onNext(t: ToolInfoBean) {
                        val postcard = ARouter.getInstance()
                            .build("/mall/goods/detail/tools")
                            .withString("goodsId", goodsId.toString())
                            .withString("type", t.symbol)
                        // The vendor URL is passed as "domain" only when it is non-blank and
                        // starts with "http"; otherwise the tools route opens without it.
                        t.vendorUrl?.run {
                            if (isNotBlank() && startsWith("http")) {
                                postcard.withString("domain", this)
                            }
                        }
                        postcard.navigation()
                    }
                })
        } else {
            balanceService.fetchGoodsRoboInfo(goodsId.toString())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextErrorObserver<GoodsRoboInfo>() {
                    override fun onNext(t: GoodsRoboInfo) {
                        // A non-blank goodsLink takes priority over the id and is opened as a
                        // routed URI.
                        if (t.goodsLink.isNullOrBlank()) {
                            if (t.id != null) {
                                when (type) {
                                    "column" -> ARouter.getInstance()
                                        .build("/feed/goods/detail/column")
                                        .withLong("columnId", t.id!!).navigation()
                                    "imageText" -> ARouter.getInstance()
                                        .build("/feed/detail")
                                        .withLong("id", t.id!!).navigation()
                                    else -> {
                                        // Goods is built from the robo id and the goods id, both
                                        // converted with toInt, plus the requested type; every
                                        // other field gets a fixed value.
                                        val goods = Goods(
                                            0L, false, t.id!!.toInt(), goodsId.toInt(), -1, type, -1,
                                            "", "", -1L, 0, 0, "", 0L, "", "", "", "", "", ""
                                        )
                                        balanceService?.goToGoodsDetail(goods)
                                    }
                                }
                            } else {
                                ARouter.getInstance().build("/mall/home").navigation()
                            }
                        } else {
                            ARouter.getInstance().build(Uri.parse(t.goodsLink!!)).navigation()
                        }
                    }

                    // Any failed robo lookup sends the user to the mall home.
                    override fun onError(e: Throwable) {
                        ARouter.getInstance().build("/mall/home").navigation()
                    }
                })
        }
    }
}
