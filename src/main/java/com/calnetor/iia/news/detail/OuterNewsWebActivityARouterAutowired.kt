package com.calnetor.iia.news.detail

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the route extra dyUrl; a missing key keeps the current value.
 */
class `OuterNewsWebActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as OuterNewsWebActivity
        substitute.dyUrl = substitute.intent.extras?.getString("dyUrl", substitute.dyUrl) ?: substitute.dyUrl
    }
}
