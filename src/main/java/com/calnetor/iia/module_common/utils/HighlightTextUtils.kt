/*
 * Handles text with <em> marks: one method colors each marked word by turning the marks into HTML
 * and parsing it, the other strips them; null text counts as empty.
 */
package com.calnetor.iia.module_common.utils

import android.text.Html
import androidx.annotation.ColorInt

/**
 * 搜索结果中 <em> 标出的关键词：着色显示，或去掉标记。
 */
object HighlightTextUtils {

    /** <em>词</em> 显示为 color 色（不含透明度） */
    @JvmStatic
    fun highlightEmTagText(text: CharSequence?, @ColorInt color: Int): CharSequence {
        // The mask drops the alpha byte, so 0x80FF3B30 becomes "#FF3B30"; the whole text is then
        // parsed as HTML, so any other tags or entities in it are interpreted too.
        val colorStr = String.format("#%06X", 0xFFFFFF and color)
        val html = text?.toString().orEmpty().replace("<em>", "<font color=$colorStr>").replace("</em>", "</font>")
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    }

    @JvmStatic
    fun removeEmTags(text: String?): String = text.orEmpty().replace("<em>", "").replace("</em>", "")
}
