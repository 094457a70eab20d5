package com.calnetor.iia.paper.main.morning.model

/**
 * 早报的日期信息：date 为 "yyyyMMdd"，stockCount 为覆盖的自选股数，showDate 如 "2024.01.02"，
 * formatDate 为星期。
 */
data class MorningPaperInfo(
    val date: String,
    val stockCount: Int,
    val showDate: String,
    val formatDate: String
)
