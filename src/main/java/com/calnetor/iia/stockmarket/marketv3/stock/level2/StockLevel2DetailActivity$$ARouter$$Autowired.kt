/*
 * Injects the activity's tab and secId from its intent extras. When an extra is absent, each field
 * falls back to the value it already holds.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of StockLevel2DetailActivity from its intent extras. */
class `StockLevel2DetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null;
  
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java);
    val activity = target as StockLevel2DetailActivity
    // getIntExtra returns the current tab when the key is missing, so a default set in the
    // activity survives.
    activity.tab = activity.intent.getIntExtra("tab", activity.tab);
    activity.secId = activity.intent.getStringExtra("secId") ?: activity.secId;
  }
}
