/*
 * Data holder for one column entry, with each property bound by Gson's SerializedName to a JSON
 * key of the same spelling. Only lecturer and goodsLink are nullable in Kotlin, and all properties
 * are var, so they can be changed after parsing.
 */
package com.calnetor.iia.search.v2.common.beans

import com.calnetor.irr.rrp_api.feed.bean.LecturerBean
import com.google.gson.annotations.SerializedName

/**
 * The explicit SerializedName values keep the JSON keys fixed even if a Kotlin property is
 * renamed.
 */
data class ColumnItemBean(@SerializedName("columnId")
                          var columnId: Long,
                          @SerializedName("columnName")
                          var columnName: String,
                          @SerializedName("columnLogo")
                          var columnLogo: String,
                          @SerializedName("columnSummary")
                          var columnSummary: String,
                          @SerializedName("columnIsFree")
                          var columnIsFree: Boolean,
                          @SerializedName("lecturer")
                          var lecturer: LecturerBean?,
                          @SerializedName("goodsLink")
                          var goodsLink: String?)
