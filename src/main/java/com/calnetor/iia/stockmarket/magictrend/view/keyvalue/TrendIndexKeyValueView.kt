package com.calnetor.iia.stockmarket.magictrend.view.keyvalue

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row of an index's key figures on the index trend page.
 */
class TrendIndexKeyValueView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
