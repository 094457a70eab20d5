/*
 * Carries a chat query to the AI answer service, together with earlier context strings and an
 * optional model name.
 */
package com.calnetor.iia.stockmarket.common.bean.request

/**
 * Only mode is non-null; reasoning falls back to false when the argument is left out.
 */
data class AiChatAnswerRequest(var query: String?,
                               var context: List<String>?,
                               var model: String?,
                               //flash:快速思考，前端不传
                               //ds:深度思考
                               //其他：传docUrl
                               val mode: String,
                               //true:开启联网
                               val reasoning: Boolean? = false)
