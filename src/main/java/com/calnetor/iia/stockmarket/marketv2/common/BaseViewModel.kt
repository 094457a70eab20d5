package com.calnetor.iia.stockmarket.marketv2.common

import androidx.lifecycle.ViewModel
import com.calnetor.common_view.inter.view.ILifeView
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.time.interval.TimerInterval
import com.calnetor.iia.module_common.utils.TimeUtils
import java.util.concurrent.TimeUnit

/**
 * View model of a page of cards: a card that is shown is requested at once, and while the page is
 * started every shown card is requested again every 3 seconds of market time, except while the
 * page scrolls.
 */
abstract class BaseViewModel : ViewModel() {

    private val visibleCards = LinkedHashSet<Class<out ILifeView?>>()
    private var scrollIdle = true
    private val timeInterval: TimerInterval by lazy {
        TimerInterval(REFRESH_MILLIS, REFRESH_MILLIS, TimeUnit.MILLISECONDS, false) { TimeUtils.judgeInOPenMarket() }
    }

    /** Loads the data of one card. */
    abstract fun requestCard(card: Class<out ILifeView?>)

    fun onCardVisibleChanged(card: Class<out ILifeView?>, visible: Boolean) {
        if (!visible) {
            visibleCards.remove(card)
        } else if (visibleCards.add(card)) {
            requestCard(card)
        }
    }

    /** visible is false while the page scrolls; the timed refresh waits for it to settle. */
    fun onScrollStatusChanged(visible: Boolean) {
        scrollIdle = visible
    }

    fun start() {
        timeInterval.start(object : NextObserver<Long>() {
            override fun onNext(t: Long) {
                if (scrollIdle) visibleCards.toList().forEach { requestCard(it) }
            }
        })
    }

    fun stop() {
        timeInterval.stop()
    }

    override fun onCleared() {
        stop()
        super.onCleared()
    }

    private companion object {
        const val REFRESH_MILLIS = 3000L
    }
}
