/*
 * Checks the text helpers: RichTextUtils' builders and parseTagText, UnderLineClickSpan,
 * PatternUtils and StringUtil. The builders attach spans to appended pieces, mark regex matches or
 * replace tagged placeholders. Most assertions read back the start and end of each span in the
 * built Spanned, so they fix which characters every style covers.
 */
package com.calnetor.common_utils

import android.graphics.Typeface
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.calnetor.common_utils.string.StringUtil
import com.calnetor.common_utils.text.PatternUtils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.common_utils.text.UnderLineClickSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules of the text helpers: spans land on the right ranges, placeholders are replaced in
 * order, and the string checks and number text.
 */
@RunWith(RobolectricTestRunner::class)
class TextRulesTest {

    private val ctx = RuntimeEnvironment.getApplication()

    /**
     * Gathers every span of one type as start and end pairs sorted by start, so the order in which
     * spans were attached does not matter.
     */
    private inline fun <reified T> Spanned.ranges(): List<Pair<Int, Int>> =
        getSpans(0, length, T::class.java).map { getSpanStart(it) to getSpanEnd(it) }.sortedBy { it.first }

    @Test
    fun multiBuilderPutsEachPieceSpansOnItsOwnRange() {
        val size = AbsoluteSizeSpan(30)
        val color = ForegroundColorSpan(0xFF0000)
        val text = RichTextUtils.MultiBuilder(ctx)
            .appendText("共")
            .appendSpanList("12", color, size)
            .appendSpanList("只", arrayOf<CharacterStyle>(AbsoluteSizeSpan(10)))
            .appendColorSpan(null, android.R.color.black)
            .appendStyleSpan("!", android.R.style.TextAppearance_Small)
            .build()
        // The null piece adds neither text nor span, which is why only one ForegroundColorSpan is
        // found.
        assertEquals("共12只!", text.toString())
        assertEquals(1, text.getSpanStart(color)); assertEquals(3, text.getSpanEnd(color))
        // The size span passed with 12 covers 1 to 3, and the array form gives the next character
        // its own span at 3 to 4.
        assertEquals(listOf(1 to 3, 3 to 4), text.ranges<AbsoluteSizeSpan>())
        assertEquals(listOf(4 to 5), text.ranges<TextAppearanceSpan>())
        assertEquals(1, text.getSpans(0, text.length, ForegroundColorSpan::class.java).size)
    }

    @Test
    fun singleBuilderMarksEveryRegexMatchAndTheTail() {
        val text = RichTextUtils.SingleBuilder(ctx, "12 条 / 345 条")
            .appendSpansByRegular("\\d+", ForegroundColorSpan(1))
            .appendColorSpan2End(9, android.R.color.black)
            .build()
        val spans = text.getSpans(0, text.length, CharacterStyle::class.java).sortedBy { text.getSpanStart(it) }
        // The regex marks 12 at 0 to 2 and 345 at 7 to 10; the colour from index 9 runs to the end
        // at 12, overlapping the last match.
        assertEquals(listOf(0 to 2, 7 to 10, 9 to 12), spans.map { text.getSpanStart(it) to text.getSpanEnd(it) })
        // Each match gets its own span object although one was passed in, since a single span
        // instance can cover only one range.
        assertNotSame(spans[0], spans[1])
    }

    @Test
    fun replaceBuilderReplacesPlaceholdersInOrderUntilNoneIsLeft() {
        val builder = RichTextUtils.ReplaceBuilder(ctx, "<tag>A</tag>涨，<tag>B</tag>跌，<em>C</em>")
        val names = mutableListOf("甲", "乙", "丙")
        var rounds = 0
        // rounds caps the loop at 10, so a builder whose hasNext never turns false fails the count
        // instead of hanging.
        while (builder.hasNext() && rounds++ < 10) {
            // Each call replaces the first remaining placeholder; the third call, though given
            // tag, replaces the em part, so order follows the placeholders rather than the tag
            // name.
            builder.replaceTagWithColor("tag", names.removeAt(0), android.R.color.black)
        }
        val text = builder.build()
        assertEquals("甲涨，乙跌，丙", text.toString())
        assertEquals(3, rounds)
        // Each one-character replacement lands where its placeholder was in the shortened text: 0,
        // 3 and 6.
        assertEquals(listOf(0 to 1, 3 to 4, 6 to 7), text.ranges<ForegroundColorSpan>())
    }

    @Test
    fun parseTagTextStylesTheTaggedPartsAndDropsTheTags() {
        val text = RichTextUtils.parseTagText(ctx, "还剩<em>3</em>天，请<em>续费</em>", "em", android.R.style.TextAppearance_Small) as Spanned
        assertEquals("还剩3天，请续费", text.toString())
        // Offsets refer to the text after the tags are removed: 3 at 2 to 3, the second tagged
        // part at 6 to 8.
        assertEquals(listOf(2 to 3, 6 to 8), text.ranges<TextAppearanceSpan>())
        // A null source gives empty text rather than null.
        assertEquals("", RichTextUtils.parseTagText(ctx, null, "em", 0).toString())
    }

    @Test
    fun underLineClickSpanDrawsAndClicksAsConfigured() {
        var clicked: View? = null
        val view = View(ctx)
        val span = UnderLineClickSpan(0x123456, underlineText = false) { clicked = it }
        val paint = TextPaint()
        // updateDrawState puts the span's colour and underline setting onto the paint.
        span.updateDrawState(paint)
        assertFalse(paint.isUnderlineText)
        assertEquals(0x123456, paint.color)
        span.onClick(view)
        assertTrue(clicked === view)
        val bold = TextPaint()
        // With both flags true the paint is underlined and bold.
        UnderLineClickSpan(1, true, true) {}.updateDrawState(bold)
        assertTrue(bold.isUnderlineText)
        assertEquals(Typeface.DEFAULT_BOLD, bold.typeface)
    }

    @Test
    fun patternUtilsFindsTheFirstMatchAndReplacesAll() {
        val p = PatternUtils.newInstance()
        // matcher gives only the first match, 20, and null when nothing matches.
        assertEquals("20", p.matcher("\\d+", "近20日，近5日")?.text.toString())
        assertNull(p.matcher("\\d+", "无"))
        // replace acts on every match, stripping all the tags.
        assertEquals("偏强，向上", p.replace("<[^>]+>", "<b>偏强</b>，<i>向上</i>", ""))
    }

    @Test
    fun stringChecksAndTwoDecimalText() {
        assertTrue(StringUtil.checkStringEmpty(null))
        assertTrue(StringUtil.checkStringEmpty(""))
        // A lone space counts as non-empty, so no trimming takes place.
        assertFalse(StringUtil.checkStringEmpty(" "))
        // dF2 rounds to two decimals and keeps them even when zero, sign included.
        assertEquals("3.46", StringUtil.dF2(3.456))
        assertEquals("2.00", StringUtil.dF2(2.0))
        assertEquals("-0.50", StringUtil.dF2(-0.5))
    }
}
