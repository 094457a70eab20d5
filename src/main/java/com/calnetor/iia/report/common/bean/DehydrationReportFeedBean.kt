package com.calnetor.iia.report.common.bean

/**
 * The pinned feed card of the report overview: a column's post. Only its preview shows while it
 * needs to be ordered and is not; publishTime is in milliseconds.
 */
data class DehydrationReportFeedBean(
    val title: String? = null,
    val content: String? = null,
    val contentPreview: String? = null,
    val needsToOrder: Boolean = false,
    val ordered: Boolean = false,
    val publishTime: Long = 0,
    val roboColumn: RoboColumnBean? = null,
    val materialList: List<MaterialBean?>? = null
) {
    data class RoboColumnBean(val id: Long = 0, val name: String? = null, val logo: String? = null)
    data class MaterialBean(val imgUrl: String? = null)
}
