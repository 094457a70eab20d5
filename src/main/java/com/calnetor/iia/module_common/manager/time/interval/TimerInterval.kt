package com.calnetor.iia.module_common.manager.time.interval

import com.calnetor.iia.module_common.utils.TimeUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 定时器：initialDelay 后每 period 发出第几次（从 0 起），在主线程送达。
 * triggerWhen 决定哪一次送达；没有它时，containUnTradeTime 为 false 则第一次（tick 0）总是送达，之后只在开盘时间送达。
 * 以 (timeUnit, period, isIOTheard, filter) 构造时立即开始，filter 决定哪一次送达，isIOTheard 为 true 时在 IO 线程送达。
 */
class TimerInterval @JvmOverloads constructor(
    private val initialDelay: Long = 0,
    private val period: Long = 1000,
    private val timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    private val containUnTradeTime: Boolean = true,
    private val triggerWhen: (Long) -> Boolean = { containUnTradeTime || it == 0L || TimeUtils.judgeInOPenMarket() }
) {

    /** 返回 true 时这一次不送达 */
    fun interface CheckInterruptionCallBack {
        fun isInterrupted(tick: Long): Boolean
    }

    constructor(
        initialDelay: Long,
        period: Long,
        timeUnit: TimeUnit,
        containUnTradeTime: Boolean,
        callBack: CheckInterruptionCallBack
    ) : this(initialDelay, period, timeUnit, containUnTradeTime, triggerWhen = notInterrupted(callBack))

    constructor(
        timeUnit: TimeUnit,
        period: Long,
        isIOTheard: Boolean,
        filter: (Long) -> Boolean
    ) : this(0, period, timeUnit, true, triggerWhen = filter) {
        deliverOnIo = isIOTheard
    }

    /** 在 IO 线程（而不是主线程）送达 */
    private var deliverOnIo = false

    private companion object {
        fun notInterrupted(callBack: CheckInterruptionCallBack): (Long) -> Boolean = { tick -> !callBack.isInterrupted(tick) }
    }

    private var disposable: Disposable? = null

    /** 开始；之前的一轮先停止（observer 为 null 时只停止） */
    fun start(observer: DisposableObserver<in Long>?) {
        stop()
        if (observer == null) return
        disposable = Observable.interval(initialDelay, period, timeUnit)
            .filter { triggerWhen(it) }
            .observeOn(if (deliverOnIo) Schedulers.io() else AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    fun stop() {
        disposable?.dispose()
        disposable = null
    }

    fun isRunning(): Boolean = disposable?.isDisposed == false
}
