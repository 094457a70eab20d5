/*
 * Builds a settings row entirely in code, as a horizontal LinearLayout with three children in
 * order: the name, the value and an arrow. The value view takes the remaining width and is
 * right-aligned, so the arrow stays at the right edge. The name comes once from the layout; the
 * value is changed later through setItemOtherText.
 */
package com.calnetor.irr.my.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of the settings page: its name (the layout's android:text) on the left, a value on the
 * right (the version, the cache size, a hint) and an arrow.
 */
class MineItemViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val itemTextView = TextView(context).apply {
        setTextColor(Color.rgb(0x33, 0x33, 0x33))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
    }

    val itemOtherTextView = TextView(context).apply {
        setTextColor(Color.rgb(0x99, 0x99, 0x99))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        gravity = Gravity.END
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 16dp converted to pixels; at density 3 this is 48px on every side.
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        // Reads only android:text, so index 0 is that attribute; when the layout gives none, the
        // name stays empty.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        itemTextView.text = a.getText(0)
        // Recycled only after the text has been read out of it.
        a.recycle()
        addView(itemTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Width 0 with weight 1 gives this view all the leftover width, which pushes the arrow to
        // the end.
        addView(itemOtherTextView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(TextView(context).apply {
            text = "›"
            setTextColor(Color.rgb(0x99, 0x99, 0x99))
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Makes the row take taps as a whole.
        isClickable = true
    }

    fun setItemOtherText(text: CharSequence?) {
        itemOtherTextView.text = text
    }
}
