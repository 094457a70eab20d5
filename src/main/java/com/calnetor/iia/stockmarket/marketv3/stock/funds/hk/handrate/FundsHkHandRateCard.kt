package com.calnetor.iia.stockmarket.marketv3.stock.funds.hk.handrate

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.calnetor.iia.module_common.base.card.BaseCardView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.stock.funds.hk.StockFundsHkViewModel
import com.calnetor.iia.stockmarket.utils.MarketViewUtils

/**
 * 手数占比: the share of the stock that HK funds hold, and its market value, from the view
 * model's snapshot.
 */
class FundsHkHandRateCard(context: Context) : BaseCardView(context) {

    override fun getLayout(): Int = R.layout.stockmarket_stock_funds_hk_hand_rate_card

    /** The card's context must be a LifecycleOwner; it observes the snapshot from then on. */
    fun setViewModel(viewModel: StockFundsHkViewModel?) {
        viewModel?.fundsHkSnapshotData?.observe(context as LifecycleOwner) {
            MarketViewUtils.setTextViewValue(findViewById<TextView>(R.id.tv_hand_rate_value), it.ratioStr)
            MarketViewUtils.setTextViewValue(findViewById<TextView>(R.id.tv_hand_market_value), it.marketValueStr)
        }
    }

    override fun destroy() {
    }
}
