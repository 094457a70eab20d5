/*
 * Wraps one boolean result with no default, so it must be passed when constructing.
 */
package com.calnetor.irr.home.common.bean

data class BookResultBean(val result: Boolean)
