package com.calnetor.iia.module_common.screenshot

import com.calnetor.common_bus.IEvent

/**
 * 截图分享弹框关闭事件
 */
class ScreenshotShareCloseEvent : IEvent
