/*
 * Runs one app-wide 60-second SMS countdown whose state lives in this object. startTimer always
 * replaces the callback but builds a timer only when none exists. A second call during a countdown
 * therefore sends the remaining ticks to the new callback without restarting. Ticks, completion
 * and errors all report counter to the current callback, and resetCountdown stops the timer and
 * drops the callback.
 */
package com.calnetor.irr.my.user.common.utils

import com.calnetor.iia.module_common.utils.RxJavaUtils
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import java.util.concurrent.TimeUnit

object SmsTimerUtils {
    private var blockFunc: ((result: Long) -> Unit?)? = null
    private var timerObservable: DisposableObserver<Long>? = null
    var counter = 0L

    fun startTimer(block: ((result: Long) -> Unit?)) {
        blockFunc = block
        if (timerObservable == null) {
            // Emits 0 through 59, the first one immediately and then one every 1000 ms.
            timerObservable = Observable.intervalRange(0, 60, 0, 1000, TimeUnit.MILLISECONDS)
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribeWith(object : DisposableObserver<Long>() {
                        override fun onNext(aLong: Long) {
                            // Turns the tick into the seconds left: aLong 0 gives 59, and aLong 59
                            // gives 0.
                            counter = 60 - 1 - aLong
                            blockFunc?.invoke(counter)
                        }

                        override fun onError(e: Throwable) {
                            dispose()
                            timerObservable = null
                            counter = 0
                            blockFunc?.invoke(counter)
                        }

                        // Clearing the reference lets the next startTimer build a new timer. The
                        // callback gets 0 again, after the last tick already reported 0.
                        override fun onComplete() {
                            dispose()
                            timerObservable = null
                            counter = 0
                            blockFunc?.invoke(counter)
                        }
                    })
        }
    }

    fun resetCountdown() {
        counter = 0
        blockFunc = null
        if (timerObservable != null && !timerObservable!!.isDisposed) {
            timerObservable?.dispose()
            timerObservable = null
        }
    }

    /**
     * Also true before any timer has started, because counter begins at 0.
     */
    fun isCountdownCompleted() = counter == 0L
}
