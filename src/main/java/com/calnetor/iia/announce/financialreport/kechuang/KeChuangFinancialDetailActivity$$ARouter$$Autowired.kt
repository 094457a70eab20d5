/*
 * Route injector of KeChuangFinancialDetailActivity: inject copies the intent's string extras
 * "ticker" and "stockName" into the activity's fields of the same names.
 */
package com.calnetor.iia.announce.financialreport.kechuang

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `KeChuangFinancialDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as KeChuangFinancialDetailActivity
    // With no extras Bundle, no such key or a null value, the result falls back to the field's
    // current value, so a missing extra leaves the field unchanged.
    substitute.ticker = substitute.intent.extras?.getString("ticker", substitute.ticker) ?: substitute.ticker
    substitute.stockName = substitute.intent.extras?.getString("stockName", substitute.stockName) ?: substitute.stockName
  }
}
