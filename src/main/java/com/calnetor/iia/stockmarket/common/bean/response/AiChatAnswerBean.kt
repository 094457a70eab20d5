package com.calnetor.iia.stockmarket.common.bean.response

/**
 * Only processStatus (99) and answerReasoning (empty string) have defaults; every other argument
 * must be passed, though any may be null. answerScore is the only var, so it can change after
 * construction.
 */
data class AiChatAnswerBean(
        // answer
        val answer: String?,
        // answer是否完成，用于判断流式多次回复的结束
        val answerComplete: Boolean?,
        // 回答质量分( 1-5 )
        var answerScore: Int?,
        // Ai问答回复的时间
        val answerTime: String?,
        // 是否通过审核 1通过
        val auditStatus: Int?,
        // 附加的卡片
        val cards: List<CardBean>?,
        // id
        val id: Long?,
        // 业务方
        val product: String?,
        // query
        val query: String?,
        // query时间
        val queryTime: String?,
        // serverSentEvent落库那边的状态，1待发送，0 发出
        val status: Int?,
        // [`REQ_PROCESSING`、`REQ_FAIL`、`REQ_DONE`、`ANS_FAIL`、`ANS_DONE`]
        val processStatus: Int? = 99,
        // answer reasoning
        val answerReasoning: String? = "",
) {
    /**
     * Every field may be null; type is a plain string, so codes outside the listed ones pass
     * unchecked.
     */
    data class CardBean(
            // 映射内容
            val params: String?,
            // 对应标签的id
            val targetId: String?,
            // 标签名
            val targetName: String?,
            // CSA_DESC_SHARE：描述型摘要
            // CSA_TENDENCY_SHARE_FUND：行业倾向性（基金）
            // CSA_STRDESC_SHARE_NEWS：策略型描述（新闻）
            // CORP_INFO_PROFILE：主营业务信息简
            // CSA_AFFAIR_SHARE_TOP_INVOLVED：重点研究个股
            // CSA_PEOPLE_SHARE：人员研究信息
            // CSA_ACTTYPE_SHARE_SPECIFIC_PRODUCT：活动(指定推荐理财)
            // CSA_ACTTYPE_SHARE_DIV_AFFAIR：活动(分红信息)
            // CSA_ACTTYPE_SHARE_LABEL_PRODUCT：活动(标签产品)
            // CSA_ACTTYPE_SHARE_CHDATA：活动(数据看涨)
            val type: String?
    )
}
