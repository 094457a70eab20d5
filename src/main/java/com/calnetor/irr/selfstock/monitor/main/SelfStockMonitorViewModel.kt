/*
 * Drives a paged monitor feed by first loading a header for one day and then loading list pages
 * keyed by the timestamp of the last item received. Page 1 runs the header request. Its result
 * decides whether to fail, show no data, or fetch the strong-signal card and the first list page.
 * Later pages reuse lastItemTime as the cursor until allLoaded is set. headInfoData is shared
 * state: it is stored before the list and signal requests run, and they read it to build the top,
 * bottom and signal cards.
 */
package com.calnetor.irr.selfstock.monitor.main

import androidx.lifecycle.MutableLiveData
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.irr.selfstock.common.bean.StockMonitorHeadBean
import com.calnetor.irr.selfstock.common.bean.StrongSignalBean
import com.calnetor.irr.selfstock.common.net.IService
import com.calnetor.irr.selfstock.monitor.main.card.strongsignal.StrongSignalInfo
import com.calnetor.irr.selfstock.utils.RichTextUtils
import java.util.Calendar
import java.util.Locale

class SelfStockMonitorViewModel : BasePageViewModel<MonitorBean>() {
    /**
     * Set once the last item is an industryMorning item, a page comes back short, or the server
     * answers "no data"; cleared again by reset.
     */
    var allLoaded = false
    /**
     * Day key in yyyyMMdd form, filled from server time on the first header request and then
     * reused for later header and signal requests.
     */
    var day: String? = null

    /**
     * Paging cursor taken from the last item of the latest page; 0 means no further page is
     * requested.
     */
    var lastItemTime = 0L
    private val service by lazy { createService<IService>() }
    /**
     * Header of the current refresh, stored before the header callback runs so that the list and
     * signal handlers can read it.
     */
    var headInfoData: StockMonitorHeadBean? = null
    /**
     * True sends an empty cursor for the first page; false sends the header's timestamp instead.
     */
    var isLastTradeDay = true

    /**
     * Receives the header summary together with the optional signal detail after every signal
     * request, whether it succeeds or fails.
     */
    val strongSignalResource = MutableLiveData<StrongSignalInfo>()

    override fun isAllLoaded(): Boolean {
        return allLoaded
    }

    override fun reset() {
        super.reset()
        allLoaded = false
        lastItemTime = 0L
    }

    override fun startRequest(page: Int) {
        if (page == 1) {
            // The loading state is shown only when there is nothing on screen yet, so a refresh
            // over existing items keeps them visible.
            if (list.isNullOrEmpty()) {
                loading()
            }
            requestHeadInfo { headBean ->
                when {
                    (headBean == null) -> {
                        onFail()
                    }
                    (headBean.tickerCount < 3) -> {
                        onNoData()
                    }
                    else -> {
                        fetchStrongSignalInfo()
                        if (isLastTradeDay) {
                            requestList("", true)
                        } else {
                            requestList(headBean.timestamp.toString(), true)
                        }
                    }
                }
            }
        } else {
            // Without a cursor from an earlier page, a load-more call does nothing.
            if (lastItemTime > 0L) {
                requestList(lastItemTime.toString(), false)
            }
        }
    }

    private fun requestHeadInfo(block: (StockMonitorHeadBean?) -> Unit) {
        // Computed only once, so later refreshes keep asking for the same day.
        if (day == null) {
            day = IiaTimeManager.format(Locale.CHINA, "yyyyMMdd", IiaTimeManager.getServerTimeStamp())
        }
        service.getUserStockMonitorHead(CommonConfig.getAdventureSubUrl(), day)
            .map {
                val head = it.data
                if (head != null) {
                    val calendar = IiaTimeManager.getSafeCurCalendar(Locale.CHINA)
                    calendar.timeInMillis = head.timestamp
                    // The header time is moved to 23:00:00.000 of its own day, so a Tuesday 09:30
                    // timestamp becomes Tuesday 23:00 and gets the label "MM月dd日 . 星期二".
                    calendar[Calendar.HOUR_OF_DAY] = 23
                    calendar[Calendar.MINUTE] = 0
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    val calendarDay = calendar[Calendar.DAY_OF_WEEK]
                    val calendarDate = when (calendarDay) {
                        Calendar.MONDAY -> "星期一"
                        Calendar.TUESDAY -> "星期二"
                        Calendar.WEDNESDAY -> "星期三"
                        Calendar.THURSDAY -> "星期四"
                        Calendar.FRIDAY -> "星期五"
                        Calendar.SATURDAY -> "星期六"
                        Calendar.SUNDAY -> "星期日"
                        else -> ""
                    }
                    head.timestamp = calendar.timeInMillis
                    head.date = IiaTimeManager.format(Locale.CHINA, "MM月dd日 . $calendarDate", head.timestamp)
                }
                it
            }
            .subscribe(object : NextErrorObserver<BaseRrpBean<StockMonitorHeadBean>>() {
                override fun onNext(t: BaseRrpBean<StockMonitorHeadBean>) {
                    when {
                        (t.code >= 0 && t.data != null) -> {
                            headInfoData = t.data
                            block(headInfoData)
                        }
                        (t.message == "no data") -> {
                            headInfoData = StockMonitorHeadBean(0, "", 0, System.currentTimeMillis())
                            block(headInfoData)
                        }
                        else -> {
                            // Unknown failures pass through onError, so the callback receives null
                            // and startRequest reports onFail.
                            onError(Throwable(t.message))
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    block(null)
                }
            })
    }


    private fun requestList(lastTime: String, isRefresh: Boolean) {
        val maxCount = 8
        service.getUserStockMonitorList(
            CommonConfig.getAdventureSubUrl(), lastTime, maxCount
        ).subscribe(object : NextErrorObserver<BaseRrpBean<List<MonitorBean>?>>() {
            override fun onNext(t: BaseRrpBean<List<MonitorBean>?>) {
                when {
                    (t.code >= 0 && t.data != null) -> {
                        val data = t.data!!.toMutableList()
                        if (isRefresh) {
                            // Only a refresh puts the header card first; its timestamp is the
                            // adjusted 23:00 value.
                            data.add(0, MonitorBean().apply {
                                type = "topHead"
                                timestamp = headInfoData?.timestamp
                                topHead = headInfoData
                            })
                        }
                        // Measured after the header card is inserted, so on a refresh 7 server
                        // items give a size of 8 and the page is not treated as short.
                        val isShortPage = data.size < maxCount
                        data.lastOrNull()?.let { item ->
                            lastItemTime = item.timestamp ?: 0
                            if (item.type == "industryMorning") {
                                allLoaded = true
                                checkBottomPreTradeCard(data)
                            }
                        }
                        // A last item of type industryMorning and a short page can both call the
                        // footer check, and the type check inside stops a second footer.
                        if (isShortPage) {
                            allLoaded = true
                            checkBottomPreTradeCard(data)
                        }
                        data.forEach { it.formatData() }
                        onNewDataList(data, data.size)
                    }
                    (t.message == "no data") -> {
                        allLoaded = true
                        val finalList = mutableListOf<MonitorBean>()
                        checkBottomPreTradeCard(finalList)
                        onNewDataList(finalList, finalList.size)
                    }
                    else -> {
                        // 其他错误
                        onError(Throwable(t.message))
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                onFail()
            }
        })
    }

    /**
     * Appends one bottomPreTrade card when the header has a positive preTimestamp and the list
     * does not already end with such a card. The card reuses the current cursor as its timestamp.
     */
    private fun checkBottomPreTradeCard(data: MutableList<MonitorBean>) {
        headInfoData?.let {
            if (it.preTimestamp > 0) {
                if (data.lastOrNull()?.type != "bottomPreTrade") {
                    data.add(MonitorBean().apply {
                        type = "bottomPreTrade"
                        timestamp = this@SelfStockMonitorViewModel.lastItemTime
                        bottomPreTrade = it
                        formatData()
                    })
                }
            }
        }
    }

    private fun fetchStrongSignalInfo() {
        // Runs only after a usable header, so day is normally set; an empty string is sent
        // otherwise.
        service.getStrongSignalData(CommonConfig.getAdventureSubUrl(), day ?: "")
            .subscribe(object : NextErrorObserver<BaseRrpBean<StrongSignalBean>>() {
                override fun onNext(netBean: BaseRrpBean<StrongSignalBean>) {
                    var signalInfo: StrongSignalInfo.SignalContentInfo? = null
                    // Only code 1 is parsed here, unlike the list and header handlers, which
                    // accept any non-negative code.
                    if (netBean.code == 1) {
                        //解析信号弹窗数据
                        netBean.data?.let {
                            if (it.existData) {
                                //同一类型的信号、展示同样样式；不同类型信号的ui样式不同；
                                val innerBean: StrongSignalBean.SignalBean? = when (it.type) {
                                    "smallAForecast" -> {
                                        it.smallAForecast
                                    }
                                    "finSec" -> {
                                        it.finSec
                                    }
                                    "watchMessage" -> {
                                        it.watchMessage
                                    }
                                    "priceChange" -> {
                                        it.priceChange
                                    }
                                    "industryEvening" -> {
                                        it.industryEvening
                                    }
                                    "forecastProfit" -> {
                                        it.forecastProfit
                                    }
                                    else -> {
                                        null
                                    }
                                }

                                // A positive flag gives one color, a negative flag another, and 0
                                // or a missing bean leaves the color string empty.
                                var flag = innerBean?.flag ?: 0
                                var upOrDown = ""
                                when {
                                    flag > 0 -> upOrDown = "#ff4439"
                                    flag < 0 -> upOrDown = "#17b449"
                                }
                                var linkUrl: String? = null
                                var highLight: String? = null
                                var title: String
                                val context: String
                                // smallAForecast gets a fixed title, an index highlight and a
                                // fixed link. industryEvening and forecastProfit use the server
                                // title and formatted tagMessage. Every other type gets a
                                // stock-name title and links to the stock page only when a ticker
                                // is present.
                                when (it.type) {
                                    "smallAForecast" -> {
                                        context = innerBean?.content ?: "--"
                                        title = "<font color=#3d7dff>小A看盘</font> · 最新盘面预测"
                                        highLight = "上证综指 <font color=$upOrDown>${it.title}</font>"
                                        linkUrl = "${CommonConfig.getAppBaseUrl()}/robotforecast/main"
                                    }
                                    "industryEvening",
                                    "forecastProfit" -> {
                                        title = it.title
                                        context = RichTextUtils.formatContent(innerBean?.tagMessage)
                                    }
                                    else -> {
                                        title = """<font color=#3d7dff>${innerBean?.stockName}</font> <font color=$upOrDown>${it.title}</font>"""
                                        context = innerBean?.content ?: "--"
                                        val ticker = innerBean?.ticker
                                        if (!ticker.isNullOrBlank()) {
                                            linkUrl = "${CommonConfig.getAppBaseUrl()}/stock/detail?ticker=${innerBean?.ticker}"
                                        }
                                    }
                                }
                                val signalTime = TimeUtils.getTimeElapse(it.timestamp)
                                signalInfo = StrongSignalInfo.SignalContentInfo(signalTime, title, linkUrl, context, highLight)
                            }
                        }
                    }
                    // The summary fields fall back to "--" and 0 when no header has been stored.
                    val signalStartDate = headInfoData?.date ?: "--"
                    val currentSignalStatus = headInfoData?.status ?: "--"
                    val currentSignalCount = headInfoData?.count ?: 0
                    // postValue lets the result be delivered from a non-main thread.
                    strongSignalResource.postValue(StrongSignalInfo(signalStartDate, currentSignalStatus, currentSignalCount, signalInfo))
                }

                // Failures still post the header summary, only without signal detail, so the card
                // can render.
                override fun onError(throwable: Throwable) {
                    val signalStartDate = headInfoData?.date ?: "--"
                    val currentSignalStatus = headInfoData?.status ?: "--"
                    val currentSignalCount = headInfoData?.count ?: 0
                    strongSignalResource.postValue(StrongSignalInfo(signalStartDate, currentSignalStatus, currentSignalCount))
                }
            })
    }
}
