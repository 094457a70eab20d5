package com.calnetor.iia.report.common.bean

/**
 * Answer bean of ReportServiceKt; its fields are those its screens read.
 */
class ReportMainConfigBean
