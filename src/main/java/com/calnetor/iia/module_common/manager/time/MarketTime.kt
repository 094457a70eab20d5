package com.calnetor.iia.module_common.manager.time

import com.calnetor.iia.module_common.utils.TimeUtils
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * 行情轮询的节拍。
 */
object MarketTime {

    private const val PERIOD_MS = 3000L

    /** 立刻发出第一次，之后开盘时间内每 3 秒一次 */
    @JvmStatic
    fun marketInterval(): Observable<Long> = Observable.interval(0, PERIOD_MS, TimeUnit.MILLISECONDS)
        .filter { it == 0L || TimeUtils.judgeInOPenMarket() }
}
