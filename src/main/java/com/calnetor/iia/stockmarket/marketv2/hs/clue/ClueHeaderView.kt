package com.calnetor.iia.stockmarket.marketv2.hs.clue

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The title of a clue group; bean is the group's name.
 */
class ClueHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var bean: String? = null
        set(value) {
            field = value
            text = value ?: "--"
        }
}
