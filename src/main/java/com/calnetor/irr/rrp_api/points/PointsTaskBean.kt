package com.calnetor.irr.rrp_api.points

/**
 * A points task and how often the user did it.
 */
data class PointsTaskBean(
    var taskId: Long? = null,
    var name: String? = null,
    var type: String? = null,
    var executedCount: Int? = null,
    var maxTime: Int? = null,
    var extraInfo: ExtraInfo? = null,
    var extraData: String? = null
) {
    /** What the task list shows under the task. */
    data class ExtraInfo(val desc: String? = null)
}
