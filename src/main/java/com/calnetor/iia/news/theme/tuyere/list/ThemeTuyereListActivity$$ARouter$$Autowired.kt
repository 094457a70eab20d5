/*
 * Sets ThemeTuyereListActivity's date from the launching intent's "date" long extra, keeping the
 * field's current value when the extra is absent.
 */
package com.calnetor.iia.news.theme.tuyere.list

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `ThemeTuyereListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // The cast throws ClassCastException for any other target type.
        target as ThemeTuyereListActivity
        target.date = target.intent.getLongExtra(
            "date",
            target.date
        )
    }
}
