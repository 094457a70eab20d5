/*
 * The raw period and average position sit beside their display texts, and all four are nullable.
 */
package com.calnetor.iia.fund.common.beans

/**
 * 顶流机构的平均仓位与其报告期（Q1-Q4）。
 */
class OrgTopBean {
    var period: String? = null
    var avgPosition: Double? = null
    var periodStr: String? = null
    var avgPositionStr: String? = null
}
