/*
 * A TextView labelled WYD that, after start, shows the heap in use (total minus free, in whole MB)
 * and reschedules itself every second on its own message queue. stop ends the loop and restores
 * the label.
 */
package com.calnetor.common.whoseyourdaddy.window

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

/**
 * The debug tool's floating button. While started it shows the app's used memory, refreshed
 * every second.
 */
class ConsoleView(context: Context) : TextView(context) {

    private var running = false

    private val ticker = object : Runnable {
        override fun run() {
            // Checked first so that a run already queued when stop was called does nothing.
            if (!running) return
            val runtime = Runtime.getRuntime()
            // Integer division drops the remainder, e.g. 52,428,800 bytes in use shows 50MB.
            text = "${(runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024)}MB"
            postDelayed(this, 1000L)
        }
    }

    init {
        text = "WYD"
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#CC3D7DFF"))
        setPadding(24, 24, 24, 24)
    }

    fun start() {
        // The flag keeps a second start from launching a second update loop.
        if (!running) {
            running = true
            ticker.run()
        }
    }

    fun stop() {
        running = false
        removeCallbacks(ticker)
        text = "WYD"
    }
}
