package com.calnetor.irr.rrp_api.points

/**
 * A points task and how often the user did it; type 1 a paid task, 2 a daily one; linkUrl is where
 * the task is done, point what it earns.
 */
data class PointsTaskBean(
    var taskId: Long? = null,
    var name: String? = null,
    var type: Int? = null,
    var executedCount: Int? = null,
    var maxTime: Int? = null,
    var extraInfo: ExtraInfo? = null,
    var extraData: String? = null,
    var linkUrl: String? = null,
    var point: Int? = null
) {
    /** What the task list shows under the task. */
    data class ExtraInfo(val desc: String? = null)
}
