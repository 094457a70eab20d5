package com.calnetor.rrp.cloud.user.privacy

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Route injector of [GlobalPersonalPrivacyActivity], as ARouter's annotation processor writes it:
 * the route's "url" extra, else the field's own value.
 */
class `GlobalPersonalPrivacyActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(o: Any?) {
        val target = o as GlobalPersonalPrivacyActivity
        target.url = target.intent.extras?.getString("url", target.url) ?: target.url
    }
}
