/*
 * Submits a user rating for one chat answer, identified by its id.
 */
package com.calnetor.iia.stockmarket.common.bean.request

data class AiChatSurveyRequest(val id: Long,
                               // answer score 1-5
                               val score: Int?)
