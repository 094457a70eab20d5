/*
 * One page of Goods results, with page counters, totals and first-page and last-page flags.
 */
package com.calnetor.irr.home.common.bean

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
