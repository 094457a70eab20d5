package com.calnetor.common_utils.text

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

/**
 * A clickable text span in [color], underlined unless [isUnderLine] is false and bold with
 * [isBold]. A click runs [click] with the text view. The text view needs a link movement method.
 */
class UnderLineClickSpan(
    @ColorInt private val color: Int,
    private val isUnderLine: Boolean = true,
    private val isBold: Boolean = false,
    private val click: (View) -> Unit
) : ClickableSpan() {

    constructor(@ColorInt color: Int, underlineText: Boolean, click: (View) -> Unit) :
            this(color, underlineText, false, click)

    override fun onClick(widget: View) {
        click(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = isUnderLine
        if (isBold) {
            ds.typeface = Typeface.DEFAULT_BOLD
        }
    }
}
