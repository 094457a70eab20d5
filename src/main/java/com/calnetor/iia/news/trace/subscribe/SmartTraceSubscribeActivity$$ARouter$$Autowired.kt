/*
 * Fills editModel, editExceptTickers, goodsId and editPackageTickers of a
 * SmartTraceSubscribeActivity from its intent extras. The target must be that activity, or the
 * cast throws ClassCastException.
 */
package com.calnetor.iia.news.trace.subscribe

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the route's extras into the activity; a missing extra keeps the current value.
 */
class `SmartTraceSubscribeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SmartTraceSubscribeActivity
        // Without extras, all four fields keep their current values.
        val extras = substitute.intent.extras ?: return
        // A null editModel falls back to false as the default, so a missing extra still turns null
        // into false.
        substitute.editModel = extras.getBoolean("editModel", substitute.editModel ?: false)
        substitute.editExceptTickers = extras.getString("editExceptTickers", substitute.editExceptTickers)
        substitute.goodsId = extras.getString("goodsId", substitute.goodsId)
        substitute.editPackageTickers = extras.getString("editPackageTickers", substitute.editPackageTickers)
    }
}
