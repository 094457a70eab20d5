/*
 * Holds reading entitlement flags and quota counts. All fields are non-null and must be given.
 */
package com.calnetor.iia.report.common.bean

data class ReportAuthBean(
    // 会员
    val member: Boolean,
    // 阅读额度
    val readCount: Int,
    // 当月阅读额度
    val readCountOfMonth: Int,
    // 是否有权限
    val readAuth: Boolean,
)
