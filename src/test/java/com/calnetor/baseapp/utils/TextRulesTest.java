/*
 * Checks two text helpers: IRASpannableString, which turns each tag pair named in its map into a
 * foreground-colour span and drops the tags, and StringUtil.decodeUrlParmamas, which finds a query
 * parameter by name and URL-decodes its value.
 */
package com.calnetor.baseapp.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TextRulesTest {

    @Test
    public void highlightTagsBecomeColouredText() {
        IRASpannableString highlighter = new IRASpannableString(Collections.singletonMap("em", Color.RED));
        Spanned text = (Spanned) highlighter.getSpannableText("共<em>12</em>条，含<em>研报</em>");

        assertEquals("共12条，含研报", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        // "共" sits at index 0 once the tags are gone, so the first span covers "12" from 1 to 3,
        // end exclusive.
        assertEquals(1, text.getSpanStart(spans[0]));
        assertEquals(3, text.getSpanEnd(spans[0]));
        assertEquals(Color.RED, spans[0].getForegroundColor());
        // An opening tag with no closing tag is left as plain text.
        assertEquals("a <em>b", highlighter.getSpannableText("a <em>b").toString());
    }

    @Test
    public void urlParametersAreFoundAndDecoded() {
        String url = "irr://web?wordType=3&subName=%E5%8D%8A%E5%AF%BC%E4%BD%93&webFlag=1#top";
        assertEquals("3", StringUtil.decodeUrlParmamas(url, "wordType"));
        assertEquals("半导体", StringUtil.decodeUrlParmamas(url, "subName"));
        // The "#top" fragment is not taken into the last parameter's value.
        assertEquals("1", StringUtil.decodeUrlParmamas(url, "webFlag"));
        // The name must match a whole parameter, not the tail of "wordType"; an absent name or a
        // null url gives an empty string.
        assertEquals("", StringUtil.decodeUrlParmamas(url, "Type"));
        assertEquals("", StringUtil.decodeUrlParmamas(null, "wordType"));
    }
}
