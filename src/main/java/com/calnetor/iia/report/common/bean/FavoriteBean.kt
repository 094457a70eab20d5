package com.calnetor.iia.report.common.bean

/**
 * The answer to an add-favorite request: code 1 is a success.
 */
data class FavoriteBean(val code: Int = -1, val message: String? = null)
