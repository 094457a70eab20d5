/*
 * Fills WxSubscribeActivity's template id, scene and type from its launch intent. Each field keeps
 * its current value as the default when the extra is absent.
 */
package com.calnetor.irr.wxapi

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `WxSubscribeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // This throws ClassCastException for any target that is not a WxSubscribeActivity.
        val substitute = target as WxSubscribeActivity
        // The whole expression is null when the intent has no extras, so the elvis operator falls
        // back to the existing template id.
        substitute.mTemplateId =
            substitute.intent.extras?.getString("templateId", substitute.mTemplateId)
                ?: substitute.mTemplateId
        substitute.mScene = substitute.intent.getIntExtra("scene", substitute.mScene)
        substitute.mType = substitute.intent.getIntExtra("type", substitute.mType)
    }
}
