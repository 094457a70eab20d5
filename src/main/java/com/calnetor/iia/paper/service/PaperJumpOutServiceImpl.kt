package com.calnetor.iia.paper.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnetor.common_bus.BusManager
import com.calnetor.iia.module_common.router.event.AppMainActivityRouterEvent
import com.calnetor.irr.rrp_api.paper.IPaperJumpOutService

/**
 * Jumps from the papers to the app's main tabs through the main activity's router event: the feed
 * to the home tab, news to the news tab, the self-selected stocks' announcements and reports to
 * the self-selected tab.
 */
@Route(path = "/paper/jumpout/service")
class PaperJumpOutServiceImpl : IPaperJumpOutService {

    override fun init(context: Context?) {}

    override fun onJumpOuter(type: IPaperJumpOutService.EJumpOuterType) {
        val tab = when (type) {
            IPaperJumpOutService.EJumpOuterType.JUMP_HOME_FEED -> "home"
            IPaperJumpOutService.EJumpOuterType.JUMP_NEWS -> "news"
            IPaperJumpOutService.EJumpOuterType.JUMP_ANNOUNCEMENT,
            IPaperJumpOutService.EJumpOuterType.JUMP_REPORT -> "selfstock"
        }
        BusManager.getBus().post(AppMainActivityRouterEvent(tab))
    }
}
