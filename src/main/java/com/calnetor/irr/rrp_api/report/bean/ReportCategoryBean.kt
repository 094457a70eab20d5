package com.calnetor.irr.rrp_api.report.bean

/**
 * A research-report category (broker).
 */
data class ReportCategoryBean(var orgName: String? = null)
