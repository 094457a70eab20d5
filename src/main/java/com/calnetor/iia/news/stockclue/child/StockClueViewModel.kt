/*
 * Builds the item list for a single stock's clue page and exposes a hint string and the raw clue
 * groups as LiveData. On page 0, startRequest clears the accumulated list and seen ids, then
 * fetches a header block: a section item, one item per clue group, an optional market-listen item
 * and a type-6 marker. Every call then fetches news, and on curPage 1 also a guess flag. dataList
 * and idSet are shared by both paths, and topClueCount links them. syncData resets this state for
 * a new ticker without issuing a request.
 */
package com.calnetor.iia.news.stockclue.child

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.news.common.bean.HotStockGuessBean
import com.calnetor.iia.news.common.bean.StockClueStatBean
import com.calnetor.iia.news.common.net.IServiceKt
import com.calnetor.iia.news.stockclue.child.infos.MarketListenInfo
import com.calnetor.iia.news.stockclue.child.infos.StockClueSectionInfo
import com.calnetor.iia.news.stockclue.child.infos.StockGuessBean
import com.calnetor.iia.news.stockclue.child.infos.StockNewsInfo
import com.calnetor.iia.news.stockclue.infos.InvestSignalInfo
import com.calnetor.iia.news.utils.StockClueHelper
import com.calnetor.irr.rrp_api.feed.bean.StockClueGroupBean

import kotlinx.coroutines.async

class StockClueViewModel(
    var ticker: String,
    var name: String
) : BasePageViewModel<MultiItemEntity>() {

    /**
     * Size of the header block at the front of dataList. It is added to the news count passed to
     * setList so the total covers both parts.
     */
    private var topClueCount = 0
    private val dataList by lazy { arrayListOf<MultiItemEntity>() }

    val hintResource by lazy { MutableLiveData<String>() }

    val stockClueResource by lazy { MutableLiveData<List<StockClueGroupBean>?>() }

    private val apiService: IServiceKt by lazy {
        ApiServiceGenerator.INSTANCE.createService(IServiceKt::class.java)
    }

    /**
     * Holds the infoIds already added as news items, so a story returned again on a later page is
     * not shown twice. It is cleared on page 0 and in syncData.
     */
    private val idSet by lazy { HashSet<Long>() }

    /**
     * The header and news requests run independently. The header is therefore inserted with
     * addAll(0, ...) so it lands ahead of any news that was appended first.
     */
    override fun startRequest(page: Int) {
        if (ticker != null) {
            if (page == 0) {   //第一页
                dataList.clear()
                idSet.clear()
                loading()
                requestStockClue() //个股线索页头数据
            }
            requestStockNewsList()
        }
    }

    /**
     * 近期线索数量
     */
    private fun requestRecentClueCount() {
        if (ticker != null) {
            callNetwork({
                val data = apiService.fetchStockClueStatus(CommonConfig.INSTANCE.rrpInfoSubUrl, ticker).data
                hintResource.postValue(formatStockMonitorHint(data))
            }, {
                hintResource.postValue(formatStockMonitorHint(null))
            })
        }
    }

    /**
     * 个股线索页头数据
     */
    private fun requestStockClue() {
        callNetwork({
            val dataInfos = arrayListOf<MultiItemEntity>()
            dataInfos.add(
                StockClueSectionInfo(ticker, name)
            )
            // Counts the clue groups returned. The recent-count hint is requested only when this
            // stays at zero.
            var clueSize = 0
            apiService.fetchStockClueInfos(CommonConfig.INSTANCE.rrpInfoSubUrl, ticker).let { bean ->
                val data = bean.data
                // A code of 1 is treated as success, and only then are the groups posted and
                // turned into items.
                if (bean.code == 1 && data != null) {
                    stockClueResource.postValue(data)
                    data.forEach {
                        StockClueHelper.formatClueExtraData(it.clues)
                        dataInfos.add(
                            InvestSignalInfo(it)
                        )
                    }
                    clueSize = data.size
                }
            }
            apiService.fetchStockListenData(CommonConfig.INSTANCE.rrpInfoSubUrl, ticker).let {
                val data = it.data
                if (it.code == 1 && !data.isNullOrEmpty()) {
                    dataInfos.add(
                        MarketListenInfo(data)
                    )
                }
            }
            // 新闻列表提示项
            dataInfos.add(
                MultiItemEntity { 6 }
            )
            // Includes the section item and the marker. For example, 2 clue groups plus listen
            // data gives 1 + 2 + 1 + 1 = 5.
            topClueCount = dataInfos.size
            dataList.addAll(0, dataInfos)
            setList(dataList, Int.MAX_VALUE)
            if (clueSize <= 0) {
                requestRecentClueCount()
            }
        }, { })
    }

    /**
     * 个股监控相关个股新闻
     */
    private fun requestStockNewsList() {
        callNetwork({
            // Both requests start concurrently in viewModelScope before either is awaited. The
            // guess request is made only for curPage 1.
            val newsDeferred = viewModelScope.async {
                apiService.fetchStockNews(CommonConfig.INSTANCE.rrpInfoSubUrl, ticker, curPage)
            }
            val guessDeferred = if (curPage == 1) viewModelScope.async {
                apiService.fetchHotStockGuessing(CommonConfig.INSTANCE.rrpInfoSubUrl, ticker)
            } else null
            val newsResult = newsDeferred.await()
            val guessResult = guessDeferred?.await()
            // This is the response's own count, taken before duplicates are dropped. It is the
            // value later passed to setList.
            val newsCount = newsResult?.informationList?.count ?: 0
            if (newsCount > 0) {
                val items = arrayListOf<MultiItemEntity>()
                newsResult!!.informationList.information.forEachIndexed { index, bean ->
                    if (!idSet.contains(bean.infoId)) {
                        items.add(
                            StockNewsInfo(
                                infoType = if (bean.imageUrl.isNullOrEmpty().not()) 4 else 3,
                                infoId = bean.infoId,
                                infoUrl = bean.infoUrl,
                                time = TimeUtils.getDayFromTodayString(bean.publishTimestamp, true),
                                source = bean.source ?: "--",
                                title = bean.title ?: "--",
                                readCount = bean.readCount,
                                imageUrl = bean.imageUrl,
                                index = if (curPage == 1) index else null,
                                isLock = bean.isCopyrightLock
                            )
                        )
                        idSet.add(bean.infoId)
                    }
                }
                val showGuess = (guessResult?.data as HotStockGuessBean?)?.whetherOption == true
                if (showGuess) {
                    // The guess item goes at position 2 of the new items when there are more than
                    // two, otherwise it is appended. With 5 news items it becomes the third entry;
                    // with 2 it comes last.
                    if (items.size > 2) {
                        items.add(2, StockGuessBean())
                    } else {
                        items.add(StockGuessBean())
                    }
                }
                dataList.addAll(items)
                // For example, a newsCount of 20 with a topClueCount of 5 passes 25.
                setList(dataList, newsCount + topClueCount)
            }
        })
    }

    /**
     * Picks the shortest window with a positive count, and a null input counts as all zeros. For
     * example, week 0 and month 3 gives "今日无重大事件，近一月有3条线索".
     */
    private fun formatStockMonitorHint(countInfos: StockClueStatBean?): String {
        var monitorHint = ""
        val week = countInfos?.clueNumInWeek ?: 0
        val month = countInfos?.clueNumInMonth ?: 0
        val quarter = countInfos?.clueNumInQuarter ?: 0
        if (week > 0) {
            monitorHint = "今日无重大事件，近一周有${week}条线索"
        } else if (week <= 0 && month > 0) {
            monitorHint = "今日无重大事件，近一月有${month}条线索"
        } else if (week <= 0 && month <= 0 && quarter > 0) {
            monitorHint = "今日无重大事件，近三月有${quarter}条线索"
        } else if (week <= 0 && month <= 0 && quarter <= 0) {
            monitorHint = "近期无重大事件"
        }
        return monitorHint
    }

    /**
     * Replaces the ticker and name, clears the list, the seen ids and the header size, and posts
     * an empty hint and null clue groups.
     */
    fun syncData(ticker: String, name: String) {
        this.ticker = ticker
        this.name = name
        dataList.clear()
        idSet.clear()
        topClueCount = 0
        hintResource.postValue("")
        stockClueResource.postValue(null)
    }
}
