package com.calnetor.iia.module_common.event

/**
 * 请当前列表刷新。
 */
class AppListRefreshEvent
