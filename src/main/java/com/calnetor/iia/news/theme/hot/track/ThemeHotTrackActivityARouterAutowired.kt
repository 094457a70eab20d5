/*
 * Copies the topic intent extra into ThemeHotTrackActivity and keeps the field's current value
 * when the extras or the key are absent.
 */
package com.calnetor.iia.news.theme.hot.track

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name when injecting ThemeHotTrackActivity
class `ThemeHotTrackActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * The target is cast without a check, so anything other than ThemeHotTrackActivity throws
     * ClassCastException.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        (target as ThemeHotTrackActivity)
            .topic = target.intent.extras?.getString("topic", target.topic) ?: target.topic
    }
}
