/*
 * Text label drawn inside a thin rounded outline in the text's own colour, with small padding on
 * the left and right.
 */
package com.calnetor.iia.stockmarket.common.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calnetor.common_utils.sys.ScreenUtils

/**
 * A label whose text sits in a rounded outline of the text's colour.
 */
class StrokeSuperTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    init {
        background = GradientDrawable().apply {
            cornerRadius = ScreenUtils.dp2px(2f).toFloat()
            // currentTextColor is read once, at construction. A later setTextColor changes the
            // text but does not recolour the stroke.
            setStroke(ScreenUtils.dp2px(0.5f), currentTextColor)
        }
        val padding = ScreenUtils.dp2px(2f)
        // Top and bottom padding are forced to zero, replacing any padding set in XML.
        setPadding(padding, 0, padding, 0)
    }
}
