/*
 * Copies route extras into a BasePaperMainActivity: "date" goes into sourceDate and "tab" goes
 * into tab. When an extra is absent, the field keeps its current value.
 */
package com.calnetor.iia.paper.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name
class `BasePaperMainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a BasePaperMainActivity, and the next line asserts that it is
        // non-null.
        val substitute = target as BasePaperMainActivity?
        substitute!!.sourceDate = substitute.intent.extras?.getString("date", substitute.sourceDate) ?: substitute.sourceDate
        substitute.tab = substitute.intent.getIntExtra("tab", substitute.tab)
    }
}
