/*
 * Cycles through a fixed list in pages of pageSize items and keeps the next start index between
 * calls.
 */
package com.calnetor.iia.fund.main

/**
 * 把列表分成每页 pageSize 条轮流显示：每次 nextDisplayDatas 给出下一页，到末尾后从头再来。
 */
class ListDataManager<T>(private val dataList: List<T>, private val pageSize: Int) {
    private var start = 0

    fun nextDisplayDatas(): List<T> {
        if (dataList.isEmpty() || pageSize <= 0) return emptyList()
        // Example: five items with pageSize 2 give [0,1], [2,3], [4], then start is 5, which
        // resets to 0. This check also covers a list that shrank.
        if (start >= dataList.size) start = 0
        val end = minOf(start + pageSize, dataList.size)
        // toList copies the subList view, so the returned page does not track later changes to
        // dataList.
        val page = dataList.subList(start, end).toList()
        start = end
        return page
    }
}
