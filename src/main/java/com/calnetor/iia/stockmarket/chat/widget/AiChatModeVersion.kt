/*
 * A version entry with a description, a name and tags, all nullable.
 */
package com.calnetor.iia.stockmarket.chat.widget

data class AiChatModeVersion(
    val desc: String?,
    val name: String?,
    val tags: List<String>?
)
