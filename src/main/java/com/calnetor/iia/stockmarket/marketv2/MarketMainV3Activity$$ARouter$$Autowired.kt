/*
 * Copies the "subTab" string extra from the activity's intent into its subTab field, and keeps the
 * current value when the bundle or the key is absent.
 */
package com.calnetor.iia.stockmarket.marketv2

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MarketMainV3Activity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(target: Any?) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		(target as MarketMainV3Activity).run {
			subTab = intent.extras?.getString("subTab", subTab) ?: subTab
		}
	}
}
