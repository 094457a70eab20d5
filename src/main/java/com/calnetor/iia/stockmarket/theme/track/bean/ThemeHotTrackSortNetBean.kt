/*
 * Holds one theme row of the hot-track list as returned by the network, with its change
 * percentages over several windows, inflows, market values, a stock's ticker and change, up/down
 * counts and one attached feed item; every field may be null except feed.
 */
package com.calnetor.iia.stockmarket.theme.track.bean

/**
 * 热点跟踪主题列表网络请求返回对象bean
 */
data class ThemeHotTrackSortNetBean(
    val themeId: Long?,
    val themeName: String?,
    val event: String?,
    val chgPct:Double?,
    val chgPct5: Double?,
    val chgPct10: Double?,
    val chgPct20: Double?,
    val chgPct60: Double?,
    val chgPctFY: Double?,
    val netInflow: Double?,
    val netMainInflow: Double?,
    val mtkValue: Double?,
    val negMktValue: Double?,
    val ticker: String?,
    val secShortName: String?,
    val stockChgPct: Double?,
    val feed: FeedBean,
    val upCount: Int?,
    val downCount: Int?,
    val upLimitCount: Int?,
    val volume: Double?,
    val value: Double?,
    val turnoverRate: Double?
) {
    /**
     * Feed item shown under a theme; it carries its own themeId beside the outer one, and every
     * field, including the times and read count, may be null.
     */
    data class FeedBean(
        val feedId: Long?,
        val onTopTime: Long?, //每条Feed被设置成Ontop的时间
        val publishTime: Long?,
        val readNum: Long?, //阅读数量
        val themeId: Long?,
        val title: String? //Feed标题
    )
}
