package com.calnetor.iia.video.live

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the route's rawUrl extra into the activity; a missing extra keeps the current value.
 */
class `PolyvLiveActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as PolyvLiveActivity
        substitute.rawUrl = substitute.intent.extras?.getString("rawUrl", substitute.rawUrl) ?: substitute.rawUrl
    }
}
