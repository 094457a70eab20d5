package com.calnetor.iia.report.common.bean

/**
 * The latest AI report clue: its title, image, time, the day's reading count and pre-reading lines.
 */
class AiReportLatestBean(val code: Int = 0, val message: String? = null, val data: DataBean? = null) {
    class DataBean(
        val id: Long = 0,
        val title: String? = null,
        val imgUrl: String? = null,
        val publishTimestamp: Long = 0,
        val aiReadCount: AiReadCountBean = AiReadCountBean(),
        val preReadingList: List<String> = emptyList()
    ) {
        class AiReadCountBean(val reportCount: Int = 0, val wordTotalCount: Long = 0)
    }
}
