package com.calnetor.irr.balance.prewarning.page.stock

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.rrp_api.RrpApiRouter

/**
 * The market pages that the warning page's function bar opens.
 */
object MarketUtils {

    /** The industries (industry rotation) page. */
    fun industryTab() {
        ARouter.getInstance().build(RrpApiRouter.ROTATION_INDUSTRY_MAIN_PAGE).navigation()
    }

    /** The limit-up clues page. */
    fun limitUp() {
        ARouter.getInstance().build(RrpApiRouter.LIMIT_UP_CLUE_MAIN).navigation()
    }
}
