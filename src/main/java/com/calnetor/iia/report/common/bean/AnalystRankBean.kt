package com.calnetor.iia.report.common.bean

/**
 * The analyst ranking of one year, by field, each field by broker.
 */
data class AnalystRankBean(val year: String? = null, val dataList: List<FieldBean>? = null) {
    data class FieldBean(val fieldName: String = "", val orgList: List<OrgBean> = listOf())

    data class OrgBean(val orgName: String? = null, val authorList: List<AuthorBean> = listOf())

    /** orgName is copied from the broker by the screen. */
    data class AuthorBean(
        val authorId: Long = 0,
        val authorName: String? = null,
        val followNum: Long = 0,
        val authorResume: String? = null,
        val follow: Boolean = false,
        val portraitUrl: String? = null,
        var orgName: String? = null
    )
}
