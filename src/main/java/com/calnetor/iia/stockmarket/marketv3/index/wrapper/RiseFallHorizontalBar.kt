/*
 * A custom ConstraintLayout that shows market breadth as one horizontal bar split into rise, fall
 * and flat segments. It inflates its binding once and attaches it to itself. setData then writes
 * both count labels and sizes each segment by its share of the total, using percent-width
 * constraints.
 */
package com.calnetor.iia.stockmarket.marketv3.index.wrapper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnetor.iia.stockmarket.databinding.SampleRiseFallHorizontalBarBinding

class RiseFallHorizontalBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mBar: SampleRiseFallHorizontalBarBinding

    init {
        mBar = SampleRiseFallHorizontalBarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(up: Int, down: Int, flat: Int) {
        mBar.riseText.text = "涨$up"
        mBar.fallText.text = "${down}跌"
        // Float division: if all three counts are zero, the divisor is 1, so every share is 0.
        val total = (up + down + flat).toFloat().let { if (it == 0f) 1f else it }

        (mBar.riseBar.layoutParams as LayoutParams).apply {
            // Example: up 3, down 1, flat 0 gives a total of 4, so the widths are 0.75, 0.25 and
            // 0. The three shares sum to 1 unless all counts are zero.
            matchConstraintPercentWidth = up.div(total)
        }.let { mBar.riseBar.layoutParams = it }

        (mBar.fallBar.layoutParams as LayoutParams).apply {
            // As with the rise bar, writing the params back makes the view request a layout with
            // the new width.
            matchConstraintPercentWidth = down.div(total)
        }.let { mBar.fallBar.layoutParams = it }

        (mBar.flatBar.layoutParams as LayoutParams).apply {
            matchConstraintPercentWidth = flat.div(total)
        }.let { mBar.flatBar.layoutParams = it }

    }
}
