package com.calnetor.iia.news.stockclue.child

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies ticker and name from the fragment arguments; a missing key keeps the current value.
 */
class `StockClueFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as StockClueFragment
        val arguments = substitute.arguments ?: return
        substitute.ticker = arguments.getString("ticker", substitute.ticker)
        substitute.name = arguments.getString("name", substitute.name)
    }
}
