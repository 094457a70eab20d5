/*
 * Groups the four results shown at the top of the fund-manager column and, during construction,
 * writes display strings into those same bean instances. The init block handles each bean only
 * when it is non-null, so a missing result leaves the others untouched. Because copy() reruns the
 * constructor, copying formats the shared beans again.
 */
package com.calnetor.iia.fund.common.beans

import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.TimeUtils

import java.util.Locale
import kotlin.math.absoluteValue

/**
 * 基金经理专栏头部信息
 * @param clueBean 今日线索
 * @param orgBszjInfoResult 北上资金
 * @param orgTopFlowBean 大咖榜首
 * @param orgCommoditiesBean 大宗商品指数
 */
data class OrgTopInfoBean(
    val clueBean: TopClueBean?,
    val orgBszjInfoResult: OrgBszjBean?,
    val orgTopFlowBean: OrgTopBean?,
    val orgCommoditiesBean: OrgCommoditiesBean?
) {
    init {
        if (clueBean != null) {
            clueBean.publishTimeStr = TimeUtils.formatDateByCompareNow(clueBean.publishTime ?: 0)
        }
        if (orgBszjInfoResult != null) {
            val retVal = orgBszjInfoResult.northCapital?.netTurnover ?: 0.0
            // The sign is split off so the formatter sees only the magnitude: -1.5 becomes "-"
            // followed by the first two formatted parts of 1.5.
            val reg = if (retVal < 0) "-" else ""
            val valueFormat = NumberFormatUtils.number2StringArray(retVal.absoluteValue)
            orgBszjInfoResult.northCapital?.netTurnoverStr = "${reg}${valueFormat[0]}${valueFormat[1]}"
            // A missing dataDate leaves content null, while one that fails to parse as yyyy-MM-dd
            // leaves it empty.
            val preMoneyStr = if (orgBszjInfoResult.dataDate != null) {
                try {
                    val simpleDateToStringDate = IiaTimeManager.getSafeDateFomat(Locale.CHINA, "yyyy-MM-dd")
                        .parse(orgBszjInfoResult.dataDate)
                    IiaTimeManager.getSafeDateFomat(Locale.CHINA, "MM-dd")
                        .format(simpleDateToStringDate) + "当日净流入"
                } catch (e: Exception) {
                    ""
                }
            } else {
                null
            }
            orgBszjInfoResult.content =preMoneyStr
        }
        if (orgTopFlowBean != null) {
            orgTopFlowBean.periodStr =
                when(orgTopFlowBean.period) {
                    // A null period stays null, and any value other than Q1 to Q4 becomes an empty
                    // string.
                    null -> null
                    "Q1" -> "一季度平均仓位"
                    "Q2" -> "二季度平均仓位"
                    "Q3" -> "三季度平均仓位"
                    "Q4" -> "四季度平均仓位"
                    else -> ""
                }
            orgTopFlowBean.avgPositionStr = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(orgTopFlowBean.avgPosition ?:0.0, false)
        }
        // Only a present tradeDate is formatted; otherwise tradeDateStr keeps its empty default.
        if (orgCommoditiesBean?.tradeDate != null) {
            orgCommoditiesBean.tradeDateStr = IiaTimeManager.getSafeDateFomat(Locale.CHINA, "yyyy-MM-dd")
                .format(orgCommoditiesBean.tradeDate)
        }
    }
}
