package com.calnetor.irr.balance.common.clipboard.experience

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.irr.balance_api.beans.GoodsBean

/**
 * Opens the tool's detail page of the goods that the experience reward is for. The page needs
 * the tool's symbol as "type", so goods without otherData open nothing.
 */
class ExperienceRewardDetailObserver(private val goodsId: Long) : NextObserver<GoodsBean>() {

    override fun onNext(goods: GoodsBean) {
        goods.otherData?.let {
            ARouter.getInstance()
                .build("/mall/goods/detail/tools")
                .withString("goodsId", goodsId.toString())
                .withString("type", it.symbol)
                .navigation()
        }
    }
}
