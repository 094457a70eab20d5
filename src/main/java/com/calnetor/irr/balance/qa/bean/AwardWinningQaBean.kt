package com.calnetor.irr.balance.qa.bean

/**
 * An answer that won its question's bounty (or was picked as excellent): the question, the
 * answer's author and text, the bounty (yuan, as text) and when it was approved.
 */
data class AwardWinningQaBean(
    val questionId: Long?,
    val belongQuestion: String?,
    val authorAvatar: String?,
    val authorNickname: String?,
    val qaTitle: String?,
    val bountyStr: String?,
    val approveTimeStr: String?,
    val content: String?
)
