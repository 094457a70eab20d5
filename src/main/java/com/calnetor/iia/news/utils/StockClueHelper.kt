/*
 * Turns a stock clue's landing type and params into an ARouter navigation to the matching detail
 * page, and supplies the text and display fields that clue lists show. stockClueJump picks the
 * route and argument (id or ticker) from the landing type. formatStockClueSentiment and
 * formatDetailBtnText map codes to labels. formatClueExtraData writes derived date fields back
 * onto each bean in place. The functions share no state and can be called in any order.
 */
package com.calnetor.iia.news.utils

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.irr.rrp_api.feed.bean.StockClueGroupBean
import com.calnetor.irr.rrp_api.news.OuterNewsService
import java.util.Locale

object StockClueHelper {
    /**
     * 线索跳转处理
     *
     * @param landingType 落地页类型
     * 小于 0 无跳转/不可点击
     * 1, "新闻文章原文落地页"
     * 2, "公告原文落地页"
     * 3, "研报PDF落地页"
     * 4, "话题页（公告聚合页）"
     * 5, "财报详情"
     * 6, "港股通明细"
     * 7, "资金流向"
     * 9, "龙虎榜详情"
     * 10, "大宗交易详情"
     * @param params 落地页参数
     * 跳转通用参数 id、ticker + 新闻聚合页落地页infoUrl + 新闻侵权状态参数copyrightLock
     */
    fun stockClueJump(landingType: Int?, params: StockClueGroupBean.ClueBean.Params?, infoUrl: String? = null, copyrightLock: Boolean? = false) {
        // A null or negative type means the clue is not clickable, so nothing is navigated.
        if (landingType == null || landingType < 0) {
            return
        }
        val ticker = params?.ticker
        val id = params?.id
        // Every branch runs inside this try, so a failure such as a non-numeric id in toLong (for
        // example "abc") is printed and swallowed instead of crashing the caller.
        try {
            when (landingType) {
                1 -> {
                    // 新闻文章
                    id?.let { ARouter.getInstance().build("/news/clue/detail").withLong("id", it.toLong()).navigation() }
                }
                2 -> {
                    // 公告
                    id?.let {
                        // This return leaves stockClueJump itself, not just the let block, when
                        // the news service cannot be resolved.
                        val outerNewsService = ARouter.getInstance().navigation(OuterNewsService::class.java) ?: return
                        outerNewsService.adaptNewsJump(it, infoUrl, copyrightLock)
                    }
                }
                3 -> {
                    // 研报PDF落地页
                    id?.let { ARouter.getInstance().build("/outreport/detail").withLong("id", it.toLong()).navigation() }
                }
                4 -> {
                    // 话题页（公告聚合页）
                    id?.let { ARouter.getInstance().build("/information/detail").withString("id", it).navigation() }
                }
                5 -> {
                    // 财报详情
                    val year = params?.year
                    val reportType = params?.reportType
                    val stockName = params?.stockName
                    // Ticker is required. Year, reportType and stockName are each added to the
                    // same card only when non-null, so an empty name is still passed here.
                    ticker?.let {
                        val card = ARouter.getInstance().build("/announce_event/financial/report/detail").withString("ticker", it)
                        year?.let { card.withString("year", it) }
                        reportType?.let { card.withString("reportType", it) }
                        stockName?.let { card.withString("stockName", it) }
                        card.navigation()
                    }
                }
                6 -> {
                    // 港股通明细
                    ticker?.let { ARouter.getInstance().build("/stock/funds/hk/detail").withString("ticker", it).navigation() }
                }
                7 -> {
                    // 资金流向
                    ticker?.let { ARouter.getInstance().build("/stock/funds/flow").withString("ticker", it).navigation() }
                }
                9 -> {
                    // 龙虎榜详情
                    ticker?.let {
                        val card = ARouter.getInstance().build("/stock/funds/toprank/detail").withString("ticker", it)
                        val stockName = params?.stockName
                        // Unlike type 5, an empty name is skipped here, not sent.
                        if (!stockName.isNullOrEmpty()) {
                            card.withString("name", stockName)
                        }
                        card.navigation()
                    }
                }
                10 -> {
                    // 大宗交易详情
                    ticker?.let {
                        val card = ARouter.getInstance().build("/stock/funds/bigtrade/detail").withString("ticker", it)
                        val stockName = params?.stockName
                        if (!stockName.isNullOrEmpty()) {
                            card.withString("name", stockName)
                        }
                        card.navigation()
                    }
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 利好 & 利空
     */
    fun formatStockClueSentiment(sentiment: Int?): String? = when(sentiment) {
        1 -> {
            "利好"
        }
        2 -> {
            "利空"
        }
        3 -> {
            ""
        }
        else -> {
            null
        }
    }

    /**
     * 跳转按钮文案
     */
    fun formatDetailBtnText(landingType: Int?): String {
        if (landingType == null || landingType < 0) {
            return ""
        }
        // For example, 9 gives "[公告]", 2 gives "[原文]", and 5 or 8 fall to "[详情]".
        return when(landingType) {
            4, 9, 10 -> {
                // 话题页（公告聚合页） & 龙虎榜详情 & 大宗交易详情 - 公告
                "[公告]"
            }
            1, 2, 3 -> {
                "[原文]"
            }
            else -> {
                "[详情]"
            }
        }
    }

    /**
     * 扩充字段，用于列表显示
     */
    fun formatClueExtraData(clueList: MutableList<StockClueGroupBean.ClueBean>?) {
        // A null list is a no-op. Beans are changed in place and nothing is returned.
        clueList?.forEach {
            it.publishTime?.let { time ->
                // 日期
                it.formatDate = IiaTimeManager.safeFormat(Locale.CHINA, "yyyy-MM-dd", time)
                it.formatTime = if (it.landingType == 4) {
                    // 话题页，公告聚合页不显示时间
                    ""
                } else {
                    IiaTimeManager.safeFormat(Locale.CHINA, "HH:mm", time)
                }
                // Set only when publishTime exists. Beans without it keep their previous today and
                // formatMonth values.
                it.today = TimeUtils.isToday(time)
                // 格式化月份，今天，xx-yy
                it.formatMonth = if (it.today) {
                    "今天"
                } else {
                    // The date is built as yyyy-MM-dd, so dropping the first five characters
                    // leaves MM-dd.
                    it.formatDate!!.substring(5)
                }
            } ?: run {
                // Without a publish time, both date and time show the placeholder "--".
                it.formatDate = "--"
                it.formatTime = "--"
            }
        }
    }

}
