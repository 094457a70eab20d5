/*
 * Shows two floating windows drawn over other apps: a draggable button (ConsoleView) and a log
 * panel (LogWindowView), swapping their visibility so one replaces the other. open first asks for
 * the overlay permission if it is missing; a later call made with the permission granted adds both
 * views to the WindowManager, links the panel's hide action to bring the button back, and sets
 * openBackDoor so further calls return early. A touch listener on the button drags it and, on a
 * short press, swaps in the panel; show and hide do the same swap from code. close detaches
 * whichever views are attached and drops both references, so the next open builds new views.
 */
package com.calnetor.common.whoseyourdaddy.window

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import com.calnetor.common_utils.Utils
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DYWindowViewHelper {
    /**
     * Cached so close can detach them; null before open and after close.
     */
    private var consoleView: ConsoleView? = null
    private var logView: LogWindowView? = null

    /**
     * open returns at once while this is true, so the views are not added twice; close resets it.
     */
    var openBackDoor = false

    fun open(context: Context) {
        // Settings.canDrawOverlays exists only from API 23 (M), so older devices return without
        // showing anything.
        if (openBackDoor || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return

        // Without permission only the system settings screen for this package is opened; nothing
        // is added, and open must be called again after the user grants it.
        if (!Settings.canDrawOverlays(context)) {
            // 需要用户授权，允许悬浮窗
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${context.packageName}")
            )
            // NEW_TASK is required because the given context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            val logView = addLogView(context)
            val console = addConsole(context)

            // Runs for the hide label and, through hideClickListener, for the panel's top area and
            // crash button.
            logView.setOnHideListener { v: View? ->
                logView.visibility = View.GONE
                console.visibility = View.VISIBLE

                ViewClickHookAop.trackViewOnClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            // Set only in the granted branch, so a first call that only asked for permission does
            // not block the retry.
            openBackDoor = true
        }
    }

    /**
     * Reuses a cached LogWindowView if present. No size is set, so the LayoutParams default (full
     * width and height) applies, anchored top-right. Not focusable and not touch-modal, so touches
     * outside the panel and key input reach the app underneath.
     */
    private fun addLogView(context: Context): LogWindowView {
        if (logView == null) {
            logView = LogWindowView(context)
        }

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val windowParam = WindowManager.LayoutParams()
        // TYPE_APPLICATION_OVERLAY is required from API 26 (O); TYPE_PHONE serves earlier
        // versions.
        windowParam.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        windowParam.format = PixelFormat.RGBA_8888
        windowParam.gravity = Gravity.END or Gravity.TOP
        windowParam.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        windowManager.addView(logView, windowParam)
        return logView!!
    }

    /**
     * Same window setup as the log panel but sized to its content with default gravity; the drag
     * listener is attached after the view is added.
     */
    private fun addConsole(context: Context): View {
        if (consoleView == null) {
            consoleView = ConsoleView(context)
        }

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val windowParam = WindowManager.LayoutParams()
        windowParam.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        windowParam.format = PixelFormat.RGBA_8888
        windowParam.width = WindowManager.LayoutParams.WRAP_CONTENT
        windowParam.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParam.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        windowManager.addView(consoleView, windowParam)

        // The listener keeps this windowManager to call updateViewLayout while dragging.
        setTouchListener(windowManager)
        return consoleView!!
    }

    /**
     * 拖动可移动悬浮按钮；按下到抬起的时间很短时视为点击，展开日志窗口。
     */
    private fun setTouchListener(windowManager: WindowManager) {
        consoleView?.setOnTouchListener(object : View.OnTouchListener {
            var originalRawX = 0f
            var originalRawY = 0f
            var lastTouchDownTime: Long = 0

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> changeOriginalTouchParams(event)
                    MotionEvent.ACTION_MOVE -> updateViewPosition(event, v)
                    // A click is judged by duration alone, so a drag shorter than
                    // TOUCH_TIME_THRESHOLD also opens the panel.
                    MotionEvent.ACTION_UP -> if (isOnClickEvent()) {
                        logView!!.visibility = View.VISIBLE
                        consoleView!!.visibility = View.GONE
                    }
                }
                // Consuming every event keeps the whole gesture on this view.
                return true
            }

            private fun updateViewPosition(event: MotionEvent, v: View) {
                // Moves the window by the finger's change since the last event: last point
                // (100,200), current (130,190) gives x +30, y -10.
                val windowParam = v.layoutParams as WindowManager.LayoutParams
                val rawX = event.rawX.toInt()
                val rawY = event.rawY.toInt()
                val x = (rawX - originalRawX).toInt()
                val y = (rawY - originalRawY).toInt()

                // Resetting the reference point each MOVE makes the deltas add up to the finger's
                // total travel instead of growing each event.
                originalRawX = rawX.toFloat()
                originalRawY = rawY.toFloat()

                windowParam.x = windowParam.x + x
                windowParam.y = windowParam.y + y
                windowManager.updateViewLayout(v, windowParam)
            }

            private fun changeOriginalTouchParams(event: MotionEvent) {
                originalRawX = event.rawX
                originalRawY = event.rawY
                lastTouchDownTime = System.currentTimeMillis()
            }

            // Down at 1000 ms, up at 1120 ms gives 120 < 150, a click; up at 1200 ms is not.
            private fun isOnClickEvent(): Boolean {
                return System.currentTimeMillis() - lastTouchDownTime < TOUCH_TIME_THRESHOLD
            }
        })
    }

    /**
     * Uses the context from Utils, not the one given to open. The parent check passes only
     * attached views to removeView, which throws for a view it does not hold.
     */
    fun close() {
        openBackDoor = false

        val windowManager = Utils.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (logView != null && logView?.parent != null) {
            windowManager.removeView(logView)
        }

        if (consoleView != null && consoleView?.parent != null) {
            windowManager.removeView(consoleView)
        }

        logView = null
        consoleView = null
    }

    /**
     * Both forward to ConsoleView and do nothing when no console exists.
     */
    fun start() {
        consoleView?.start()
    }

    fun stop() {
        consoleView?.stop()
    }

    /**
     * show and hide perform the same swap as a button click and the panel's hide action.
     */
    fun show(){
        logView?.visibility = View.VISIBLE
        consoleView?.visibility = View.GONE
    }

    fun hide(){
        logView?.visibility = View.GONE
        consoleView?.visibility = View.VISIBLE
    }

    companion object {
        // 按下到抬起小于该时长（毫秒）视为点击
        private const val TOUCH_TIME_THRESHOLD = 150
    }
}
