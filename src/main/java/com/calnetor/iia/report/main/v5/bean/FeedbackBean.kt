/*
 * Holds one feedback entry; isLast and position sit outside the constructor, so equals and copy
 * ignore them.
 */
package com.calnetor.iia.report.main.v5.bean

/**
 * 用户反馈Bean
 */
data class FeedbackBean(
    val nikeName: String?,
    val avatars: String?,
    val content: String?
) {
    var isLast: Boolean? = null
    var position: Int? = null
}
