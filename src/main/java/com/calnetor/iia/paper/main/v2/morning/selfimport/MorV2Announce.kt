package com.calnetor.iia.paper.main.v2.morning.selfimport

import com.calnetor.iia.announce.event.common.event.RvV2Wrapper
import com.calnetor.iia.paper.morning.main.announcementevent.important.Presenter

/** 早报v2-自选重要公告的列表：按事件类型分组的公告，v2 的行。 */
typealias MorV2AnnounceWrapper = RvV2Wrapper

/** 早报v2-自选重要公告：与早报的重要公告同一请求与分组，结果显示在 v2 的卡片上。 */
typealias MorV2AnouncePresenter = Presenter
