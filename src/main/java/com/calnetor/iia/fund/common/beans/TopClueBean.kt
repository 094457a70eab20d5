/*
 * publishTime is a nullable number; publishTimeStr holds its display text and is set separately.
 */
package com.calnetor.iia.fund.common.beans

/**
 * 机构页头部的今日线索。
 */
class TopClueBean {
    var feedId: String? = null
    var title: String? = null
    var description: String? = null
    var publishTime: Long? = null
    var publishTimeStr: String? = null
}
