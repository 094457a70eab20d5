package com.calnetor.irr.rrp_api.feed.bean

/**
 * 讲师 of a column.
 */
data class LecturerBean(val lecturerId: Long? = null)
