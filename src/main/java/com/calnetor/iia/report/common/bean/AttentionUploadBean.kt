package com.calnetor.iia.report.common.bean

/**
 * The body of a follow request: the analyst's id, name and broker.
 */
data class AttentionUploadBean(val id: Long, val authorName: String?, val orgName: String?)
