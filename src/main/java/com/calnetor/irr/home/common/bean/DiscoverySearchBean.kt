/*
 * Holds a discovery search result with lists of columns and tags; Gson fills each field from the
 * JSON key named in its annotation, and either list can be null when the response lacks it.
 */
package com.calnetor.irr.home.common.bean

import com.google.gson.annotations.SerializedName

data class DiscoverySearchBean(
    @SerializedName("columns")
    val columns: List<Column>?,
    @SerializedName("tags")
    val tags: List<Tag>?
) {
    /**
     * One column result; lecturerId and goodsLink are nullable, so a column without them still has
     * a valid shape.
     */
    data class Column(
        @SerializedName("followCount")
        val followCount: Int,
        @SerializedName("id")
        val id: Long,
        @SerializedName("logo")
        val logo: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("summary")
        val summary: String,
        @SerializedName("lecturerId")
        val lecturerId: Long?,
        @SerializedName("goodsLink")
        val goodsLink: String?
    )

    /**
     * One tag result; relateId is kept as a string, unlike the Long ids.
     */
    data class Tag(
        @SerializedName("id")
        val id: Long,
        @SerializedName("logo")
        val logo: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("relateType")
        val relateType: Int,
        @SerializedName("relateId")
        val relateId: String
    )
}
