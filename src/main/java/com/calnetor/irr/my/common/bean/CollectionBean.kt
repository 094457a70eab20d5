/*
 * Gson-mapped model of a favorites response: a top-level code and message wrap a FavoriteList,
 * which carries the Favorite entries and a totalCount. Each SerializedName repeats its JSON key,
 * so a Kotlin property can be renamed without changing the mapping.
 */
package com.calnetor.irr.my.common.bean

import com.google.gson.annotations.SerializedName

data class CollectionBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("favoriteList")
    val favoriteList: FavoriteList,
    @SerializedName("message")
    val message: String
) {
    data class FavoriteList(
        @SerializedName("favorite")
        val favorite: List<Favorite>,
        @SerializedName("totalCount")
        val totalCount: Int
    ) {
        data class Favorite(
            @SerializedName("createTime")
            val createTime: String,
            @SerializedName("downloadUrl")
            val downloadUrl: String,
            @SerializedName("favoriteId")
            val favoriteId: String,
            @SerializedName("fileSize")
            val fileSize: Int,
            @SerializedName("objectId")
            val objectId: Int,
            @SerializedName("publishDate")
            val publishDate: String,
            @SerializedName("sourceInfo")
            val sourceInfo: String,
            @SerializedName("title")
            val title: String,
            @SerializedName("type")
            val type: Int,
            @SerializedName("infoUrl")
            val infoUrl: String?,
            @SerializedName("copyrightLock")
            val copyrightLock: Boolean?
        )
    }
}
