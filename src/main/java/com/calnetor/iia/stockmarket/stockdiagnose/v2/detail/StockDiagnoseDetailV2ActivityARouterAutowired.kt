/*
 * ARouter injector for StockDiagnoseDetailV2Activity, run by ARouter.inject in the activity's
 * onCreate. It copies the url, ticker and stockName extras into the activity's fields and looks up
 * the two service implementations by interface type.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.rrp_api.selfstock.diagnose.IStockDiagnoseService
import com.calnetor.irr.rrp_api.servicestock.IStockTableService

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `StockDiagnoseDetailV2Activity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as StockDiagnoseDetailV2Activity
        // Each field keeps its current value when the extras bundle is null or the key is missing.
        // getString returns the passed default, and the elvis operator covers a null bundle.
        substitute.url = substitute.getIntent().getExtras()?.getString("url", substitute.url) ?: substitute.url
        substitute.ticker = substitute.getIntent().getExtras()?.getString("ticker", substitute.ticker) ?: substitute.ticker
        substitute.stockName = substitute.getIntent().getExtras()?.getString("stockName", substitute.stockName) ?: substitute.stockName
        // Either service may come back null when no implementation is registered; the activity
        // guards every call with safe calls.
        substitute.diagnoseService = ARouter.getInstance().navigation(IStockDiagnoseService::class.java)
        substitute.stockTableService = ARouter.getInstance().navigation(IStockTableService::class.java)
    }
}
