package com.calnetor.iia.stockmarket.marketv2.prompt

import java.io.Serializable

/**
 * The market close notice: the banner line and the notices its dialog lists.
 */
data class MarketPromptBean(
    val banner: String? = null,
    val notices: List<PromptBean>? = null
) : Serializable {
    /** One notice of the dialog. */
    data class PromptBean(val title: String? = null, val content: String? = null) : Serializable
}
