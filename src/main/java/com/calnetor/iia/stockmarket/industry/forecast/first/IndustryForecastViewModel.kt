/*
 * Fetches industry predictions from Service and turns them into display rows. A successful load
 * produces a date title row when a date is present, then one row per predicted industry, then a
 * closing announcement row. Each industry row carries graded labels and colours for three aspects,
 * a rounded bullish point and a detail sentence. Page 1 shows the loading state and clears
 * previous rows. Results go out through onNewDataList or onFail from the base page view model.
 */
package com.calnetor.iia.stockmarket.industry.forecast.first

import androidx.lifecycle.viewModelScope
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.industry.common.Service
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class IndustryForecastViewModel : BasePageViewModel<CellBean>() {

    private val service by lazy { createService<Service>() }

    /**
     * Rows built so far. They are only read or changed while holding dataListMutex.
     */
    private val dataList = mutableListOf<CellBean>()

    /**
     * The lock serializes overlapping requests, so a page-1 clear cannot interleave with another
     * request's appends.
     */
    private val dataListMutex = Mutex()

    override fun startRequest(page: Int) {
        when (page) {
            1 -> {
                loading()
                requestPage(page)
            }
            else -> requestPage(page)
        }
    }

    fun start() {
        // This guard makes repeated calls harmless once any list has been published.
        if (listData.value == null) {
            startRequest(1)
        }
    }

    private fun requestPage(page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            dataListMutex.withLock {
            // Page 1 replaces the rows, while any other page appends to the existing ones.
            if (page == 1) {
                dataList.clear()
            }
            try {
                val rrpMammonSubUrl = CommonConfig.INSTANCE.rrpMammonSubUrl
                val netBean = service.fetchPrediction(rrpMammonSubUrl)
                // Only code 1 with non-null data counts as success. Any other response leaves the
                // list untouched and reports the failure.
                if (netBean.code == 1 && netBean.data != null) {
                    withContext(Dispatchers.IO) {
                        val prediction = netBean.data

                        var formatDate: String? = null
                        val updateDate = prediction?.updateDate
                        // Without updateDate there is no title row, and formatDate stays null for
                        // every industry row.
                        if (updateDate != null) {
                            formatDate = IiaTimeManager.safeFormat(Locale.CHINA, "MM月dd日", updateDate)
                            dataList.add(CellBean(formatDate + "值得关注行业", TypeEnum.TITLE))
                        }

                        prediction?.predictionList?.forEach {
                            val bean = CellBean(it.secShortName).apply {
                                this.industry = it.secShortName
                                this.ticker = it.ticker

                                // A bullishValue of 87.5 rounds to "88", and a null value becomes
                                // an empty string.
                                this.point = getNumber(it.bullishValue)

                                this.basic = getLabel(it.basicAspect)
                                this.basicColor = getColor(it.basicAspect)

                                this.fund = getLabel(it.fundsAspect)
                                this.fundColor = getColor(it.fundsAspect)

                                this.tech = getLabel(it.technicalAspect)
                                this.techColor = getColor(it.technicalAspect)

                                this.updateDate = formatDate
                                this.detail = "近一周涨幅跑赢大盘" +
                                    NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it.outperform) + "，" +
                                    "在${it.industryNum}个申万二级行业涨跌幅排名第${it.rank} 。" +
                                    "最新交易日资金净流入${NumberFormatUtils.anyNumber2StringWithUnitCheckNull(it.moneyInflow)}，" +
                                    "行业排名第${it.inflowRank}。"
                            }
                            dataList.add(bean)
                        }

                        // The announcement row is added after the industry rows on every
                        // successful load, including one with an empty prediction list.
                        dataList.add(CellBean("", TypeEnum.ANNOUNCE))
                    }
                    // The shared list instance is passed, and its full size is given as the count.
                    onNewDataList(dataList, dataList.size)
                } else {
                    onFail()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onFail()
            }
            }
        }
    }
    /**
     * The double is converted to BigDecimal and rounded to zero decimals with HALF_UP, so 72.5
     * gives "73" and 72.4 gives "72".
     */
    private fun getNumber(value: Double?): String {
        return if (value == null) { "" } else {
            val bigDecimal = BigDecimal(value)
            bigDecimal.setScale(0, RoundingMode.HALF_UP).toString()
        }
    }

    /**
     * Aspect grades 1 to 3 map to colour resources. Grade 1 and any unknown grade share color_H20.
     */
    private fun getColor(value: Int) : Int {
        return when (value) {
            1 -> R.color.color_H20
            2 -> R.color.color_F98E00
            3 -> R.color.color_R7
            else -> R.color.color_H20
        }
    }

    /**
     * Grades 1, 2 and 3 map to ascending quality labels, and any other value shows "--".
     */
    private fun getLabel(value: Int) : String {
        return when (value) {
            1 -> "一般"
            2 -> "良好"
            3 -> "优秀"
            else -> "--"
        }
    }
}
