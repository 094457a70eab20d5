/*
 * Holds one question and its answer; isLast sits outside the constructor, so equals ignores it.
 */
package com.calnetor.iia.report.main.v5.bean

/**
 * 问答Bean
 */
data class QaBean(
    val question: String?,
    val answer: String?
) {
    var isLast: Boolean? = null
}
