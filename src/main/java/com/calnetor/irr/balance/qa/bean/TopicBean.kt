package com.calnetor.irr.balance.qa.bean

/**
 * The daily topic: its question's id, the question, its bounty (yuan, as text), how many answer, and some answers.
 */
data class TopicBean(
    val id: Long?,
    val content: String?,
    val bountyStr: String?,
    val answerCount: Int?,
    val answerContents: List<String>?
)
