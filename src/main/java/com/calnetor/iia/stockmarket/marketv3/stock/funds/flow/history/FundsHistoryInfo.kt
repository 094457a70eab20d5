package com.calnetor.iia.stockmarket.marketv3.stock.funds.flow.history

import com.github.mikephil.charting.data.CombinedData

/**
 * The funds flow history chart and its header: the last day's main net flow text and colour.
 */
class FundsHistoryInfo(
    var combinedData: CombinedData? = null,
    var totalNetFlow: Pair<String, Int>? = null
)
