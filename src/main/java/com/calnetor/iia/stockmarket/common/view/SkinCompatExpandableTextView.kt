package com.calnetor.iia.stockmarket.common.view

import android.content.Context
import android.util.AttributeSet
import skin.support.widget.SkinCompatTextView

/**
 * A skinned text that shows its first three lines; a tap shows all of it, another tap folds it.
 */
class SkinCompatExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SkinCompatTextView(context, attrs) {

    private var expanded = false

    init {
        maxLines = COLLAPSED_LINES
        setOnClickListener {
            expanded = !expanded
            maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_LINES
        }
    }

    private companion object {
        const val COLLAPSED_LINES = 3
    }
}
