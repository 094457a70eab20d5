package com.calnetor.iia.report.main.v5.bean

/**
 * Answer bean of ReportServiceKt; its fields are those its screens read.
 */
class ReportUnlockBean
