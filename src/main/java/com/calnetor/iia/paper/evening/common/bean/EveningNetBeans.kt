/*
 * Holds the response payloads of several evening paper endpoints as plain classes, with nested
 * classes for list rows. LimitStockBean is shared by the limit summary and its paged list.
 * InvestorQaListBean.QaBean is reused by InvestorQaSummaryBean. Every property has a default, so
 * each class can be built with no arguments.
 */
package com.calnetor.iia.paper.evening.common.bean

import com.calnetor.irr.rrp_api.announce.bean.event.ListBean

/** 龙虎榜：全市场上榜数、自选上榜数与其股票，连续三日上榜的股票。 */
class RankBoardNetBean(
    val total: Int = 0,
    val count: Int = 0,
    val rankList: List<StockBoardBean>? = null,
    val serialRankList: List<StockBoardBean>? = null
) {
    /**
     * Numbers in this row are non-null with zero defaults, unlike LimitStockBean, whose fields are
     * all nullable.
     */
    class StockBoardBean(
        val secShortName: String? = null,
        val ticker: String? = null,
        val netBuyMoney: Double = 0.0,
        /** 买方、卖方席位数 */
        val sideB: Int = 0,
        val sideS: Int = 0
    )
}

/** 异动前三的一只股票与其消息（flag 正为利好、0 中性、负为利空）。 */
class StockWatchMsgBean(
    val stockName: String? = null,
    val ticker: String? = null,
    val chgPct: Double? = null,
    val messages: List<MessageBean> = emptyList()
) {
    /**
     * name and flag default to an empty string and 0, and under the flag rule above, 0 counts as
     * neutral.
     */
    class MessageBean(val name: String = "", val flag: Int = 0)
}

/** 信号选股的一组：name 为信号名，或 "ticker_name"；list 为股票 "ticker_name"，或信号名。 */
class SignalStockBean(val name: String = "", val list: List<String> = emptyList())

/** 自选股当日的涨跌分布。 */
class AllStatusNetBean(
    val all: Int = 0,
    val rise: Int = 0,
    val flat: Int = 0,
    val suspension: Int = 0,
    val fall: Int = 0
)

/** 自选股的涨停、跌停复盘，及全市场的封流比区间与涨跌停数。 */
class UpDownLimitNetBean(
    val upLimitList: List<LimitStockBean?> = emptyList(),
    val downLimitList: List<LimitStockBean?> = emptyList(),
    val isHasGoodsAuth: Boolean = false,
    val lowerLimitRatio: Double? = null,
    val topLimitRatio: Double? = null,
    val upLimitNum: Int = 0,
    val downLimitNum: Int = 0
)

/** 一只涨停或跌停的股票。 */
class LimitStockBean(
    val ticker: String? = null,
    val secShortName: String? = null,
    val sentiment: Double? = null,
    val limitType: String? = null,
    val chgPct: Double? = null,
    /** 下一交易日涨停（跌停）概率 */
    val predProb: Double? = null,
    val bidVolume: Double? = null,
    val sealingRatio: Double? = null,
    val firstLimit: String? = null,
    val limitNum: Int? = null,
    val bidValue: Double? = null,
    val openLimitTimes: Int? = null,
    val lastLimit: String? = null,
    val negMarketValue: Double? = null
)

/** 涨停或跌停股票的一页。 */
class UpDownLimitListBean(val isHasGoodsAuth: Boolean = false, val result: Result? = null) {
    /**
     * Unlike UpDownLimitNetBean's lists, these elements are non-null; but result itself may be
     * null, so readers go through result?.list.
     */
    class Result(val list: List<LimitStockBean> = emptyList())
}

/** 自选股的重要公告事件，按事件类型分组（type 2 置顶）。 */
class AnnouncementEventNetBean(val events: List<EventGroup> = emptyList()) {
    /**
     * Each group pairs one event type with its ListBean items from the announcement event package.
     */
    class EventGroup(val type: Int = 0, val list: List<ListBean> = emptyList())
}

/** 投资者问答的一页。 */
class InvestorQaListBean(val total: Int = 0, val list: List<QaBean>? = null) {
    /**
     * Also the type of InvestorQaSummaryBean.latest, which EveningMsgViewModel maps into a
     * QuestionHolderBean.
     */
    class QaBean(
        val ticker: String? = null,
        val secShortName: String? = null,
        val question: String? = null,
        val answer: String? = null
    )
}

/** 晚报的一篇自选股研报。 */
class PaperResearchReportBean(
    val id: Long? = null,
    val title: String? = null,
    val rating: String? = null,
    val stockName: String? = null,
    val ticker: String? = null
)

/** 情绪或热度前三的一只自选股：value 为服务端给出的展示值。 */
class StockTop3Bean(
    val stockName: String? = null,
    val ticker: String? = null,
    val industry: String? = null,
    val value: String? = null,
    val rank: Int = 0
)

/** 投资者问答卡片：被提问最多的自选股，和最新的一条问答。 */
class InvestorQaSummaryBean(
    val stocks: List<Stock>? = null,
    val latest: InvestorQaListBean.QaBean? = null
) {
    /**
     * EveningMsgViewModel copies these four fields unchanged into QuestionCardStockBean.
     */
    class Stock(
        val stockName: String? = null,
        val ticker: String? = null,
        val industry: String? = null,
        val questCount: Int = 0
    )
}
