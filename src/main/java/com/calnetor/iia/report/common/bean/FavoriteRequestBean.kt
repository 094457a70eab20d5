package com.calnetor.iia.report.common.bean

/**
 * The body of an add-favorite request: the item's id and type.
 */
data class FavoriteRequestBean(val id: Long, val type: Int)
