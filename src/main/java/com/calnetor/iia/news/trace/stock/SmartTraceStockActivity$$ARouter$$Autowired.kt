/*
 * Copies SmartTraceStockActivity's launch extras into its goodsId, ticker and tab fields. Each
 * field's current value serves as the default, so a missing key leaves the field unchanged.
 */
package com.calnetor.iia.news.trace.stock

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SmartTraceStockActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SmartTraceStockActivity
    // If there is no extras bundle at all, the safe call yields null and the elvis keeps the
    // existing value.
    substitute.goodsId = substitute.intent.extras?.getString("goodsId", substitute.goodsId) ?:
      substitute.goodsId
    substitute.ticker = substitute.intent.extras?.getString("ticker", substitute.ticker) ?:
      substitute.ticker
    substitute.tab = substitute.intent.getIntExtra("tab", substitute.tab)
  }
}
