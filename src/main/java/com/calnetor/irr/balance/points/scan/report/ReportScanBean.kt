package com.calnetor.irr.balance.points.scan.report

/**
 * A scanned report code: the report and the signature that lets it be exchanged.
 */
data class ReportScanBean(val id: Long, val signature: String?)

/**
 * The answer to a report exchange check: the points the user owns.
 */
data class ReportExchangeBean(val ownPoints: Long?)
