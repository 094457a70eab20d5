package com.calnetor.iia.report.dehydration

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the route's domain and symbol extras (strings, as the report route table types them)
 * into the screen; a missing extra keeps the current value.
 */
class `DehydrationMainActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as DehydrationMainActivity
        substitute.domain = substitute.intent.getStringExtra("domain") ?: substitute.domain
        substitute.symbol = substitute.intent.getStringExtra("symbol") ?: substitute.symbol
    }
}
