package com.calnetor.irr.selfstock.common.bean

/**
 * The day of the latest morning paper.
 */
data class PaperReadyDateBean(val readyDate: String?)
