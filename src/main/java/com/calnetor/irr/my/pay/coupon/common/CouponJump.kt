/*
 * Routes a coupon's goods to a detail screen through ARouter, choosing the page by a goods type
 * string. The column, imageText and tool types first fetch goods data on the IO scheduler and
 * switch back to the main thread. They navigate only from onNext, so the page opens only if the
 * fetched id or otherData is non-null. The course type and any unmatched type navigate at once
 * without a fetch.
 */
package com.calnetor.irr.my.pay.coupon.common

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.balance_api.beans.GoodsBean
import com.calnetor.irr.balance_api.beans.GoodsRoboInfo

// Opens the detail page matching the goods type; unknown types go to the mall home page
fun jumpGoodsInfo(type: String, goodsId: Long) {
    // The service is looked up on every call; the course and fallback branches never use it.
    val topService = ARouter.getInstance().navigation(IBalanceService::class.java)

    when (type) {
        "column" -> {
            topService.fetchGoodsRoboInfo(goodsId.toString())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextObserver<GoodsRoboInfo>() {
                    override fun onNext(t: GoodsRoboInfo) {
                        // A null id ends the flow with no navigation, so the user stays on the
                        // current page.
                        t.id?.let {
                            ARouter.getInstance()
                                .build("/feed/goods/detail/column")
                                .withLong("columnId", it)
                                .navigation()
                        }
                    }
                })
        }

        "course" -> {
            ARouter.getInstance()
                .build("/mall/goods/detail/course")
                .withString("goodsId", goodsId.toString())
                .navigation()
        }

        "imageText" -> {
            topService.fetchGoodsRoboInfo(goodsId.toString())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextObserver<GoodsRoboInfo>() {
                    override fun onNext(t: GoodsRoboInfo) {
                        // The same null rule as column applies, but the id goes to the feed detail
                        // page under the key id.
                        t.id?.let {
                            ARouter.getInstance()
                                .build("/feed/detail")
                                .withLong("id", it)
                                .navigation()
                        }
                    }
                })
        }

        "tool" -> {
            // Unlike the other fetches, this one takes the numeric id directly. The route then
            // passes the original goodsId and otherData's symbol as type.
            topService.fetchGoodsInfoById(goodsId)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextObserver<GoodsBean>() {
                    override fun onNext(t: GoodsBean) {
                        t.otherData?.let {
                            ARouter.getInstance()
                                .build("/mall/goods/detail/tools")
                                .withString("goodsId", goodsId.toString())
                                .withString("type", it.symbol)
                                .navigation()
                        }
                    }
                })
        }

        else -> {
            // Any other string, including an empty or differently cased one, lands on the mall
            // home page.
            ARouter.getInstance().build("/mall/home").navigation()
        }
    }
}
