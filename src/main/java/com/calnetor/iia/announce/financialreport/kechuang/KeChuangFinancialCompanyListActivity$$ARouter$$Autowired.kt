/*
 * Route injector of KeChuangFinancialCompanyListActivity: inject copies the intent's int extra
 * "status" into the activity's status field, and a missing extra keeps the field's current value.
 */
package com.calnetor.iia.announce.financialreport.kechuang

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `KeChuangFinancialCompanyListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if inject is handed any other object.
    val substitute = target as KeChuangFinancialCompanyListActivity
    substitute.status = substitute.intent.getIntExtra("status", substitute.status)
  }
}
