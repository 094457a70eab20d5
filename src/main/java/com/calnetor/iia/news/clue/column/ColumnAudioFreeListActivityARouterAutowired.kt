package com.calnetor.iia.news.clue.column

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies id and type from the route extras; a missing key keeps the current value.
 */
class `ColumnAudioFreeListActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as ColumnAudioFreeListActivity
        substitute.id = substitute.intent.getLongExtra("id", substitute.id)
        substitute.type = substitute.intent.extras?.getString("type", substitute.type) ?: substitute.type
    }
}
