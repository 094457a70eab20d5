/*
 * Renders each HTML font tag met by Markwon's HTML plugin as a text-color span, using the tag's
 * color attribute or #333333 when the attribute is absent.
 */
package com.calnetor.irr.home.main.clue.v6.utils

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.html.HtmlTag
import io.noties.markwon.html.tag.SimpleTagHandler
import java.util.Collections

/**
 * @Title: FontColorTagHandler
 * @Desc: 使markdown支持font标签
 */
class FontColorTagHandler : SimpleTagHandler() {
    override fun supportedTags(): MutableCollection<String> = Collections.singleton("font")

    /**
     * Color.parseColor throws IllegalArgumentException for a color value it cannot parse; only a
     * missing attribute falls back to the default.
     */
    override fun getSpans(
        configuration: MarkwonConfiguration,
        renderProps: RenderProps,
        tag: HtmlTag
    ): Any = Color.parseColor(tag.attributes()["color"] ?: "#333333").let {
        ForegroundColorSpan(it)
    }

}
