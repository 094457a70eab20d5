/*
 * Loads announcement-event figures for a screen and publishes them through four LiveData fields
 * that observers read. Each fetch method sends one request through Request and keeps the response
 * only when its code is zero or more. It then posts the result with postValue. The increase fetch
 * does more work. It sorts the per-type items and splits them into rising, flat and falling
 * groups. Each item becomes a coloured, levelled RectTreeMapModel, and all models are then ordered
 * by announcement count. The methods share no mutable state beyond the LiveData fields, so they
 * can be called in any order.
 */
package com.calnetor.iia.announce.event.mainv2

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.announce.R
import com.calnetor.iia.announce.common.net.Request
import com.calnetor.iia.announce.event.AnnounceEventUtils
import com.calnetor.iia.announce.event.main.daily.distribute.model.EventDistributeInfo
import com.calnetor.iia.announce.event.main.daily.distribute.model.RectTreeMapModel
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.rrp_api.announce.bean.event.EventCountBean
import com.calnetor.irr.rrp_api.announce.bean.event.EventIncreaseBean.ItemEventIncreaseBean
import com.calnetor.irr.rrp_api.announce.bean.event.TypicalEventBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService
import java.util.Calendar
import java.util.Locale

class AnnounceEventMainV2ViewModel : ViewModel() {
    /**
     * Created on first use; every fetch method sends its calls through this one instance.
     */
    private val mRequest by lazy {
        Request()
    }

    /**
     * Looked up through ARouter on first use and may be null, in which case the self-stock count
     * fetch does nothing.
     */
    private val mStockService by lazy {
        ARouter.getInstance().navigation(ISelfStockService::class.java)
    }

    // 自选股公司公告计数
    val selfStockEventCountData by lazy {
        MutableLiveData<Int>()
    }

    /**
     * Holds the typical event returned by sendFetchTypicalEventType.
     */
    val bestEventType by lazy {
        MutableLiveData<TypicalEventBean>()
    }

    /**
     * Per-type company and announcement counts for the day, set by
     * sendFetchEventDistributeRequest.
     */
    val todayEventCountsData by lazy {
        MutableLiveData<EventDistributeInfo>()
    }

    /**
     * Time range and tree-map rectangles built by sendFetchEventIncreasePercentRequest.
     */
    val todayEventPercentData by lazy {
        MutableLiveData<EventDistributeInfo>()
    }

    /**
     * These are the base colours passed to addRectModel. mR3Color is for rising types and mG3Color
     * for falling ones. mH7Color, resolved from resources on first use, is for unchanged ones.
     */
    private val mR3Color = 0xE6190D
    private val mG3Color = 0x17B449
    private val mH7Color by lazy {
        ContextCompat.getColor(Utils.getContext(), R.color.color_H7)
    }

    /**
     * 获取自选股公告事件数量
     */
    fun sendFetchEventCountRequest() {
        // With no stock service there is nothing to count, so no request is sent.
        val stockService = mStockService ?: return
        val codeBuilder = StringBuilder()
        val stockBeans = stockService.selfStockBeans
        if (!stockBeans.isNullOrEmpty()) {
            // Null beans are skipped, and the codes are joined with commas, so codes A, B and C
            // give "A,B,C". A null or empty list sends an empty string.
            for ((i, stockBean) in stockBeans.withIndex()) {
                stockBean?.let {
                    val code = it.code

                    if (codeBuilder.isEmpty()) {
                        codeBuilder.append(code)
                    } else {
                        codeBuilder.append(",").append(code)
                    }
                }
            }
        }
        mRequest.sendFetchCustomEventCountRequest(codeBuilder.toString())
            .subscribe(object : NextObserver<BaseRoboBean<EventCountBean>>() {
                override fun onNext(t: BaseRoboBean<EventCountBean>) {
                    // Only a non-negative code with data present updates the LiveData; otherwise
                    // the previous value stays.
                    if (t.code>=0){
                        t.data?.let {
                            selfStockEventCountData.postValue(it.count)
                        }
                    }
                }
            })
    }

    fun sendFetchTypicalEventType(){
        mRequest.sendFetchTypicalEvent()
            .subscribe(object : NextObserver<BaseRoboBean<TypicalEventBean>>(){
                override fun onNext(t: BaseRoboBean<TypicalEventBean>) {
                    // Same rule as the count fetch: the bean is posted only for a non-negative
                    // code with data present.
                    if (t.code >= 0) {
                        t.data?.let {
                            bestEventType.postValue(it)
                        }
                    }
                }
            })
    }

    /**
     * 获取当日公告类型及个数
     */
    fun sendFetchEventDistributeRequest() {
        // Builds a fresh EventDistributeInfo for each response; a negative code maps to null
        // instead.
        mRequest.sendFetchEventDistributeRequest(1)
            .map<EventDistributeInfo?> { netBean ->
                if (netBean.code >= 0) {
                    val eventDistributeInfo = EventDistributeInfo()
                    val distributeBean = netBean.data
                    // If data is null the info is still emitted, with its totals and originalList
                    // left unset.
                    distributeBean?.let {
                        eventDistributeInfo.totalCompanyCount = it.totalCompanyCount
                        eventDistributeInfo.totalEventCount = it.totalAnnouncementCount
                        val details = it.details
                        // originalList is attached before it is filled, and only when details has
                        // items. Each item keeps its type and gets a display name from
                        // AnnounceEventUtils.
                        if (!details.isNullOrEmpty()) {
                            val originalList = mutableListOf<EventDistributeInfo.ItemEventInfo>()
                            eventDistributeInfo.originalList = originalList
                            for (bean in details) {
                                val itemInfo = EventDistributeInfo.ItemEventInfo()
                                itemInfo.eventType = bean.type
                                itemInfo.eventName = AnnounceEventUtils.getEventNameByType(bean.type)
                                itemInfo.companyCount = bean.companyCount
                                itemInfo.eventCount = bean.announcementCount
                                originalList.add(itemInfo)
                            }
                        }
                    }
                    eventDistributeInfo
                } else {
                    null
                }
            }
            .subscribe(object : NextObserver<EventDistributeInfo?>() {
                // postValue lets the result be delivered from whatever thread the request emits
                // on.
                override fun onNext(t: EventDistributeInfo) {
                    todayEventCountsData.postValue(t)
                }
            })
    }

    /**
     * 获取当日公告数量环比增长数据
     * @param dayPeriod 周期
     */
    fun sendFetchEventIncreasePercentRequest(dayPeriod: Int) {
        // Unlike the distribute request, this chain switches threads through
        // RxJavaUtils.observableIoToMain before subscribing.
        mRequest.sendFetchEventIncreaseRequest(dayPeriod)
            .map { netBean ->
                if (netBean.code >= 0) {
                    netBean.data.let {
                        val eventDistributeInfo = EventDistributeInfo()
                        val fromTime = it.fromTimestamp
                        val toTime = it.toTimestamp
                        // The start time is shown as month-day hour:minute. The end time goes
                        // through formatDate and shows either 现在 or month-day.
                        eventDistributeInfo.fromTimeText = IiaTimeManager.format(Locale.CHINESE, "MM-dd HH:mm", fromTime)
                        eventDistributeInfo.toTimeText = formatDate(toTime)
                        val detailList: MutableList<ItemEventIncreaseBean>? = it.details
                        // rectModelList stays unset when details is null or empty. Otherwise
                        // parseRectModelList fills it, and that call also reorders detailList in
                        // place.
                        if (!detailList.isNullOrEmpty()) {
                            val rectModelList = mutableListOf<RectTreeMapModel>()
                            eventDistributeInfo.rectModelList = rectModelList
                            parseRectModelList(detailList, rectModelList)
                        }
                        eventDistributeInfo
                    }
                } else {
                    null
                }
            }
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextObserver<EventDistributeInfo?>() {
                override fun onNext(t: EventDistributeInfo) {
                    todayEventPercentData.postValue(t)
                }
            })
    }

    /**
     * Fills rectModelList from detailList, which must be sorted first because addRectModel reads
     * each group by index range.
     */
    private fun parseRectModelList(detailList: MutableList<ItemEventIncreaseBean>, rectModelList: MutableList<RectTreeMapModel>) {
        // Orders rising items by increase from high to low, then flat items, then falling items
        // from the most negative up. For example, the result is 0.3, 0.1, 0, -0.4, -0.2. The
        // double difference is clamped to -1, 0 or 1 before toInt so that small fractions are not
        // truncated to 0.
        detailList.sortWith(Comparator { bean1: ItemEventIncreaseBean, bean2: ItemEventIncreaseBean ->
            val increase1 = bean1.increase
            val increase2 = bean2.increase
            var compare = if (increase1 < 0 && increase2 < 0) {
                increase1 - increase2
            } else {
                increase2 - increase1
            }
            if (compare < 0) {
                compare = -1.0
            } else if (compare == 0.0) {
                compare = 0.0
            } else {
                compare = 1.0
            }
            compare.toInt()
        })

        // zNum, jNum and fuNum count rising, flat and falling items. Because of the sort each
        // group is contiguous, so the groups start at 0, zNum and zNum + jNum.
        var zNum = 0
        var jNum = 0
        var fuNum = 0
        for (detailItem in detailList) {
            val increase = detailItem.increase
            when {
                increase < 0 -> {
                    fuNum++
                }
                increase > 0 -> {
                    zNum++
                }
                else -> {
                    jNum++
                }
            }
        }

        addRectModel(detailList, rectModelList, zNum, 0, mR3Color, true)
        // Flat items keep mH7Color as is; the rising and falling groups are coloured by level.
        addRectModel(detailList, rectModelList, jNum, zNum, mH7Color, false)
        addRectModel(detailList, rectModelList, fuNum, zNum + jNum, mG3Color, true)

        // 排序
        rectModelList.sortWith(Comparator { model2: RectTreeMapModel, model1: RectTreeMapModel ->
            val difference = (model1.value!! - model2.value!!).toDouble()
            if (difference < 0) {
                -1
            } else if (difference == 0.0) {
                0
            } else {
                1
            }
        })
    }

    /**
     * Turns detailList[startIndex until startIndex + length] into models, splitting that range
     * into up to four levels.
     */
    private fun addRectModel(detailList: List<ItemEventIncreaseBean>, rectModelList: MutableList<RectTreeMapModel>, length: Int, startIndex: Int, originalColor: Int, needChangeColor: Boolean) {
        if (length > 0) {
            // oneEleNum is length divided by 4, rounded up. With length 10 it is 3, so indices 0-2
            // get level 1, 3-5 level 2, 6-8 level 3 and 9 level 4.
            val oneEleNum = (length - 1)/4 + 1
            for (i in 0 until length) {
                val level: Int = i / oneEleNum + 1
                val detailItem = detailList[i + startIndex]
                val type = detailItem.type
                val increase = detailItem.increase
                val eventTypeName = AnnounceEventUtils.getEventNameByType(type)
                // desc puts the event name above the increase as a percentage with two decimals,
                // so 0.1234 gives 12.34%.
                val desc = String.format("$eventTypeName\n%.2f%%", increase * 100)
                val value = detailItem.announcementCount
                val color = if (needChangeColor) {
                    AnnounceEventUtils.getColorByLevel(level, originalColor)
                } else {
                    originalColor
                }
                val rectTreeMapModel = RectTreeMapModel()
                rectTreeMapModel.desc = desc
                rectTreeMapModel.value = value.toFloat()
                rectTreeMapModel.color = color
                rectTreeMapModel.data = detailItem
                rectModelList.add(rectTreeMapModel)
            }
        }
    }

    /**
     * Returns 现在 when ts falls on the same month and day as the current time. Otherwise it returns
     * month-day without zero padding, for example 3-7.
     */
    private fun formatDate(ts: Long): String{
        val now = Calendar.getInstance(Locale.CHINA)
        val currentMon = now[Calendar.MONTH] + 1
        val currentDay = now[Calendar.DAY_OF_MONTH]
        // Today's month and day are read before the calendar is moved to ts, since the same
        // instance is reused.
        now.timeInMillis = ts
        val targetMon = now[Calendar.MONTH] + 1
        val targetDay = now[Calendar.DAY_OF_MONTH]
        return if (currentMon == targetMon && currentDay == targetDay) {
            "现在"
        } else String.format("%1\$s-%2\$s", targetMon, targetDay)
    }
}
