package com.calnetor.irr.rrp_api.points

/**
 * Answer to a completed task: whether it counted and the points it gave.
 */
data class TaskNotifyBean(val validate: Boolean? = null, val point: Int? = null)
