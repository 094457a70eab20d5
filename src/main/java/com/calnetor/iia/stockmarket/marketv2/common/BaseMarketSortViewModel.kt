/*
 * Keeps the selected rank type and the latest rank list as LiveData for a ranking view, while
 * subclasses supply the request for a given type. start runs a timer that re-requests the current
 * type on each tick until stop is called. postTabValue switches the type, clears the list and
 * requests at once.
 */
package com.calnetor.iia.stockmarket.marketv2.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.time.interval.TimerInterval
import com.calnetor.iia.stockmarket.common.Request
import com.calnetor.iia.stockmarket.common.bean.HsMarketRankNetBean

abstract class BaseMarketSortViewModel : ViewModel() {
    private val timeInterval: TimerInterval by lazy {
        TimerInterval()
    }
    val request: Request by lazy { Request() }
    val curRankType = MutableLiveData<Int>()
    val hsRankData = MutableLiveData<List<HsMarketRankNetBean.DataBean>?>()
    /**
     * The row index is the rank type: three column titles, then the sort key at index 3. A type
     * outside 0..4 throws.
     */
    private val rankHeaderList = mutableListOf(
        mutableListOf("名称", "最新价", "涨速", "CHANGE_SPEED"),
        mutableListOf("名称", "最新价", "涨跌幅", "CHANGE_PCT_RISE"),
        mutableListOf("名称", "最新价", "涨跌幅", "CHANGE_PCT_FALL"),
        mutableListOf("名称", "涨跌幅", "换手率", "TURNOVER_RATE"),
        mutableListOf("名称", "涨跌幅", "成交额", "VALUE")
    )

    fun getRankHeader(pos: Int): List<String> = rankHeaderList[pos]


    abstract fun sendRankRequest(type: Int)

    /**
     * An unset type counts as 0, so the default sort key is CHANGE_SPEED.
     */
    fun getCurRankTypeValue() = curRankType.value ?: 0

    fun start() {
        timeInterval.start(object : NextObserver<Long>() {
            override fun onNext(t: Long) {
                sendRankRequest()
            }
        })
    }

    fun stop() {
        timeInterval.stop()
    }

    /**
     * postValue applies later, so the new pos is passed straight to the request instead of being
     * read back from curRankType.
     */
    fun postTabValue(pos: Int) {
        curRankType.postValue(pos)
        hsRankData.postValue(null)
        sendRankRequest(pos)
    }

    fun sendRankRequest() {
        sendRankRequest(getCurRankTypeValue())
    }

    fun getCurSortKey() = getCurSortKey(getCurRankTypeValue())

    fun getCurSortKey(type: Int) = rankHeaderList[type][3]

    fun getCurSortType() = getCurSortType(getCurRankTypeValue())

    /**
     * Returns "D" for every type.
     */
    fun getCurSortType(type: Int): String {
        return "D"
    }
}
