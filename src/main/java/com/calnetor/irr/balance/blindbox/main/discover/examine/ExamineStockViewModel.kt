/*
 * Fetches stock-top lists and prediction-score statistics and turns them into display data for
 * observers. requestNet sends one request per ExamineStockTopEnum value plus one score request.
 * Each result is either parsed into StockTableInfo rows or given percentage strings, then handed
 * over through postValue; failures post an empty list or null instead. The formatting helpers
 * share the placeholders -- and / for missing values.
 */
package com.calnetor.irr.balance.blindbox.main.discover.examine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.irr.balance.blindbox.main.discover.examine.stocktable.StockTableInfo
import com.calnetor.irr.balance.common.ApiService
import com.calnetor.irr.balance.common.createApiService
import com.calnetor.irr.balance.common.beans.MagicStockScoreBean
import com.calnetor.irr.balance.common.beans.MagicStockTopBean

class ExamineStockViewModel : ViewModel() {

    val positiveStockResource by lazy {
        MutableLiveData<MutableList<StockTableInfo>>()
    }
    val chgPctTop10StockResource by lazy {
        MutableLiveData<MutableList<StockTableInfo>>()
    }
    val stockScoreResource by lazy {
        MutableLiveData<MagicStockScoreBean?>()
    }

    private val apiService: ApiService by lazy {
        createApiService()
    }

    /**
     * Results post to separate LiveData, so they may arrive in any order.
     */
    fun requestNet() {
        ExamineStockTopEnum.values().forEach {
            requestStockTopData(it)
        }
        requestStockScoreData()
    }

    /**
     * 请求个股的相关数据
     * @param type 请求的数据的类型
     */
    private fun requestStockTopData(type: ExamineStockTopEnum) {
        callNetwork({
            val requestComplete = apiService.fetchMagicStockTop(CommonConfig.INSTANCE.adventureSubUrl, type.name).data
            val stockTableInfo = parseStockTopData(type, requestComplete)
            // Routing is binary: INCREASE goes to positiveStockResource and every other enum value
            // goes to chgPctTop10StockResource.
            if (type == ExamineStockTopEnum.INCREASE) {//正向妖股
                positiveStockResource.postValue(stockTableInfo)
            } else {//振幅
                chgPctTop10StockResource.postValue(stockTableInfo)
            }
        }, {
            // The failure block posts an empty list so observers still fire and show their
            // empty-state titles.
            if (type == ExamineStockTopEnum.INCREASE) {
                positiveStockResource.postValue(mutableListOf())
            } else {
                chgPctTop10StockResource.postValue(mutableListOf())
            }
        })
    }

    private fun requestStockScoreData() {
        callNetwork({
            val result = apiService.fetchMagicStockScore(CommonConfig.INSTANCE.adventureSubUrl).data
            // Elvis binds tighter than >, so this reads (predictionNum ?: 0) > 0; a missing or
            // zero count falls through to the null post below.
            if (result != null && result.predictionNum ?: 0 > 0) {
                var successRate = 0.0
                var failRate = 0.0
                var positiveRate = 0.0
                var negativeRate = 0.0
                // Rates are shares of all predictions; for example, 20 predictions with 15
                // successes and 5 failures give 0.75 and 0.25.
                successRate = (result.successPredictionNum ?: 0) / (result.predictionNum?.toDouble() ?: 1.0)
                failRate = (result.failPredictionNum ?: 0) / (result.predictionNum?.toDouble() ?: 1.0)
                // These rates are shares of successful predictions only: 9 positive and 6 negative
                // out of 15 give 0.6 and 0.4. With no successes they stay 0.0.
                if (result.successPredictionNum ?: 0 > 0) {
                    positiveRate = (result.positiveNum ?: 0) / (result.successPredictionNum?.toDouble() ?: 1.0)
                    negativeRate = (result.negativeNum ?: 0) / (result.successPredictionNum?.toDouble() ?: 1.0)
                }
                // The formatted strings are written onto the fetched bean itself, which is then
                // posted.
                result.successPctStr = NumberFormatUtils.anyNumber2StringWithPercent(successRate, false, 0)
                result.failPctStr = NumberFormatUtils.anyNumber2StringWithPercent(failRate, false, 0)
                result.positivePctStr = NumberFormatUtils.anyNumber2StringWithPercent(positiveRate, false, 0)
                result.negativePctStr = NumberFormatUtils.anyNumber2StringWithPercent(negativeRate, false, 0)
                stockScoreResource.postValue(result)
                return@callNetwork
            }
            stockScoreResource.postValue(null)
        }, { stockScoreResource.postValue(null) })
    }

    //数据转换
    private fun parseStockTopData(type: ExamineStockTopEnum, topBean: MagicStockTopBean?): MutableList<StockTableInfo> {
        // Builds one row for the bean's lead stock, then one row per non-null record; a null bean
        // yields an empty list, and three records with one null give three rows in total.
        val resultList = mutableListOf<StockTableInfo>()
        if (topBean == null) {
            return resultList
        }
        //第一行
        val firstItem = StockTableInfo(
                topBean.name ?: "--", topBean.firstTickerSymbol ?: "",
                topBean.weeklyChgPct,
                formatNumber2Str(topBean.weeklyChgPct),
                topBean.industry?.industryName ?: "--",
                topBean.industry?.industryCode ?: "",
                topBean.industry?.industryWeeklyChgPct,
                formatNumber2Str(topBean.industry?.industryWeeklyChgPct)
        )
        // Adds the statistic entries to firstItem's otherList in place, so only the lead row
        // carries them.
        handleInnerData(firstItem, type, topBean)
        resultList.add(firstItem)
        //第二行及后面行
        val list = topBean.records
        if (list.isNullOrEmpty()) {
            return resultList
        }
        val collectList: List<MagicStockTopBean.RecordBean> = list.filterNotNull()
        for (item in collectList) {
            val anotherItem = StockTableInfo(
                    item.name ?: "--", item.ticker ?: "",
                    item.weeklyChgPct,
                    formatNumber2Str(item.weeklyChgPct),
                    item.industry ?: "--",item.industryCode,
                    null,
                    formatNumber2Str(item.weeklyChgPct)
            )
            // Sets chgPctStr to the record's amplitude, formatted without a sign.
            anotherItem.chgPctStr = formatNumber2Str(item.amplitude, false)
            resultList.add(anotherItem)
        }
        return resultList
    }

    //妖股界处理
    private fun handleInnerData(stockInfo: StockTableInfo, type: ExamineStockTopEnum, topBean: MagicStockTopBean): StockTableInfo {
        // Without firstStockStatistic, the lead row gets no extra entries. With it, INCREASE adds
        // six entries and any other type adds five, in the order turnover, amplitude, absolute
        // return, market value and limit-up.
        val statisticData = topBean.firstStockStatistic
        if (statisticData != null) {
            val list = stockInfo.otherList
            //换手率
            list.add(formatOtherInfo("换手率", statisticData.turnOverRate))

            if (type == ExamineStockTopEnum.INCREASE) { //根据不同type 展示不同 ui
                list.add(formatOtherInfo("当日振幅(近5日)", statisticData.turnOverRate))
                list.add(formatOtherInfo("日均振幅(近5日)", statisticData.averageAmplitude))
            } else {
                list.add(formatOtherInfo("平均振幅(近5日)", statisticData.averageAmplitude))
            }
            //绝对收益率
            list.add(formatOtherInfo("绝对收益率", statisticData.absoluteReturns))
            //流通市值
            list.add(formatMarketValue(statisticData.currencyValue))
            //连板
            list.add(formatLimitUp(statisticData.limitUpNum))
        }
        return stockInfo
    }

    private fun formatOtherInfo(key: String, item: MagicStockTopBean.FirstStockStatistic.ItemValueBean?) : StockTableInfo.OtherInfo {
        // The value is shown unsigned, and performance supplies the level text and is also passed
        // through raw.
        return StockTableInfo.OtherInfo(key, formatNumber2Str(item?.value, false), formatLevelStr(item?.performance), item?.performance)
    }

    private fun formatMarketValue(item: MagicStockTopBean.FirstStockStatistic.ItemValueBean?): StockTableInfo.OtherInfo {
        val key = "流通市值(亿)"
        var value = "无"
        var upDownStr = "/"
        if (item != null) {
            if (item.value != null) {
                // Dividing by 100,000,000 expresses the value in 亿, matching the key; for example,
                // 2,500,000,000 becomes 25 before number2Round.
                value = NumberFormatUtils.number2Round(item.value!! / 100000000)
            }
            if (item.performance != null) {
                // Only -1 and 1 get size labels and any other non-null level reads 一般, while a
                // null item or level keeps 无 and /.
                upDownStr = when (item.performance) {
                    -1 -> "小市值"
                    1 -> "大市值"
                    else -> "一般"
                }
            }
        }
        return StockTableInfo.OtherInfo(key, value, upDownStr, item?.performance)
    }

    private fun formatLimitUp(item: MagicStockTopBean.FirstStockStatistic.ItemValueBean?) : StockTableInfo.OtherInfo {
        val key = "连板数"
        var value = "无"
        var upDownStr = "/"
        // The value is truncated to an Int, so 3.0 gives 涨停3连板 while 0.9 counts as no limit-up.
        val ds = if (item == null || item.value == null) 0 else item.value!!.toInt()
        if (ds > 0) {
            value = "涨停${ds}连板"
            upDownStr = formatLevelStr(item?.performance)
        } else {
            // Resets performance to 0 on the fetched bean itself, so a non-positive count passes
            // on level 0; a null item stays null.
            item?.performance = 0
        }
        return StockTableInfo.OtherInfo(key, value, upDownStr, item?.performance)
    }

    /**
     * 将Double类型的数据转为字符串
     * @param num 需要转换的原始值
     * @param hasSign 是否需要正负符号
     * @return 字符串格式
     */
    private fun formatNumber2Str(num: Double?, hasSign: Boolean = true): String {
        // Null renders as --; signs are on by default, and formatOtherInfo and the amplitude
        // column turn them off.
        return if (num == null) {
            "--"
        } else {
            NumberFormatUtils.anyNumber2StringWithPercent(num, hasSign)
        }
    }

    /**
     * 将等级转为文字描述 低 / 高 / 一般
     * @param level 等级
     * @return 文字描述
     */
    private fun formatLevelStr(level: Int?): String {
        return when(level) {
            -1 -> "低"
            1 -> "高"
            // A null level becomes /, the same placeholder formatMarketValue and formatLimitUp use
            // when data is missing.
            null -> "/"
            else -> "一般"
        }
    }
}
