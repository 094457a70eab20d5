package com.calnetor.iia.module_common.manager.windowqueue

import android.app.Activity
import com.calnetor.iia.module_common.base.ActivityLifecycle
import java.util.LinkedList

/**
 * 弹窗队列：同一时间只显示一个，显示在当前最上层的页面上；isPopEnable 打开前只排队不显示。
 */
class WindowQueueManager private constructor() {

    companion object {
        private val INSTANCE = WindowQueueManager()

        fun instance(): WindowQueueManager = INSTANCE
    }

    private val queue = LinkedList<BaseWindowHandler>()
    private var showing: BaseWindowHandler? = null

    /** 是否允许弹出；打开时立即显示排着的下一个 */
    var isPopEnable: Boolean = false
        set(value) {
            field = value
            if (value) showNext()
        }

    fun pushHandler(handler: BaseWindowHandler) {
        queue.add(handler)
        showNext()
    }

    /** [isPriority] 为 true 时排到队首，先于已排队的弹窗显示 */
    fun pushHandler(handler: BaseWindowHandler, isPriority: Boolean) {
        if (isPriority) queue.addFirst(handler) else queue.add(handler)
        showNext()
    }

    /** 正在显示或排队中的弹窗是否存在 */
    fun hasHandler(): Boolean = showing != null || queue.isNotEmpty()

    /** 当前弹窗关闭了，显示下一个 */
    fun windowFinish() {
        showing = null
        showNext()
    }

    private fun showNext() {
        if (!isPopEnable || showing != null) return
        val activity: Activity = ActivityLifecycle.lastActivity?.takeUnless { it.isFinishing } ?: return
        val next = queue.poll() ?: return
        showing = next
        next.onShow(activity)
    }
}
