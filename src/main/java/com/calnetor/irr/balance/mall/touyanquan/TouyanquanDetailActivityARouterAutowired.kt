/*
 * Copies the long extra named id from the launching intent into a TouyanquanDetailActivity when
 * ARouter injects it. A missing extra keeps the field's current value, which defaults to 0.
 */
package com.calnetor.irr.balance.mall.touyanquan

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TouyanquanDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TouyanquanDetailActivity

        substitute.id = substitute.intent.getLongExtra("id", substitute.id)
    }
}
