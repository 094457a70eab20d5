/*
 * When ARouter injects a CommonWebStaticActivity, copies the rawUrl string extra from its intent
 * into the rawUrl field. A null target throws at the non-null assertion.
 */
package com.calnetor.irr.balance.thirdpaird.dfgs

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommonWebStaticActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CommonWebStaticActivity?
        val bundle = substitute!!.intent.extras
        // Keeps the current rawUrl when the intent has no extras or the rawUrl key is missing.
        substitute.rawUrl = bundle?.getString("rawUrl", substitute.rawUrl) ?: substitute.rawUrl
    }
}
