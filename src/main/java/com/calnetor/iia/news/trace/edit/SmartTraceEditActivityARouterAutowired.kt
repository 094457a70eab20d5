/*
 * Fills SmartTraceEditActivity's routed fields from its launching intent: goodsId from the goodsId
 * int extra and srcTickers from the tickers extra, each keeping its current value when the extra
 * is absent, then looks up the IStockTableService implementation.
 */
package com.calnetor.iia.news.trace.edit

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.rrp_api.servicestock.IStockTableService

/**
 * 统一处理路由自动注入完成
 */
class `SmartTraceEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for any other object type.
        val substitute = `object` as SmartTraceEditActivity
        substitute.goodsId = substitute.intent.getIntExtra("goodsId", substitute.goodsId)
        substitute.srcTickers =
            substitute.intent.extras?.getString("tickers", substitute.srcTickers)
                ?: substitute.srcTickers
        substitute.stockTableService =
            ARouter.getInstance().navigation(IStockTableService::class.java)
    }
}
