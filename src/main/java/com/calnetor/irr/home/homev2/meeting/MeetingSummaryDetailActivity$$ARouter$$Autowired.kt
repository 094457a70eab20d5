/*
 * ARouter injector that fills MeetingSummaryDetailActivity.id from the launching intent's "id"
 * long extra, keeping the field's current value when the extra is absent.
 */
package com.calnetor.irr.home.homev2.meeting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the class name "<target>$$ARouter$$Autowired"
class `MeetingSummaryDetailActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a MeetingSummaryDetailActivity, or this cast throws
        // ClassCastException.
        val substitute = target as MeetingSummaryDetailActivity
        substitute.id = substitute.intent.getLongExtra("id", substitute.id)
    }
}
