package com.calnetor.iia.video.pages.live

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the route's tabId extra into the activity; a missing extra keeps the current value.
 */
class `LiveActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as LiveActivity
        substitute.tabId = substitute.intent.getLongExtra("tabId", substitute.tabId)
    }
}
