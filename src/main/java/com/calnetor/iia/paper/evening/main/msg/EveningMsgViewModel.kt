/*
 * Each fetch method starts an independent request through callNetwork using the date set by
 * setDate. It maps the response into the card's own bean and posts the result to that card's
 * LiveData. The second lambda given to callNetwork posts the fallback. Since every request reads
 * mDate when it runs, setDate has to come before the fetches.
 */
package com.calnetor.iia.paper.evening.main.msg

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.common.net.RoboNetCore
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.paper.evening.common.IService
import com.calnetor.iia.paper.evening.common.bean.StockTop3Bean
import com.calnetor.iia.paper.evening.main.msg.favourablenewstop3.FavourableNewsTop3Card.FavourableNewsData
import com.calnetor.iia.paper.evening.main.msg.question.QuestionCard.QuestionCardBean
import com.calnetor.iia.paper.evening.main.msg.question.QuestionCard.QuestionCardStockBean
import com.calnetor.iia.paper.evening.main.msg.question.list.QuestionHolder.QuestionHolderBean
import com.calnetor.iia.paper.evening.main.msg.report.ReportCard.ReportBean

/**
 * 晚报“消息”页各卡片的数据，按晚报的交易日（[setDate]）取；失败时发 null（前三榜发空表）。
 */
class EveningMsgViewModel : ViewModel() {

    /**
     * Created on first use, so no service is built until a fetch runs.
     */
    private val service by lazy { RoboNetCore.create(IService::class.java) }

    /**
     * Stays empty until setDate is called, so an earlier fetch sends an empty date query.
     */
    private var mDate = ""

    /** The paper's trade date, "yyyyMMdd". */
    val date: String get() = mDate

    fun setDate(date: String) {
        mDate = date
    }

    val researchReportData = MutableLiveData<List<ReportBean>?>()
    val sentimentTop3Data = MutableLiveData<List<FavourableNewsData>>()
    val hotTop3Data = MutableLiveData<List<FavourableNewsData>>()
    val investorQAData = MutableLiveData<QuestionCardBean?>()

    fun fetchPaperResearchReport() = callNetwork({
        val list = service.fetchPaperResearchReport(CommonConfig.adventureSubUrl, mDate).data
        // A null data posts null, just as a failure does; a null ticker becomes an empty string.
        researchReportData.postValue(list?.map { ReportBean(it.id, it.title, it.rating, it.stockName, it.ticker ?: "") })
    }, { researchReportData.postValue(null) })

    fun fetchSentimentTop3() = callNetwork({
        // orEmpty turns a null data into an empty list, so both the success path and the failure
        // path post a non-null list.
        sentimentTop3Data.postValue(service.fetchSentimentTop3(CommonConfig.adventureSubUrl, mDate).data?.map { it.toData() }.orEmpty())
    }, { sentimentTop3Data.postValue(emptyList()) })

    fun fetchHotTop3() = callNetwork({
        hotTop3Data.postValue(service.fetchHotTop3(CommonConfig.adventureSubUrl, mDate).data?.map { it.toData() }.orEmpty())
    }, { hotTop3Data.postValue(emptyList()) })

    fun fetchInvestorQA() = callNetwork({
        val summary = service.fetchInvestorQaSummary(CommonConfig.adventureSubUrl, mDate).data
        // The latest entry is passed with true as its first argument; a null summary posts null,
        // and a null stocks or latest stays null inside the card bean.
        investorQAData.postValue(summary?.let { bean ->
            QuestionCardBean(
                bean.stocks?.map { QuestionCardStockBean(it.stockName, it.ticker, it.industry, it.questCount) },
                bean.latest?.let { QuestionHolderBean(true, it.ticker, it.secShortName, it.question, it.answer) }
            )
        })
    }, { investorQAData.postValue(null) })

    /**
     * Shared by both top three fetches; copies the five fields in order.
     */
    private fun StockTop3Bean.toData() = FavourableNewsData(stockName, ticker, industry, value, rank)
}
