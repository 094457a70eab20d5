/*
 * Holds one page of chat answer history, with page size, total count and whether more pages
 * remain.
 */
package com.calnetor.iia.stockmarket.common.bean.response

data class AiChatAnswerHistoryBean(var hasMore: Boolean?,
                              //history数组
                              var list: List<AiChatAnswerBean>?,
                              var size: Int?,
                              var totalCount: Int?)
