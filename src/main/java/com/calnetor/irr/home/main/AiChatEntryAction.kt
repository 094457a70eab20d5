/*
 * Opens the AI chat route, then records the click; callers use it as a no-argument function.
 */
package com.calnetor.irr.home.main

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.home.utils.HomeTrackUtils

object AiChatEntryAction : () -> Unit {
    override fun invoke() {
        ARouter.getInstance().build("/stockmarket/aichat/main").navigation()
        HomeTrackUtils.clickAiChat()
    }
}
