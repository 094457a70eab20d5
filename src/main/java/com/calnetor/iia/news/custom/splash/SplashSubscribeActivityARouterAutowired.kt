/*
 * Fills mAppMainActivity from the launching intent's appMainActivity extra. When the extra is
 * absent, the field keeps its current value.
 */
package com.calnetor.iia.news.custom.splash

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the route extra appMainActivity into mAppMainActivity.
 */
class `SplashSubscribeActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as SplashSubscribeActivity
        substitute.mAppMainActivity = substitute.intent.getStringExtra("appMainActivity") ?: substitute.mAppMainActivity
    }
}
