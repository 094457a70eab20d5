package com.calnetor.irr.balance.qa.bean

/**
 * A newly asked question: its tag, bounty (yuan, as text), text, state line and answer count.
 */
data class LastQuestionBean(
    val id: Long?,
    val tag: String?,
    val bountyStr: String?,
    val content: String?,
    val questionState: String?,
    val answerCount: Int?
)
