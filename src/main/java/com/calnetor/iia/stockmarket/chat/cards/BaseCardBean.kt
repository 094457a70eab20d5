/*
 * Carries one chat card's type, source answer, question details and flags, plus its loaded content
 * kept for reuse.
 */
package com.calnetor.iia.stockmarket.chat.cards

import com.calnetor.iia.stockmarket.common.bean.response.AiChatAnswerBean

class BaseCardBean(val type: Int) {
    var aiAnswer: AiChatAnswerBean? = null
    var cardBean: AiChatAnswerBean.CardBean? = null
    var isHistory = false
    var question: String? = null
    var questionId: Long? = null
    var isShare = false
    var isOnResult = false

    /**
     * Once set, rebinding shows this directly instead of loading again.
     */
    var cacheCardData: Any? = null
}
