package com.calnetor.iia.report.common.bean

/**
 * Whether one item is in the user's favorites: data is true when it is.
 */
data class FavoriteStatusBean(val code: Int = -1, val data: Boolean? = null)
