package com.calnetor.irr.balance.common.beans

/**
 * Reports a points task as completed: the task, its name and any extra data.
 */
data class RequestTaskCompleteBean(
    val taskId: Long?,
    val taskName: String?,
    val extraData: Any?
)
