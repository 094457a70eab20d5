/*
 * Holds one monitor event as parsed from the server: a type string, timing fields and one nullable
 * payload field per kind of event. formatData must run after parsing and before a card reads the
 * derived fields. It resolves typeEnum and turns the time into a clock string. For each payload
 * present, it either builds a card-info object or fills display strings on that payload's items.
 * Three private helpers serve pairs of events: changeCard serves priceChange and finSec, fundsCard
 * serves the morning and day money flows, and industryCard serves the morning and evening industry
 * data. The @Transient fields hold only these derived results, so they are left out of Java
 * serialization and of serializers that skip transient fields.
 */
package com.calnetor.irr.selfstock.monitor.main

import android.graphics.Color
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.irr.selfstock.R
import com.calnetor.irr.selfstock.common.bean.StockMonitorHeadBean
import com.calnetor.irr.selfstock.monitor.main.card.EMonitorCard
import com.calnetor.irr.selfstock.monitor.main.card.SimpleListCardInfo
import com.calnetor.irr.selfstock.monitor.main.card.announce.AnnounceEvenCardInfo
import com.calnetor.irr.selfstock.monitor.main.card.industry.IndustryGridCardInfo
import com.calnetor.irr.selfstock.monitor.main.card.marketfunds.MarketFundsCardInfo
import com.calnetor.irr.selfstock.monitor.main.card.marketfunds.MarketFundsItemInfo
import com.calnetor.irr.selfstock.monitor.main.card.report.IndustryReportCardInfo
import com.calnetor.irr.selfstock.monitor.main.card.stockchange.StockChangeCardInfo
import com.calnetor.irr.selfstock.utils.RichTextUtils
import java.util.Locale
import kotlin.math.abs

/**
 * One event of the monitor feed. type names the event (an [EMonitorCard] key) and which of the
 * fields holds its data; [formatData] turns that data into what its card shows.
 */
class MonitorBean {
    /**
     * Matched against EMonitorCard keys in formatData.
     */
    var type: String? = null
    /**
     * When set, formatData turns this into date as a 24-hour HH:mm string.
     */
    var timestamp: Long? = null
    var title: String? = null
    var date: String? = null

    /**
     * formatData does not touch topHead or bottomPreTrade; their cards read them as parsed.
     */
    var topHead: StockMonitorHeadBean? = null
    var bottomPreTrade: StockMonitorHeadBean? = null

    var forecastRise: TagText? = null
    var smallAForecast: TagText? = null
    var smallASummary: TagText? = null
    var morningPaper: TagText? = null
    var eveningPaper: TagText? = null
    var forecastProfit: List<TagText>? = null
    var announce: List<AnnounceStock>? = null
    var bigDeal: List<BigTradeData>? = null
    var rankList: List<LongHuRankData>? = null
    var watchMessage: List<WatchMsgData>? = null
    var scoreChange: List<ScoreChangeData>? = null
    var priceChange: List<ChangeGroup>? = null
    var finSec: FinSecData? = null
    var industryReport: List<IndustryReportData>? = null
    var morningMoneyFlow: MoneyFlowData? = null
    var moneyFlow: MoneyFlowData? = null
    var industryMorning: IndustryData? = null
    var industryEvening: IndustryData? = null

    /**
     * Stays null when type matches no EMonitorCard key.
     */
    @Transient
    var typeEnum: EMonitorCard? = null
    @Transient
    var profitPreCardInfo: SimpleListCardInfo? = null
    @Transient
    var announceCardInfo: AnnounceEvenCardInfo? = null
    @Transient
    var callAuctionCardInfo: StockChangeCardInfo? = null
    @Transient
    var industryReportCardInfo: IndustryReportCardInfo? = null

    /** Text with tags: each tag's name stands in message as &lt;tag&gt;name&lt;/tag&gt;. */
    class TagText(val message: String? = null, val tags: List<TagTarget?>? = null) {
        /** type is STOCK or INDUSTRY; targetId the ticker or industry id. */
        class TagTarget(val type: String? = null, val targetName: String? = null, val targetId: String? = null)
    }

    class AnnounceStock(val ticker: String? = null, val stockName: String? = null, val reports: List<AnnounceReport>? = null)

    class AnnounceReport(val reportId: Long? = null, val title: String? = null)

    /**
     * The two strings are filled by formatData.
     */
    class BigTradeData(val secShortName: String? = null, val ticker: String? = null, val tradePrice: Double? = null,
                       val tradeNum: Int = 0, val tradeVol: Double? = null) {
        /**
         * The price rounded by number2Round, or "--" when the price is absent.
         */
        var tradePriceStr: String? = null
        /**
         * The volume divided by 10000 before rounding; for example, a tradeVol of 253000 gives
         * number2Round(25.3). "--" when the volume is absent.
         */
        var tradeVolStr: String? = null
    }

    class LongHuRankData(val secShortName: String? = null, val ticker: String? = null, val netBuyMoney: Double? = null,
                         val sideB: Int = 0, val sideS: Int = 0) {
        /**
         * The net buy amount as number2ValueString formats it, or "--" when absent.
         */
        var netBuyMoneyStr: String? = null
    }

    class WatchMsgData(val timestamp: Long = 0, val secShortName: String? = null, val ticker: String? = null, val message: String? = null) {
        /**
         * HH:mm of timestamp, filled by formatData. A timestamp of 0 still gets formatted.
         */
        var date: String? = null
    }

    /** goodEvet: the event behind the change; bullish: the technical view; upflag: the score rose. */
    class ScoreChangeData(val stockName: String? = null, val ticker: String? = null, val score: Double = 0.0,
                          val goodEvet: String? = null, val bullish: String? = null, val upflag: Boolean = false) {
        /**
         * The absolute score; the direction lives only in upflag. For example, a score of -3.5
         * becomes number2Round(3.5).
         */
        var scoreStr: String? = null
    }

    /** Lines under one heading; up marks a rise. */
    class ChangeGroup(val title: String = "", val up: Boolean = true, val contents: List<TagText>? = null)

    /**
     * cardInfo is built by changeCard from groups.
     */
    class FinSecData(val groups: List<ChangeGroup>? = null) {
        @Transient
        var cardInfo: StockChangeCardInfo? = null
    }

    class IndustryReportData(val reportId: Long? = null, val level: Int = 0, val industryId: String? = null, val industry: String? = null,
                             val rating: String? = null, val report: String? = null, val stocks: List<TagText.TagTarget>? = null)

    class FundData(val stockName: String? = null, val value: Double = 0.0, val lastValue: Double = 0.0)

    /**
     * cardInfo holds the three lists turned into bars by fundsCard.
     */
    class MoneyFlowData(val retail: List<FundData>? = null, val superOrder: List<FundData>? = null, val main: List<FundData>? = null) {
        @Transient
        var cardInfo: MarketFundsCardInfo? = null
    }

    class IndustryItem(val industryName: String? = null, val chgPct: Double = 0.0)

    class IndustryTop(val title: String? = null, val industries: List<IndustryItem>? = null)

    /**
     * cardInfo holds the grid built by industryCard.
     */
    class IndustryData(val intro: TagText? = null, val tops: List<IndustryTop>? = null) {
        @Transient
        var cardInfo: IndustryGridCardInfo? = null
    }

    /**
     * Each call rebuilds every derived field from the current payloads. A payload that is null
     * leaves its derived field as it was.
     */
    fun formatData() {
        typeEnum = EMonitorCard.of(type)
        // Uses the China locale and a 24-hour clock.
        timestamp?.let { date = IiaTimeManager.format(Locale.CHINA, "HH:mm", it) }
        // The base URL used by every button link built below.
        val web = CommonConfig.mRobotWebBaseUrl
        // Each forecast becomes one rich-text row with a blank route, so the rows themselves lead
        // nowhere. The button goes to the column list filtered by keyword.
        forecastProfit?.let { list ->
            profitPreCardInfo = SimpleListCardInfo(R.drawable.selfstock_ic_stock_anlysis, list.map { RichTextUtils.formatContent(it) to "" },
                "全部盈利预测" to "$web/feed/column/list?keyword=盈利预测")
        }
        // Flattens the stocks into one list: each stock's header item (type 0) is followed by its
        // report items (type 1). A stock with no reports yields only its header.
        announce?.let { stocks ->
            val items = mutableListOf<com.chad.library.adapter.base.entity.MultiItemEntity>()
            stocks.forEach { stock ->
                items.add(AnnounceEvenCardInfo.StockHeaderItem(stock.ticker, stock.stockName))
                stock.reports?.forEach { items.add(AnnounceEvenCardInfo.ReportItem(it.reportId, it.title)) }
            }
            announceCardInfo = AnnounceEvenCardInfo(items)
        }
        bigDeal?.forEach {
            it.tradePriceStr = it.tradePrice?.let { p -> NumberFormatUtils.number2Round(p) } ?: "--"
            it.tradeVolStr = it.tradeVol?.let { v -> NumberFormatUtils.number2Round(v / 10000) } ?: "--"
        }
        rankList?.forEach {
            it.netBuyMoneyStr = it.netBuyMoney?.let { m -> NumberFormatUtils.number2ValueString(m, true) } ?: "--"
        }
        watchMessage?.forEach { it.date = IiaTimeManager.format(Locale.CHINA, "HH:mm", it.timestamp) }
        scoreChange?.forEach { it.scoreStr = NumberFormatUtils.number2Round(abs(it.score)) }
        // Price changes and margin data share one card builder and differ only in the button. For
        // finSec, a null group list becomes an empty card.
        priceChange?.let { callAuctionCardInfo = changeCard(it, "全部异动" to "$web/feed/column/list?keyword=个股异动") }
        finSec?.let { it.cardInfo = changeCard(it.groups.orEmpty(), "全部融资融券" to "$web/feed/column/list?keyword=融资融券") }
        // Null industry ids, stock names and stock tickers become empty strings. A null stock list
        // stays null.
        industryReport?.let { reports ->
            industryReportCardInfo = IndustryReportCardInfo(reports.map {
                IndustryReportCardInfo.ReportInfo(it.reportId, it.level, it.industryId.orEmpty(), it.industry, it.rating, it.report,
                    it.stocks?.map { s -> s.targetName.orEmpty() to s.targetId.orEmpty() })
            })
        }
        // Morning and day flows share one builder. Each result goes into its own payload's
        // cardInfo, not into a field on this bean.
        morningMoneyFlow?.let { it.cardInfo = fundsCard(it) }
        moneyFlow?.let { it.cardInfo = fundsCard(it) }
        industryMorning?.let { it.cardInfo = industryCard(it) }
        industryEvening?.let { it.cardInfo = industryCard(it) }
    }

    /**
     * Each group's title gets one colour when up is true and another otherwise. Its contents are
     * formatted as rich text, and a null contents list stays null.
     */
    private fun changeCard(groups: List<ChangeGroup>, jump: Pair<String, String>) = StockChangeCardInfo(
        R.drawable.selfstock_ic_change_broadcast,
        groups.map {
            StockChangeCardInfo.ItemInfo(Color.parseColor(if (it.up) "#FF4439" else "#17B449"), it.title,
                it.contents?.map { c -> RichTextUtils.formatContent(c) })
        },
        jump
    )

    /** Each bar's share is its flow against the largest flow of its list. */
    private fun fundsCard(data: MoneyFlowData): MarketFundsCardInfo {
        // The largest absolute flow sets the scale. For example, flows of 200, -500 and 100 give
        // shares 0.4, 1.0 and 0.2, and the -500 bar is type 1. A null or empty list gives no bars.
        // An all-zero list gives shares of 0 and avoids dividing by zero.
        fun items(list: List<FundData>?): MutableList<MarketFundsItemInfo> {
            val max = list?.maxOfOrNull { abs(it.value) } ?: 0.0
            return list.orEmpty().map {
                MarketFundsItemInfo(it.stockName, NumberFormatUtils.number2ValueString(it.value, true),
                    NumberFormatUtils.number2ValueString(it.lastValue, true),
                    if (max > 0) (abs(it.value) / max).toFloat() else 0f, if (it.value < 0) 1 else 0)
            }.toMutableList()
        }
        return MarketFundsCardInfo(R.drawable.selfstock_ic_change_broadcast, items(data.retail), items(data.superOrder), items(data.main))
    }

    /**
     * Each top row keeps at most its first three industries: fewer leave null slots, and more are
     * dropped. Only a positive change gets a leading "+"; zero gets none.
     */
    private fun industryCard(data: IndustryData) = IndustryGridCardInfo(
        R.drawable.selfstock_ic_industry_report,
        RichTextUtils.formatContent(data.intro),
        data.tops.orEmpty().map { top ->
            val grid = top.industries.orEmpty().map {
                IndustryGridCardInfo.ItemTop3.ItemIndustry(it.industryName,
                    (if (it.chgPct > 0) "+" else "") + NumberFormatUtils.number2StringWithPercent(it.chgPct))
            }
            IndustryGridCardInfo.ItemTop3(top.title, grid.getOrNull(0), grid.getOrNull(1), grid.getOrNull(2))
        },
        "行业复盘" to "${CommonConfig.mRobotWebBaseUrl}/feed/column/list?keyword=行业复盘"
    )
}
