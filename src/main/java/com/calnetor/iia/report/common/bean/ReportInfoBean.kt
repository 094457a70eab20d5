/*
 * Holds one report record parsed from JSON by Gson, with each property bound to a JSON key through
 * @SerializedName and the report's authors carried as a nested list of AuthorBean.
 */
package com.calnetor.iia.report.common.bean

import com.google.gson.annotations.SerializedName

data class ReportInfoBean(
    @SerializedName("pageNum")
    var pageNum: Int,
    @SerializedName("author")
    var author: String,
    @SerializedName("reportType")
    var reportType: String,
    @SerializedName("downloadUrl")
    var downloadUrl: String,
    @SerializedName("downloadUrlE2C")
    var downloadUrlE2C: String?,
    @SerializedName("articleId")
    var articleId: Int,
    @SerializedName("sentiment")
    var sentiment: Int,
    @SerializedName("articleType")
    var articleType:Int,
    @SerializedName("articleTitle")
    var articleTitle: String,
    @SerializedName("publishTime")
    var publishTime: String,
    @SerializedName("publishTimeReadable")
    var publishTimeReadable: String,
    @SerializedName("orgName")
    var articleSource: String,
    @SerializedName("induName")
    var induName: String,
    @SerializedName("authorList")
    var authorList: List<AuthorBean>,
    @SerializedName("rating")
    var rating: String,
    @SerializedName("stockId")
    var stockId: String,
    @SerializedName("stockName")
    var stockName: String,
    @SerializedName("shareUser")
    var shareUser: String,
    @SerializedName("orgType")
    var orgType: String,

    @SerializedName("fileSize")
    var fileSize: Int,
    val hasPrivilege: Boolean
    )
{
    /**
     * Element type of authorList; each property comes from the JSON key with its own name.
     */
    data class AuthorBean(
        @SerializedName("authorId")
        var authorId: Int,
        @SerializedName("authorName")
        var authorName: String,
        @SerializedName("isNewFortune")
        var isNewFortune: Boolean
    )


}
