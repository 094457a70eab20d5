/*
 * Hosts StockFundsFlowFragment under the title 资金流向. It passes the intent's "ticker" extra to the
 * fragment as its "mTicker" argument.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.flow

import android.os.Bundle
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.stockmarket.R

/**
 * 个股资金流向: the route /stock/funds/flow; shows StockFundsFlowFragment for the "ticker" extra.
 */
class StockFundsFlowActivity : BaseTitleActivity() {

    override fun getContentLayoutRes(): Int = R.layout.stockmarket_stock_funds_flow_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleStr("资金流向")
        // Only on first creation; after recreation the fragment manager restores the old fragment,
        // and a new one would replace it and lose its state.
        if (savedInstanceState == null) {
            val fragment = StockFundsFlowFragment().apply {
                // A missing extra becomes an empty string; the key matches the one the fragment's
                // injector reads.
                arguments = Bundle().apply { putString("mTicker", intent.getStringExtra("ticker") ?: "") }
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.stock_funds_flow_container, fragment)
                .commit()
        }
    }
}
