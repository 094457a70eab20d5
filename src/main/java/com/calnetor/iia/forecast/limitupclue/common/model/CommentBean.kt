package com.calnetor.iia.forecast.limitupclue.common.model

/** The day's limit-up comment: its closing date, the next trading day and the text. */
data class CommentBean(val date: Long, val nextTradeDate: Long, val comment: String?)
