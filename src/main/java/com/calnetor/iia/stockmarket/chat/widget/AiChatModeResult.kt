/*
 * Pairs a list of mode options with a list of version entries; either may be null.
 */
package com.calnetor.iia.stockmarket.chat.widget

data class AiChatModeResult(
    val models: List<AiChatModeOption>?,
    val versions: List<AiChatModeVersion>?
)
