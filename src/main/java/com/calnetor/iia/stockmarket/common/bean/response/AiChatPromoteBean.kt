/*
 * Response model pairing a promoted item's id and title with its nullable column details.
 */
package com.calnetor.iia.stockmarket.common.bean.response

data class AiChatPromoteBean(
    val column: ColumnBean?,
    val id: Long?,
    val title: String?
) {
    data class ColumnBean(
        val id: Long?,
        val name: String?,
        val type: Int?
    )
}
