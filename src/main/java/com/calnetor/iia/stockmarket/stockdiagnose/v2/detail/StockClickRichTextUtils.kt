package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail

import android.content.Context
import android.text.Spannable
import android.text.TextPaint
import android.text.style.URLSpan
import android.text.TextUtils
import java.util.regex.Pattern

/**
 * Turns the stock tags of a comment into links, so that a stock named in the text can be tapped.
 */
object StockClickRichTextUtils {

    /**
     * Each "<tag attr="v">name</tag>" becomes an HTML link to v (the first attribute's value), or
     * to the name when the tag has no attribute; the rest of the text is kept as it is.
     */
    fun parseTagText(context: Context, text: String, tag: String): CharSequence {
        val m = Pattern.compile("<" + Pattern.quote(tag) + "([^>]*)>(.*?)</" + Pattern.quote(tag) + ">", Pattern.DOTALL)
            .matcher(text)
        val sb = StringBuffer()
        while (m.find()) {
            val name = m.group(2) ?: ""
            val href = Pattern.compile("=\\s*[\"']([^\"']*)[\"']").matcher(m.group(1) ?: "")
                .let { if (it.find()) it.group(1) else name }
            m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(
                "<a href=\"" + TextUtils.htmlEncode(href ?: "") + "\">" + name + "</a>"))
        }
        m.appendTail(sb)
        return sb.toString()
    }

    /** Replaces the links' spans by ones that draw no underline. */
    fun removeUnderlines(spannable: Spannable): Spannable {
        spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            spannable.removeSpan(span)
            spannable.setSpan(object : URLSpan(span.url) {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
