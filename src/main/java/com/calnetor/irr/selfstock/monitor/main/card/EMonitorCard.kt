/*
 * Maps the type string the server gives each monitor event to the BaseMonitorCard subclass that
 * shows it. MonitorBean.formatData resolves an event's type through of() and keeps the result as
 * typeEnum. All 20 keys differ, so a key names at most one entry. Some card classes serve two
 * entries: StockChangeCard serves price changes and margin data, MarketFundsCard serves both
 * money-flow times, and IndustryGridCard serves both industry times. Such a card tells its two
 * cases apart only by the event it is given.
 */
package com.calnetor.irr.selfstock.monitor.main.card

import com.calnetor.irr.selfstock.monitor.main.card.announce.AnnounceEvenCard
import com.calnetor.irr.selfstock.monitor.main.card.bigtrade.BigTradeCard
import com.calnetor.irr.selfstock.monitor.main.card.dayend.PreTradeDayCard
import com.calnetor.irr.selfstock.monitor.main.card.forcast.ForecastRiseCard
import com.calnetor.irr.selfstock.monitor.main.card.forcast.PreForecastCard
import com.calnetor.irr.selfstock.monitor.main.card.forcast.SummaryForecastCard
import com.calnetor.irr.selfstock.monitor.main.card.industry.IndustryGridCard
import com.calnetor.irr.selfstock.monitor.main.card.longhurank.LongHuRankCard
import com.calnetor.irr.selfstock.monitor.main.card.marketfunds.MarketFundsCard
import com.calnetor.irr.selfstock.monitor.main.card.paper.EveningPaperCard
import com.calnetor.irr.selfstock.monitor.main.card.paper.MorningPaperCard
import com.calnetor.irr.selfstock.monitor.main.card.report.IndustryReportCard
import com.calnetor.irr.selfstock.monitor.main.card.score.StockScoreCard
import com.calnetor.irr.selfstock.monitor.main.card.stock.StockWatchMsgCard
import com.calnetor.irr.selfstock.monitor.main.card.stockchange.StockChangeCard
import com.calnetor.irr.selfstock.monitor.main.card.strongsignal.StrongSignalCard

/**
 * The kinds of monitor events: the type the server gives each event, and the card that shows it.
 */
enum class EMonitorCard(val key: String, val card: Class<out BaseMonitorCard>) {
    /**
     * Its data stays raw in MonitorBean.topHead; formatData builds nothing for it.
     */
    TOP_HEAD("topHead", StrongSignalCard::class.java),
    PRE_FORECAST("smallAForecast", PreForecastCard::class.java),
    SUMMARY_FORECAST("smallASummary", SummaryForecastCard::class.java),
    FORECAST_RISE("forecastRise", ForecastRiseCard::class.java),
    /**
     * Fed by profitPreCardInfo, built from forecastProfit.
     */
    PROFIT_FORECAST("forecastProfit", SimpleListCard::class.java),
    MORNING_PAPER("morningPaper", MorningPaperCard::class.java),
    EVENING_PAPER("eveningPaper", EveningPaperCard::class.java),
    /**
     * Price changes use callAuctionCardInfo, while margin data below uses finSec.cardInfo; both
     * are built by the same changeCard helper.
     */
    STOCK_PRICE_CHANGE("priceChange", StockChangeCard::class.java),
    FINANCE_BALANCE_CHANGE("finSec", StockChangeCard::class.java),
    STOCK_WATCH_MSG("watchMessage", StockWatchMsgCard::class.java),
    STOCK_SCORE("scoreChange", StockScoreCard::class.java),
    ANNOUNCE_EVENT("announce", AnnounceEvenCard::class.java),
    BIG_TRADE("bigDeal", BigTradeCard::class.java),
    LONG_HU_RANK("longHuRank", LongHuRankCard::class.java),
    INDUSTRY_REPORT("industryReport", IndustryReportCard::class.java),
    /**
     * The morning and day flows fill cardInfo on separate MonitorBean fields.
     */
    FUNDS_FLOW_AM("morningMoneyFlow", MarketFundsCard::class.java),
    FUNDS_FLOW_PM("moneyFlow", MarketFundsCard::class.java),
    /**
     * The morning and evening industry data likewise fill cardInfo on separate fields.
     */
    INDUSTRY_AM("industryMorning", IndustryGridCard::class.java),
    INDUSTRY_PM("industryEvening", IndustryGridCard::class.java),
    /**
     * Like TOP_HEAD, its data stays raw in MonitorBean.bottomPreTrade.
     */
    BOTTOM_PRE_TRADE("bottomPreTrade", PreTradeDayCard::class.java);

    companion object {
        /**
         * A linear search over all entries. A null key or an unknown key returns null, so callers
         * must handle event types the app does not know.
         */
        fun of(key: String?): EMonitorCard? = values().firstOrNull { it.key == key }
    }
}
