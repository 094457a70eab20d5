/*
 * Nullable snapshot of ticker-tracking state: permission and trace flags, expand state, and the
 * current count against its limit.
 */
package com.calnetor.iia.news.common.bean

data class TraceTickerAuthBean(
        // 是否展开
        val expandable: Boolean?,
        // 是否有权限
        val hasAuth: Boolean?,
        // 追踪上限
        val limitNum: Int?,
        // 当前追踪的数量,
        val traceNum: Int?,
        // 是否可操追踪
        val traceTicker: Boolean?
)
