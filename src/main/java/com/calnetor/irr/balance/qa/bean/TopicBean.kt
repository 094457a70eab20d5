package com.calnetor.irr.balance.qa.bean

/**
 * The daily topic: the question, its bounty (yuan, as text), how many answer, and some answers.
 */
data class TopicBean(
    val content: String?,
    val bountyStr: String?,
    val answerCount: Int?,
    val answerContents: List<String>?
)
