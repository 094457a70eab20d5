package com.calnetor.irr.balance.mall.strategy.voucher

import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.irr.balance.Balance

/**
 * A voucher's goods page (/mall/goods/detail/voucher) on the strategy mall's web site: the
 * voucher "id" and its "goodsId".
 */
class MallVoucherActivity : DefaultX5WebViewActivity() {

    override fun initUrl(): String =
        Balance.INSTANCE.analysisGoodsH5BaseUrl(intent, Balance.INSTANCE.getSGGoodsH5BaseUrl()) +
            Balance.SHGSEC_SUB_PATH + "/mall/goods/detail/voucher" +
            "?id=${intent?.getStringExtra("id").orEmpty()}&goodsId=${intent?.getStringExtra("goodsId").orEmpty()}"
}
