package com.calnetor.irr.rrp_api.paper

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Jumps from the papers to the app's other tabs.
 */
interface IPaperJumpOutService : IProvider {
    fun onJumpOuter(type: EJumpOuterType)

    /** Where a paper jumps out to. */
    enum class EJumpOuterType {
        JUMP_HOME_FEED,
        JUMP_NEWS,
        JUMP_ANNOUNCEMENT,
        JUMP_REPORT
    }
}
