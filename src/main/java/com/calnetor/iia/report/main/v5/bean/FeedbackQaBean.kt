package com.calnetor.iia.report.main.v5.bean

/**
 * 用户反馈与问答Bean：一条返回里的反馈和问答
 */
data class FeedbackQaBean(
    val feedback: List<FeedbackBean>?,
    val qa: List<QaBean>?
)
