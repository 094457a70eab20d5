package com.calnetor.iia.report.main.v5.bean

/**
 * 申请重签Bean
 */
data class ReSignBean(
    val signUrl: String?,
    val returnVisitUrl: String?,
    val signReject: Boolean?,
    val contractUrl: String?,
    val domain: String?
)
