package com.calnetor.iia.module_common.screenshot

import com.calnetor.common_bus.IEvent

/**
 * webView加载完毕事件
 */
class ScreenshotShareWebFinishedEvent : IEvent
