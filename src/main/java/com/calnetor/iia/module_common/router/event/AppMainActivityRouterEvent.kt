package com.calnetor.iia.module_common.router.event

/**
 * 让主页面切到某个标签（tab，如 "home"、"mall"），tag 为该标签内的子页。
 */
class AppMainActivityRouterEvent(val tab: String?, val tag: String? = null)
