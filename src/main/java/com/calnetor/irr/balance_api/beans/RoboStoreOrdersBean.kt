/*
 * One page of store orders as Goods items, with page position, page size and totals, plus a title
 * typed Any.
 */
package com.calnetor.irr.balance_api.beans

import com.calnetor.irr.rrp_api.balance.beans.Goods

data class RoboStoreOrdersBean(
    val actualTotal: Int,
    val isFirstPage: Boolean,
    val isLastPage: Boolean,
    val list: List<Goods>,
    val pageCount: Int,
    val pageNow: Int,
    val pageSize: Int,
    val title: Any,
    val total: Int
)
