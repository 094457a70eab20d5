package com.calnetor.irr.home.homev2.main.cardV3.content.report

/**
 * A report article card's content, sent as JSON in the feed's content: the report's id, its title
 * and the pre-reading points (HTML paragraphs).
 */
class ReportArticleBean {
    val id: Long = 0
    val title: String? = null
    val preReadingList: List<String>? = null
}
