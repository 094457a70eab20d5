package com.calnetor.irr.rrp_api.history.bean

/**
 * A page of browse history and the total count.
 */
data class BrowseHistoryListBean(val total: Int = 0, val list: List<Any>? = null)
