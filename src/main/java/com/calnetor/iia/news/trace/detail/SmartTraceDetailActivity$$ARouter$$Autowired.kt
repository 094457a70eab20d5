package com.calnetor.iia.news.trace.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the route's rawUrl extra into the activity; a missing extra keeps the current value.
 */
class `SmartTraceDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SmartTraceDetailActivity
        substitute.rawUrl = substitute.intent.extras?.getString("rawUrl", substitute.rawUrl) ?: substitute.rawUrl
    }
}
