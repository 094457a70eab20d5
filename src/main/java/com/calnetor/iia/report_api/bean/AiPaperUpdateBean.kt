/*
 * Gson maps the JSON field "count" onto a single integer.
 */
package com.calnetor.iia.report_api.bean

import com.google.gson.annotations.SerializedName

data class  AiPaperUpdateBean (
    @SerializedName("count") val count: Int,
)
