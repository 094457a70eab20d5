/*
 * Backs the self-selected fund list screen. It reads the fund market list from a service obtained
 * through ARouter, rewrites each bean's display strings in place, keeps an unsorted copy in
 * baseList and publishes sorted copies through LiveData. start() first shows a synchronous read
 * and then calls refresh(), which reloads on IO and reapplies the current column sort. doSort()
 * and getSortDrawable() share the curSortKey/curSortType state, so header icons only show a new
 * sort once they are fetched again. removeSelfFund() deletes one fund and refreshes when the
 * service reports success.
 */
package com.calnetor.iia.fund.selffund

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.fund.R
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.irr.rrp_api.fund.ISelfFundService
import com.calnetor.irr.rrp_api.fund.bean.FundMktBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 自选基金
 */
class SelfFundListViewModel: ViewModel() {

    /**
     * May be null; every call goes through ?. so a missing service yields a null list or a removal
     * result of 0 instead of throwing.
     */
    private val selfFundService: ISelfFundService? by lazy {
        //通过路由器获取的基金服务
        ARouter.getInstance().navigation(ISelfFundService::class.java)
    }

    /**
     * Latest formatted list in server order, replaced by formatListValues; sorting always works on
     * a copy, so this order comes back when sorting is switched off.
     */
    private val baseList = mutableListOf<FundMktBean>()
    private var curSortType = 0// 0 不排序；1、降序；-1、升序
    private var curSortKey = -1 // 0 最新净值 1 加自选以来 2 近一周 3 近一月 4 近三月 5 近六月 6 今年来 7 近一年 8 成立以来

    /**
     * List for display, set by start (unsorted), refresh and doSort (both sorted by the current
     * state).
     */
    val cacheListData by lazy {
        MutableLiveData<List<FundMktBean>>()
    }

    /**
     * Posted only by refresh: the sorted list on success, null when the reload throws, so
     * observers can tell a finished reload from a re-sort.
     */
    val rawListData by lazy {
        MutableLiveData<List<FundMktBean>>()
    }

    /**
     * Short form of the newest trade date in the last reloaded list, posted by refresh.
     */
    val tradeDayData by lazy {
        MutableLiveData<String>()
    }

    fun start() {
        // Synchronous read used to show data at once; it is published without going through
        // doValueSortHandler, and refresh() later replaces it with the sorted reload.
        val fundList = selfFundService?.getSelfFundMktList()
        val today = getTodayTradeDay(fundList)
        formatListValues(fundList, today)
        cacheListData.value = fundList
        //刷新数据
        refresh()
    }

    /**
     * 刷新数据
     */
    fun refresh() {
        // Fetches on IO and updates baseList on main; results go out with postValue. The list is
        // re-sorted by the current sort state, so the user's column choice survives a refresh.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The result may be null, in which case formatListValues leaves baseList unchanged
                // and the previous list is published again.
                val fundList = selfFundService?.getSelfFundMktListSafe()
                withContext(Dispatchers.Main) {
                    val today = getTodayTradeDay(fundList)
                    formatListValues(fundList, today)

                    //排序数据
                    val sortedList = doValueSortHandler(baseList)
                    cacheListData.postValue(sortedList)
                    rawListData.postValue(sortedList)
                    tradeDayData.postValue(today)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                rawListData.postValue(null)
            }
        }
    }

    /**
     * Picks the greatest tradeDate by plain string comparison, skipping null and empty ones; this
     * matches date order only when all dates share one fixed-width format. A ten-character result
     * is cut to its last five characters, the same cut formatListValues applies, so the two can be
     * compared. A null or empty list gives an empty string.
     */
    private fun getTodayTradeDay(list: List<FundMktBean>?): String {
        var day = ""
        try {
            list?.forEach {
                if (!it.tradeDate.isNullOrEmpty() && it.tradeDate > day) {
                    day = it.tradeDate
                }
            }
            if (day.length == 10) {
                day = day.substring(5)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return day
    }

    /**
     * Mutates each bean in place: normalizes tradeDate, fills every ...Str field from its numeric
     * value, then makes list the new content of baseList.
     */
    private fun formatListValues(list : List<FundMktBean>?, todayTradeDay: String?) {
        try {
            list?.forEach {
                it.tradeDate = it.tradeDate ?: ""

                //最新，格式： 今日；
                if (it.tradeDate.length == 10) {
                    it.tradeDate = it.tradeDate.substring(5)
                }
                // Blanked when equal to the newest trade day, so only rows whose data lags behind
                // show a date; an older row keeps its five-character date.
                if (it.tradeDate == todayTradeDay) {
                    it.tradeDate = ""
                }
                it.latestIncreaseValueStr =
                    NumberFormatUtils.anyNumber2StringWithPercent(it.latestIncreaseValue, true)

                //加自选以来
                if (it.increaseSinceAdded == 0.0) {
                    it.increaseSinceAddedStr = "--"
                } else {
                    it.increaseSinceAddedStr =
                        NumberFormatUtils.anyNumber2StringWithPercent(it.increaseSinceAdded, true)
                }
                //近3月
                it.increaseRecent3MonthStr =
                    NumberFormatUtils.anyNumber2StringWithPercent(it.increaseRecent3Month, true)
                //近6月
                it.increaseRecent6MonthStr =
                    NumberFormatUtils.anyNumber2StringWithPercent(it.increaseRecent6Month, true)
                //近1月
                it.increaseRecentMonthStr =
                    NumberFormatUtils.anyNumber2StringWithPercent(it.increaseRecentMonth, true)
                //近1周
                it.increaseRecentWeekStr =
                    NumberFormatUtils.anyNumber2StringWithPercent(it.increaseRecentWeek, true)
                //近1年
                it.increaseRecentYearStr = NumberFormatUtils.anyNumber2StringWithPercent(
                    it.increaseRecentYear,
                    true
                )
                //成立以来
                it.increaseSinceFoundedStr = NumberFormatUtils.anyNumber2StringWithPercent(
                    it.increaseSinceFounded,
                    true
                )
                //今年来
                it.increaseThisYearStr =
                    NumberFormatUtils.anyNumber2StringWithPercent(it.increaseThisYear, true)
                //近7日年化收益率
                if (it.isMonetaryFund && it.avgWeeklyYield != null) {
                    it.avgWeeklyYieldStr =
                        NumberFormatUtils.anyNumber2StringWithPercent(it.avgWeeklyYield ?: 0.0,
                            true) + "(七)"
                }
                //近7日万份收益
                if (it.isMonetaryFund && it.avgDailyProfit != null) {
                    // Rounded to 4 decimal places, with no percent sign.
                    it.avgDailyProfitStr =
                        NumberFormatUtils.number2Round(it.avgDailyProfit ?: 0.0, 4)
                }
            }
            // A null list leaves baseList as it was, so doSort and refresh keep working on the
            // previous data.
            if (list != null) {
                baseList.clear()
                baseList.addAll(list)
            }
        } catch (e: Exception) {
            // An exception partway through leaves earlier beans already reformatted and baseList
            // unchanged.
            e.printStackTrace()
        }
    }

    /**
     * 删除自选基金，刷新列表
     * @param fundCode 基金代码
     */
    fun removeSelfFund(fundCode: String, callBack: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The result is treated as a count: above 0 means success; a null service gives 0
                // and reports false.
                val removeFundCode = selfFundService?.removeSelfFund(fundCode, "") ?: 0
                //刷新
                if (removeFundCode > 0) {
                    // refresh() launches its own coroutine and returns at once, so the callback
                    // can run before the reloaded list is posted.
                    refresh()
                }
                //通知结果
                withContext(Dispatchers.Main) {
                    callBack.invoke(removeFundCode > 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Failures are reported as false on the main thread, like the success path.
                withContext(Dispatchers.Main) {
                    callBack.invoke(false)
                }
            }
        }
    }

    /**
     * 执行排序
     * @param key 0 最新净值 1 加自选以来 2 近一周 3 近一月 4 近三月 5 近六月 6 今年来 7 近一年 8 成立以来
     */
    fun doSort(key: Int) {
        // Ignored while the list is empty, so a tap before data arrives changes no sort state.
        if (baseList.isNotEmpty()) {
            // Tapping the same column cycles descending (1), ascending (-1), then off, which also
            // clears curSortKey; a different column always starts at descending. Example: key 3
            // tapped three times gives type 1, then -1, then 0 with key -1.
            if (key == curSortKey) {
                curSortType = if (curSortType == 0) {
                    1
                } else if (curSortType == 1) {
                    -1
                } else {
                    curSortKey = -1
                    0
                }
            } else {
                curSortKey = key
                curSortType = 1
            }
            cacheListData.value = doValueSortHandler(baseList)
        }

    }

    /**
     * 排序
     */
    private fun doValueSortHandler(input: List<FundMktBean>): MutableList<FundMktBean>? {
        // Copies input so baseList keeps server order; the copy comes back unsorted when no key is
        // set or the type is 0.
        val list = mutableListOf<FundMktBean>()
        list.addAll(input)
        if (curSortKey < 0 || !(curSortType == 1 || curSortType == -1)) {
            return list
        }

        // sortWith is stable, so funds with equal values keep their baseList order; unknown keys
        // compare as 0 and leave the order as is.
        list.sortWith { o1, o2 ->
            val re = when (curSortKey) {
                0 -> {
                    //最新净值
                    o1.latestNetValue.compareTo(o2.latestNetValue)
                }
                1 -> {
                    //加自选以来
                    o1.increaseSinceAdded.compareTo(o2.increaseSinceAdded)
                }
                2 -> {
                    //近一周
                    o1.increaseRecentWeek.compareTo(o2.increaseRecentWeek)
                }
                3 -> {
                    //近一月
                    o1.increaseRecentMonth.compareTo(o2.increaseRecentMonth)
                }
                4 -> {
                    //近三月
                    o1.increaseRecent3Month.compareTo(o2.increaseRecent3Month)
                }
                5 -> {
                    //近六月
                    o1.increaseRecent6Month.compareTo(o2.increaseRecent6Month)
                }
                6 -> {
                    //今年来
                    o1.increaseThisYear.compareTo(o2.increaseThisYear)
                }
                7 -> {
                    //近一年
                    o1.increaseRecentYear.compareTo(o2.increaseRecentYear)
                }
                8 -> {
                    //成立以来
                    o1.increaseSinceFounded.compareTo(o2.increaseSinceFounded)
                }
                else -> {
                    0
                }
            }
            // Descending order comes from inverting a result of 1 or -1, while ties stay 0.
            if (curSortType == 1) {
                //降序
                when (re) {
                    1 -> {
                        -1
                    }
                    -1 -> {
                        1
                    }
                    else -> {
                        re
                    }
                }
            } else {
                //升序
                re
            }
        }

        return list
    }

    /**
     * 获得排序的按钮drawable
     */
    fun getSortDrawable(key: Int): Drawable? {
        // The active column gets a down arrow for descending and an up arrow for ascending; every
        // other column gets the neutral icon.
        return if (curSortKey == key) {
            val drawable = when (curSortType) {
                1 -> {
                    ContextCompat.getDrawable(Utils.getContext(),
                        R.drawable.common_ic_sort_down_light)
                }
                -1 -> {
                    ContextCompat.getDrawable(Utils.getContext(),
                        R.drawable.common_ic_sort_up_light)
                }
                else -> {
                    ContextCompat.getDrawable(Utils.getContext(),
                        R.drawable.common_ic_sort_normal_light)
                }
            }
            // Bounds are set to the minimum size because a drawable's bounds start empty and it
            // draws nothing until sized.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            drawable
        } else {
            val drawable =
                ContextCompat.getDrawable(Utils.getContext(), R.drawable.common_ic_sort_normal_light)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            drawable
        }
    }
}
