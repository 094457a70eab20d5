/*
 * ARouter injection for NewsDetailActivity; when the launch intent has no id string extra, mNewsId
 * keeps its current value.
 */
package com.calnetor.iia.news.detail

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the route extra id into mNewsId.
 */
class `NewsDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as NewsDetailActivity
        substitute.mNewsId = substitute.intent.getStringExtra("id") ?: substitute.mNewsId
    }
}
