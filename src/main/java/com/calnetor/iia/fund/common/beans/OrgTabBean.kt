package com.calnetor.iia.fund.common.beans

/**
 * 机构页的一个标签：tabName 显示，tabId 为机构类型（空为推荐页）。
 */
data class OrgTabBean(val tabName: String, val tabId: String = "")
