package com.calnetor.iia.module_common.scan

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the route's from extra into the activity; a missing extra keeps the current value.
 */
class `ScanKitActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as ScanKitActivity
        substitute.from = substitute.intent.extras?.getString("from", substitute.from) ?: substitute.from
    }
}
