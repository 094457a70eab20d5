package com.calnetor.irr.rrp_api.theme.bean

/**
 * Only themeName is non-null; the other fields may be absent.
 */
data class SearchThemeBean(
    //今日涨跌幅
    val chgPct: Double?,

    //归因标签
    val event: String?,

    //主题id
    val themeId: Long?,

    //主题名称
    val themeName: String
)
