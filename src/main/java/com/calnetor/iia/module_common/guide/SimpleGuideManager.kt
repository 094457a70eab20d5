/*
 * Records each shown guide as one bit in a single long stored per module, and shows a guide
 * through its handler only while that bit is clear.
 */
package com.calnetor.iia.module_common.guide

import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.common_storage.IStorage
import com.calnetor.iia.module_common.guide.handler.IGuideHandler

/**
 * 只出现一次的新手引导：每个模块在自己的存储空间中用一个位掩码记下已显示过的引导（guideBit）。
 */
object SimpleGuideManager {

    private const val KEY_GUIDE_STATE = "SimpleGuideManagerLocalKey"

    /** Lets Kotlin callers write SimpleGuideManager.INSTANCE as Java callers do. */
    val INSTANCE: SimpleGuideManager get() = this

    private fun state(module: IStorage): Long =
        SPUtils.getInstance().get(Utils.getContext(), KEY_GUIDE_STATE, 0L, module) as Long

    /** 该引导是否已显示过 */
    fun checkGuideHandler(module: IStorage, guideBit: Long): Boolean = state(module) and guideBit != 0L

    /** 没显示过时显示引导；显示成功才记为已显示 */
    fun startGuide(module: IStorage, guideBit: Long, handler: IGuideHandler) {
        // A guideBit of 0 never counts as shown, so that guide runs on every call.
        if (checkGuideHandler(module, guideBit)) return
        if (handler.doGuideHandler()) {
            // The state is read again and ORed so other bits stay set: stored 5 with guideBit 2
            // gives 7.
            SPUtils.getInstance().put(Utils.getContext(), KEY_GUIDE_STATE, state(module) or guideBit, module)
        }
    }
}
