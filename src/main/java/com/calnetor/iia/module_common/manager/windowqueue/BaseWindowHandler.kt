package com.calnetor.iia.module_common.manager.windowqueue

import android.app.Activity

/**
 * 排队显示的一个弹窗：轮到它时 [onShow]，弹窗关闭时调用 [finishHandler] 让下一个显示。
 */
abstract class BaseWindowHandler {

    abstract fun onShow(activity: Activity)

    fun finishHandler() {
        WindowQueueManager.instance().windowFinish()
    }
}
