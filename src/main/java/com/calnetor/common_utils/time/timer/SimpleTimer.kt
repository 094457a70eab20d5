package com.calnetor.common_utils.time.timer

import android.os.Handler
import android.os.Looper

/**
 * A repeating timer on a looper's thread (the main looper when none is given): after [start]'s
 * delay the callback runs, then once every period until [stop]. [pause] holds the ticks and
 * [resume] starts them again one period later.
 */
class SimpleTimer(looper: Looper?) {

    private val handler = Handler(looper ?: Looper.getMainLooper())
    private var callback: (() -> Unit)? = null
    private var period = 0L
    private var started = false
    private var paused = false

    private val tick = object : Runnable {
        override fun run() {
            callback?.invoke()
            if (started && !paused && period > 0) {
                handler.postDelayed(this, period)
            }
        }
    }

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    fun start(delay: Long, period: Long) {
        handler.removeCallbacks(tick)
        this.period = period
        started = true
        paused = false
        handler.postDelayed(tick, delay)
    }

    fun pause() {
        if (started && !paused) {
            paused = true
            handler.removeCallbacks(tick)
        }
    }

    fun resume() {
        if (started && paused) {
            paused = false
            handler.postDelayed(tick, period)
        }
    }

    fun stop() {
        started = false
        paused = false
        handler.removeCallbacks(tick)
    }
}
