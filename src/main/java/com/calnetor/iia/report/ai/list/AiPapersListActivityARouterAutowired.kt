/*
 * Copies the "url" string extra from the activity's intent into its url field. The current value
 * is kept when the intent has no extras or no such key.
 */
package com.calnetor.iia.report.ai.list

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AiPapersListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val target = `object` as AiPapersListActivity
        target.url = (if (target.intent.extras == null) target.url else target.intent.extras!!
            .getString("url", target.url))
    }
}
