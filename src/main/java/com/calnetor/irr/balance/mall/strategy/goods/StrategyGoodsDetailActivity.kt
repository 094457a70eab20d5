package com.calnetor.irr.balance.mall.strategy.goods

import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.irr.balance.Balance

/**
 * A strategy's goods page (/mall/goods/detail/strategy) on the strategy mall's web site, as the
 * stock pool's goods page is: the strategy "id", its "goodsId", and "reorder" 1 for a re-order.
 */
class StrategyGoodsDetailActivity : DefaultX5WebViewActivity() {

    override fun initUrl(): String = StringBuilder().apply {
        append(Balance.INSTANCE.analysisGoodsH5BaseUrl(intent, Balance.INSTANCE.getSGGoodsH5BaseUrl()))
        append(Balance.SHGSEC_SUB_PATH)
        append("/mall/goods/detail/strategy")
        append("?id=${intent?.getStringExtra("id").orEmpty()}")
        append("&goodsId=${intent?.getStringExtra("goodsId").orEmpty()}")
        if (intent?.getIntExtra("reorder", 0) == 1) append("&reorder=1")
    }.toString()
}
