package com.calnetor.irr.rrp_api.fund.bean

/**
 * Market figures of a fund of the user's list.
 */
data class FundMktBean(
    var fundCode: String? = null,
    var fundName: String? = null,
    var yearlyChg: Double = 0.0,
    var yearlyWinInterval: Double = 0.0,
    var costPerfBeyondSimilarPct: Double = 0.0,
    var scoreBeyondSimilarPct: Double = 0.0
)
