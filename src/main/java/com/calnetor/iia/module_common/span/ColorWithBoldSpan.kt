/*
 * Colors text through ForegroundColorSpan, then swaps the paint's typeface for a bold variant of
 * the typeface it already has.
 */
package com.calnetor.iia.module_common.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ForegroundColorSpan

/**
 * 着色并加粗的文字。
 */
class ColorWithBoldSpan(color: Int) : ForegroundColorSpan(color) {
    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        textPaint.typeface = Typeface.create(textPaint.typeface, Typeface.BOLD)
    }
}
