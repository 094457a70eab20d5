package com.calnetor.common_utils.text

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import java.util.regex.Pattern

/**
 * Builders of styled text. Colours are colour resources and styles are text appearance styles.
 */
object RichTextUtils {

    /**
     * Text put together piece by piece, each piece with its own spans.
     */
    class MultiBuilder(private val context: Context) {
        private val builder = SpannableStringBuilder()

        fun appendText(text: CharSequence?): MultiBuilder {
            builder.append(text ?: "")
            return this
        }

        /** Appends [span] with all the [styles] on it. */
        fun appendSpanList(span: CharSequence?, vararg styles: CharacterStyle): MultiBuilder =
            appendWith(span, styles.toList())

        /** Appends [text] with the [spans]; an entry may also be an array of spans. */
        fun appendSpanList(text: CharSequence?, vararg spans: Any): MultiBuilder =
            appendWith(text, spans.flatMap { if (it is Array<*>) it.filterNotNull() else listOf(it) })

        fun appendColorSpan(text: CharSequence?, @ColorRes color: Int): MultiBuilder =
            appendWith(text, listOf(ForegroundColorSpan(ContextCompat.getColor(context, color))))

        fun appendStyleSpan(text: CharSequence?, @StyleRes style: Int): MultiBuilder =
            appendWith(text, listOf(TextAppearanceSpan(context, style)))

        fun build(): SpannableStringBuilder = builder

        private fun appendWith(text: CharSequence?, spans: List<Any>): MultiBuilder {
            val start = builder.length
            appendText(text)
            setSpans(builder, spans, start, builder.length)
            return this
        }
    }

    /**
     * One given text with spans laid over parts of it.
     */
    class SingleBuilder(private val context: Context, text: CharSequence?) {
        private val builder = SpannableStringBuilder(text ?: "")

        constructor(context: Context, @StringRes res: Int) : this(context, context.getText(res))

        /** Colours the text from [start] to its end. */
        fun appendColorSpan2End(start: Int, @ColorRes color: Int): SingleBuilder {
            setSpans(builder, listOf(ForegroundColorSpan(ContextCompat.getColor(context, color))), start, builder.length)
            return this
        }

        /** Colours every match of [regex]. */
        fun appendColorSpanByRegular(regex: String, @ColorRes color: Int): SingleBuilder =
            appendSpansByRegular(regex, ForegroundColorSpan(ContextCompat.getColor(context, color)))

        /** Sets every match of [regex] to [sizeSp] sp. */
        fun appendSizeSpanByRegular(regex: String, sizeSp: Float): SingleBuilder {
            val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, context.resources.displayMetrics)
            return appendSpansByRegular(regex, AbsoluteSizeSpan(px.toInt()))
        }

        /** Puts all the [spans] on every match of [regex]. */
        fun appendSpansByRegular(regex: String, vararg spans: CharacterStyle): SingleBuilder {
            val m = Pattern.compile(regex).matcher(builder)
            var first = true
            while (m.find()) {
                // A span object marks one range only, so later matches get copies.
                val list = if (first) spans.toList() else spans.map { CharacterStyle.wrap(it) }
                setSpans(builder, list, m.start(), m.end())
                first = false
            }
            return this
        }

        fun build(): SpannableStringBuilder = builder
    }

    /**
     * Text with placeholders such as "<tag>name</tag>", replaced one at a time, first to last.
     */
    class ReplaceBuilder(private val context: Context, text: CharSequence?) {
        private val builder = SpannableStringBuilder(text ?: "")

        /** Whether a placeholder is left. */
        fun hasNext(): Boolean = ANY_TAG.matcher(builder).find()

        /** Replaces the next [tag] placeholder with [text] in the colour. */
        fun replaceTagWithColor(tag: String, text: CharSequence, @ColorRes color: Int): ReplaceBuilder =
            replaceTagWithSpanList(tag, text, ForegroundColorSpan(ContextCompat.getColor(context, color)))

        /**
         * Replaces the next [tag] placeholder with [text] carrying the [spans]. When no placeholder
         * has that tag, the next placeholder of any tag is replaced, so that a loop on [hasNext] ends.
         */
        fun replaceTagWithSpanList(tag: String, text: CharSequence, vararg spans: CharacterStyle): ReplaceBuilder {
            val named = tagPattern(tag).matcher(builder)
            val m = if (named.find()) named else ANY_TAG.matcher(builder).takeIf { it.find() } ?: return this
            val start = m.start()
            builder.replace(start, m.end(), text)
            setSpans(builder, spans.toList(), start, start + text.length)
            return this
        }

        fun build(): SpannableStringBuilder = builder
    }

    private val ANY_TAG = Pattern.compile("<(\\w+)>(.*?)</\\1>", Pattern.DOTALL)

    private fun tagPattern(tag: String) =
        Pattern.compile("<" + Pattern.quote(tag) + ">(.*?)</" + Pattern.quote(tag) + ">", Pattern.DOTALL)

    /**
     * [text] with every "<tag>x</tag>" turned into x in the text appearance [style].
     */
    fun parseTagText(context: Context, text: String?, tag: String, @StyleRes style: Int): CharSequence {
        val builder = SpannableStringBuilder()
        val source = text ?: ""
        val m = tagPattern(tag).matcher(source)
        var last = 0
        while (m.find()) {
            builder.append(source, last, m.start())
            val start = builder.length
            builder.append(m.group(1))
            setSpans(builder, listOf(TextAppearanceSpan(context, style)), start, builder.length)
            last = m.end()
        }
        builder.append(source, last, source.length)
        return builder
    }

    private fun setSpans(builder: SpannableStringBuilder, spans: List<Any>, start: Int, end: Int) {
        // An empty range cannot hold an exclusive span.
        if (start >= end) return
        spans.forEach { builder.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
}
