package com.calnetor.irr.my.common.bean

/** The body of a browse-history record: the BrowseHistoryEnum type and the viewed item's id. */
data class AddHistoryBean(val type: Int, val originId: String)
