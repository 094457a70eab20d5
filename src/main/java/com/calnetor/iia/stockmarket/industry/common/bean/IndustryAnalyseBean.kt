package com.calnetor.iia.stockmarket.industry.common.bean

/**
 * An industry's analysis of one aspect (funds, technical or basic); each aspect fills its own
 * fields of Aspect.
 */
data class IndustryAnalyseBean(val aspect: Aspect? = null) {

    data class Aspect(
        // funds
        val netMoneyInflowPatter: String? = null,
        val netMoneyInflowBoPatter: String? = null,
        val flowList: List<Flow>? = null,
        // technical
        val techLongSignalPatter: List<String>? = null,
        val techShortSignalPatter: List<String>? = null,
        val techAnalysePatter: String? = null,
        val momentumPatter: String? = null,
        val industryPerf: IndustryPerf? = null,
        val relIdx: RelIdx? = null,
        // basic
        val netProfitPatter: String? = null,
        val roePatter: String? = null,
        val derivativePatter: String? = null,
        val extReportStatList: List<ExtReportStat>? = null,
        val announcementCountMap: AnnouncementCountMap? = null
    ) {
        /** A day's net money inflow and the industry index close ("yyyy-MM-dd"). */
        data class Flow(val date: String = "", val netMoneyInflow: Double = 0.0, val closeIndex: Double = 0.0)

        /** The industry's changes over a day, 5 days, a month and the year, with its rank in each, and today's counts. */
        data class IndustryPerf(
            val chgPct: Double = 0.0,
            val chgPct5D: Double = 0.0,
            val chgPct1M: Double = 0.0,
            val chgPctFY: Double = 0.0,
            val rank: Int = 0,
            val rank5D: Int = 0,
            val rank1M: Int = 0,
            val rankFY: Int = 0,
            val upCount: Int = 0,
            val downCount: Int = 0,
            val equalCount: Int = 0,
            val upLimitCount: Int = 0,
            val downLimitCount: Int = 0
        )

        /** The industry's change against the CSI 300 by day. */
        data class RelIdx(val secShortName: String? = null, val data: List<Item>? = null) {
            data class Item(val date: String = "", val industryChgPct: Double = 0.0, val hs300ChgPct: Double = 0.0)
        }

        /** Research reports and organisations covering the industry by day. */
        data class ExtReportStat(val pubDate: String = "", val reportSum: Float = 0f, val orgSum: Float = 0f)

        /** Counts of the recent announcement events. */
        data class AnnouncementCountMap(val holderShareChgAdd: Int = 0, val equDiv: Int = 0, val performanceGood: Int = 0)
    }
}
