package com.calnetor.irr.balance.points.scan.report

/**
 * A scanned report code: the report's id and the signature that the exchange request hands back.
 */
data class ReportScanBean(val id: Long?, val signature: String?)

/**
 * The answer to a report's PDF exchange: the points the user now owns.
 */
data class ReportExchangeBean(val ownPoints: Long?)
