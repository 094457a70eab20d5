package com.calnetor.iia_indic.common.beans

/**
 * An important macro news item: its summary, and the id and address the news page opens.
 */
data class MacroNewsBean(
    val newsId: Long = 0,
    val newsUrl: String? = null,
    val copyrightLock: Boolean = false,
    val summary: String? = null
)
