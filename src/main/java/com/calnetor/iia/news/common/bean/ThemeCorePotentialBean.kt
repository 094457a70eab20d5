/*
 * Holds a theme's change, event text, stock list and access flags parsed from JSON, with body
 * fields for derived display text and K-line data.
 */
package com.calnetor.iia.news.common.bean

import com.calnetor.irr.rrp_api.theme.bean.tuyere.KlineData
import com.google.gson.annotations.SerializedName

data class ThemeCorePotentialBean (
    val chgPct: Double?,
    val event: String?,
    val preview: String?,
    var stocks: List<Stock>?,
    val themeId: Int?,
    var themeName: String?,
    @SerializedName("mask") val fakeThemeId: String?,
    val hasAuth: Boolean?,
    val time: Long?,
    val pushed: Boolean?
) {
    /**
     * A null hasAuth counts as not authorized.
     */
    val isAuth: Boolean
        get() = hasAuth == true

    var kLines: List<KlineData>? = null

    var eventStr: CharSequence? = null

    var chgPctStr: CharSequence? = null

    var dateStr: String? = null
}
