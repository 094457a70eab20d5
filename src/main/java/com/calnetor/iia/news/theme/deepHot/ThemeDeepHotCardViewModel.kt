/*
 * Runs a repeating timer tied to the lifecycle it observes, calling doRequest on each tick.
 * ON_RESUME starts the timer, ON_STOP stops it, and other events are ignored. The timer is built
 * once, on first use, with 3000 milliseconds and a MarketTimeFilter, and is reused for every
 * restart. Each start gets a new observer.
 */
package com.calnetor.iia.news.theme.deepHot

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.time.interval.TimerInterval
import com.calnetor.iia.module_common.manager.time.interval.filter.MarketTimeFilter

import java.util.concurrent.TimeUnit

class ThemeDeepHotCardViewModel: ViewModel(), LifecycleEventObserver {

    private val timer by lazy {
        TimerInterval(
                0,
                3000,
                TimeUnit.MILLISECONDS,
                false,
                MarketTimeFilter())
    }
    private var timeObserver:NextObserver<Long>? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_RESUME -> {
                refresh()
            }
            Lifecycle.Event.ON_STOP -> {
                stop()
            }
            else ->{}
        }
    }

    private fun refresh() {
        // A live observer means the timer is already running, so repeated resumes do not stack
        // ticks. A null observer compares unequal to false and goes on to start.
        if (timeObserver?.isDisposed == false) {
            return
        }
        timeObserver = object : NextObserver<Long>() {
            override fun onNext(t: Long) {
                doRequest()
            }
        }
        timer.start(timeObserver)
    }

    private fun stop() {
        timer.stop()
    }

    private fun doRequest() {

    }
}
