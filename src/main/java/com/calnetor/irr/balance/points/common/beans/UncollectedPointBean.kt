package com.calnetor.irr.balance.points.common.beans

/**
 * Points a finished task earned and the user has not collected yet.
 */
data class UncollectedPointBean(val id: Long?, val taskId: Long?, val point: Int?)
