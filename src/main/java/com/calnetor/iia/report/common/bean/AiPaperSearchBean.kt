/*
 * Holds one search result, with fields mapped from JSON by Gson through SerializedName.
 */
package com.calnetor.iia.report.common.bean

import com.google.gson.annotations.SerializedName

data class AiPaperSearchBean(
    @SerializedName("id")
    var id: Long?,
    @SerializedName("imgUrl")
    var imgUrl: String?,
    @SerializedName("publishTime")
    var publishTime: Long?,
    @SerializedName("targets")
    var targets: Any?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("goodsLink")
    val goodsLink: String?,
) {
    /**
     * This is a display string set by AiPaperSearchViewModel after parsing. It stays null until
     * then.
     */
    var formatDate: String? = null
}
