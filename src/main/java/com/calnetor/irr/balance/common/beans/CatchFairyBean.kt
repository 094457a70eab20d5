/*
 * Holds one stock's score, weekly change and optional statistics, industry, summary and feed data,
 * and parse() turns them into display strings plus a list of feature rows for StockFeaturesView.
 * Callers must call parse() before reading demonScoreStr, weeklyChgPctStr or featuresList, because
 * until then these keep their defaults or null. Each feature row pairs a formatted value with a
 * status text and a color resource, both chosen from an integer performance code by getStatusText
 * and getStatusColor.
 */
package com.calnetor.irr.balance.common.beans

import androidx.annotation.ColorRes
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.blindbox.main.cards.stock.StockFeaturesView
import java.text.DecimalFormat
import kotlin.math.abs

data class CatchFairyBean(
        val ticker: String,
        val date: String,
        val name: String,
        val demonScore: Double,
        var demonScoreStr: String? = "0",
        val weeklyChgPct: Double,
        var weeklyChgPctStr: String? = "0.00%",
        val demonStatistic: Statistic?,
        val industry: Industry?,
        val summary: Summary?,
        val relatedFeed: List<StockFeed>?,
        val relatedImportantNews: List<String>?
){
    /**
     * Stays null until parse() runs, and each call replaces it with a new list instead of
     * appending to the old one.
     */
    var featuresList: MutableList<StockFeaturesView.FeaturesBean>? = null

    /**
     * Mutates this instance and returns it, so it can be chained after construction. It always
     * adds exactly six rows in a fixed order, whether or not the statistics exist.
     */
    fun parse(): CatchFairyBean {

        weeklyChgPctStr = NumberFormatUtils.anyNumber2StringWithPercent(weeklyChgPct, true)
        // The "##0" pattern drops all decimals and rounds, so a score of 87.6 becomes "88".
        demonScoreStr = DecimalFormat("##0").format(demonScore)

        industry?.let {
            val indPctChg = industry.industryWeeklyChgPct
            // The percent string is written into the Industry object itself, so that instance is
            // changed as well.
            industry.industryWeeklyChgPctStr = NumberFormatUtils.anyNumber2StringWithPercent(indPctChg, false)
        }

        featuresList = mutableListOf()

        if(demonStatistic?.turnOverRate != null){
            featuresList!!.add(StockFeaturesView.FeaturesBean("换手率",  NumberFormatUtils.anyNumber2StringWithPercent(demonStatistic!!.turnOverRate!!.value, false), getStatusText(demonStatistic!!.turnOverRate!!.performance), getStatusColor(demonStatistic!!.turnOverRate!!.performance)))
        }else{
            // A missing statistic still yields its row, with the placeholder value "无", status "/"
            // and the neutral color from code 0. This keeps the row count and order stable.
            featuresList!!.add(StockFeaturesView.FeaturesBean("换手率",  "无", "/", getStatusColor(0)))
        }

        if(demonStatistic?.currentAmplitude != null){
            featuresList!!.add(StockFeaturesView.FeaturesBean("当日振幅",  NumberFormatUtils.anyNumber2StringWithPercent(demonStatistic!!.currentAmplitude!!.value, false), getStatusText(demonStatistic!!.currentAmplitude!!.performance), getStatusColor(demonStatistic!!.currentAmplitude!!.performance)))
        }else{
            featuresList!!.add(StockFeaturesView.FeaturesBean("当日振幅",  "无", "/", getStatusColor(0)))
        }

        if(demonStatistic?.averageAmplitude != null){
            featuresList!!.add(StockFeaturesView.FeaturesBean("日均振幅（近5日）",  NumberFormatUtils.anyNumber2StringWithPercent(demonStatistic!!.averageAmplitude!!.value, false), getStatusText(demonStatistic!!.averageAmplitude!!.performance), getStatusColor(demonStatistic!!.averageAmplitude!!.performance)))
        }else{
            featuresList!!.add(StockFeaturesView.FeaturesBean("日均振幅（近5日）",  "无", "/", getStatusColor(0)))
        }

        if(demonStatistic?.absoluteReturns != null){
            featuresList!!.add(StockFeaturesView.FeaturesBean("绝对收益率（近5日）",  NumberFormatUtils.anyNumber2StringWithPercent(demonStatistic!!.absoluteReturns!!.value, false), getStatusText(demonStatistic!!.absoluteReturns!!.performance), getStatusColor(demonStatistic!!.absoluteReturns!!.performance)))
        }else{
            featuresList!!.add(StockFeaturesView.FeaturesBean("绝对收益率（近5日）",  "无", "/", getStatusColor(0)))
        }

        if(demonStatistic?.currencyValue != null){
            // Market value uses its own status wording instead of getStatusText, though its color
            // still comes from getStatusColor.
            val status = when(demonStatistic!!.currencyValue!!.performance){
                -1 -> "小市值"
                1 -> "大市值"
                else -> "一般"
            }

            // The value is made positive and scaled down by 100000000 to one decimal. For example,
            // 2,350,000,000 becomes "23.5".
            featuresList!!.add(StockFeaturesView.FeaturesBean("流通市值（亿）",  DecimalFormat("##0.0").format(abs(demonStatistic!!.currencyValue!!.value) / 100000000), status, getStatusColor(demonStatistic!!.currencyValue!!.performance)))

        }else{
            featuresList!!.add(StockFeaturesView.FeaturesBean("流通市值（亿）",  "无", "/", getStatusColor(0)))
        }

        // A null limitUpNum counts as 0, so it falls through to the placeholder row below.
        val continuousBoardsNum = if(demonStatistic?.limitUpNum == null) 0 else demonStatistic?.limitUpNum?.value?.toInt()

        // Counts of zero or less also get the placeholder row. The value is truncated by toInt, so
        // 3.0 shows as "涨停3连板".
        if(demonStatistic?.limitUpNum != null && continuousBoardsNum!! > 0){
            var status = "/"
            // Unlike getStatusText, a zero performance here keeps "/" rather than the neutral
            // wording.
            if(demonStatistic!!.limitUpNum!!.performance > 0) status = "高"
            else if(demonStatistic!!.limitUpNum!!.performance < 0) status = "低"

            featuresList!!.add(StockFeaturesView.FeaturesBean("连板数",   "涨停" + demonStatistic!!.limitUpNum!!.value.toInt() + "连板", status, getStatusColor(demonStatistic!!.limitUpNum!!.performance)))
        }else{
            featuresList!!.add(StockFeaturesView.FeaturesBean("连板数",   "无", "/", getStatusColor(0)))
        }
        return this
    }

    @ColorRes
    fun getStatusColor(status: Int): Int{
        // Codes 1 and -1 get the two distinct colors. Every other code, including the 0 passed for
        // missing rows, gets the fallback color.
        return when(status){
            1 -> R.color.color_R1
            -1 -> R.color.color_G1
            else -> R.color.color_631B07
        }
    }

    fun getStatusText(status: Int): String{
        // Uses the same mapping as getStatusColor: 1 and -1 get their own labels, and any other
        // code gets the neutral label.
        return when(status){
            1 -> "高"
            -1 -> "低"
            else -> "一般"
        }
    }
}
