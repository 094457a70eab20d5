/*
 * Gson-mapped payload holding an optional list of news columns, each with an id, name, integer
 * display style and optional tool symbol.
 */
package com.calnetor.iia.news_api.bean

import com.google.gson.annotations.SerializedName

data class CustomNewsTabBean (
    @SerializedName("columnList")
    val columnList: List<ColumnBean>?
) {
    data class ColumnBean (
        @SerializedName("columnId")
        val columnId: Long,

        @SerializedName("columnName")
        val columnName: String,

        @SerializedName("showStyle")
        val showStyle : Int,

        @SerializedName("toolSymbol")
        val toolSymbol: String?,
    )
}
