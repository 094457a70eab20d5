package com.calnetor.iia.stockmarket.industry.forecast.third

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.irr.balance_api.EMallToolKit
import com.calnetor.irr.balance_api.beans.GoodsBean

/**
 * Opens the mall's detail page of the industry rotation tool's goods, where it is bought.
 */
class JumpSubscribeObserver : NextObserver<GoodsBean>() {
    override fun onNext(t: GoodsBean) {
        ARouter.getInstance().build("/mall/goods/detail/tools")
            .withString("goodsId", t.id.toString())
            .withString("type", EMallToolKit.INDU_ROTATE.name)
            .navigation()
    }
}
