package com.calnetor.irr.rrp_api.fund.bean

/**
 * A fund of the user's own list.
 */
data class FundBean(var fundCode: String = "", var fundName: String = "")
