/*
 * Carries one AI stock diagnosis: name and ticker plus nested market figures, dimension scores and
 * a comment, all nullable so missing fields stay null.
 */
package com.calnetor.iia.stockmarket.common.bean.response

data class AiChatDiagnoseScoreBean(
    val name: String?,
    val ticker: String?,

    val mkt: MKTBean?,
    val score: ScoreBean?,
    val comment: CommentBean?
) {
    data class MKTBean(
        val changePct: Double?,
        val lastPrice: Double?,
        val marketValue: Double?, // 总市值
        val nincomeAttrP: Double?, // 归属母公司净利润
        val pettm: Double?,
        val roettm: Double?,
        val reportType: String?,
        val year: Int?
    )

    data class ScoreBean(
        val industry: Double?,
        val institution: Double?, // 机构评级
        val percent: Double?,
        val quality: Double?, // 财务质量
        val risk: Double?,
        val total: Double?, // 总分
        val trend: Double?, // 趋势
        val valuation: Double?, // 估值安全边际
        val ticker: String?,
    ) {
        /**
         * Body properties sit outside the constructor, so equals, hashCode, toString and copy
         * ignore them, and a copy starts with them null.
         */
        var percentStr: CharSequence? = null
        var scoreInt: Int? = null
    }

    data class CommentBean(
        val link: String?,
        val message: String?,
        val rate: Int?,
        val ticker: String?,
        val title: String?,
        val type: String?,
    ) {
        /**
         * Mutable and outside equals and copy, like the score's extra fields.
         */
        var messageStr: CharSequence? = null
    }

    /**
     * These are not constructor properties, so two results with equal data still compare equal
     * when these differ.
     */
    var tipsStr: String? = null
    var descStr: CharSequence? = null
}
