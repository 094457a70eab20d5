/*
 * Models a theme column response: a course count and a list of updated theme entries, plus a
 * separate list of display rows.
 */
package com.calnetor.iia.news.common.bean

data class ThemeColumnResponse(
        val courseNum: Int?,
        val updateCourseList: List<ThemeColumnBean>?
) {
    data class ThemeColumnBean(
            val originId: Long?,
            val name: String?,
            val hasNew: Boolean?,
            val themeId: Long?,
            val chainSecNum: Int?
    )

    data class ThemeItemWrapperBean(
            val iconRes: Int,
            val itemName: String,
            val itemDesc: CharSequence,
            val link: String? = null

    )

    /**
     * It is declared outside the constructor, so equals, hashCode, copy and toString ignore it; it
     * starts null and has to be set after construction.
     */
    var displayItems: MutableList<ThemeItemWrapperBean>? = null
}
