package com.calnetor.iia.video.fullscreen

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the route's id extra (the feed whose video opens first) into the activity; without it,
 * id keeps its value.
 */
class `VideoFullScreenActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as VideoFullScreenActivity
        substitute.id = substitute.intent.extras?.getString("id", substitute.id) ?: substitute.id
    }
}
