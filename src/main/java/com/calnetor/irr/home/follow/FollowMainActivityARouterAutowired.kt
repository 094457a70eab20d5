package com.calnetor.irr.home.follow

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the route extra tab; a missing key keeps the current value.
 */
class `FollowMainActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as FollowMainActivity
        substitute.tab = substitute.intent.getIntExtra("tab", substitute.tab)
    }
}
