/*
 * Maps numeric browse-history type codes to entries; typeOf returns null for any unlisted code,
 * such as 3.
 */
package com.calnetor.irr.rrp_api.history

enum class BrowseHistoryEnum(val type: Int, val intro: String) {
    // 公告
    ANNOUNCE(1, "公告"),

    // 信息
    NEWS(2, "信息"),

    // 研报
    REPORT(7, "研报"),

    // 线索
    CLUE(15, "线索");

    companion object {
        fun typeOf(type: Int): BrowseHistoryEnum? {
            return values().find { type == it.type }
        }
    }
}
