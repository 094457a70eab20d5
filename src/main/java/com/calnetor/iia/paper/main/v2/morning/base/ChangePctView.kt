/*
 * Shows a titled percent-change badge whose text color, background and up/down arrow follow the
 * sign of a change value. setChangeValue stores the raw number and restyles the badge by sign. The
 * displayed text comes only from formatChangeStr, so callers set both. A null value counts as zero
 * and gets the neutral style with no arrow.
 */
package com.calnetor.iia.paper.main.v2.morning.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.databinding.PaperChangePctViewBinding

class ChangePctView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = PaperChangePctViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The raw value is kept only for getChangeValue; it never feeds the displayed text.
     */
    private var changeValue: Double? = null

    var formatChangeStr: String? = "--"
        set(value) {
            field = value
            binding.tvChgPct.text = value
        }

    var title: String = "--"
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    fun setChangeValue(chgPct: Double?) {
        this.changeValue = chgPct
        setChgColor(chgPct)
        setChgPctView(chgPct)
    }

    fun getChangeValue() = changeValue

    /**
     * This is public, so it can recolor the text without storing a value. For example, 1.5 gives
     * color_R7, -0.2 gives color_G3, and null or 0.0 gives color_H8.
     */
    fun setChgColor(chgPct: Double?) {
        val textColor = when {
            (chgPct ?: 0.0) > 0 -> R.color.color_R7
            (chgPct ?: 0.0) < 0 -> R.color.color_G3
            else -> R.color.color_H8
        }
        binding.tvChgPct.setTextColor(ContextCompat.getColor(binding.tvChgPct.context, textColor))
    }

    /**
     * It uses the same sign split as setChgColor, so when both run from setChangeValue the color
     * and badge agree. The neutral case clears the arrow drawable.
     */
    private fun setChgPctView(chgPct: Double?) {
        when {
            (chgPct ?: 0.0) > 0 -> {
                binding.rlContainer.setBackgroundResource(R.drawable.announce_rect_solid_r4_corner_4)
                binding.ivStatus.setImageResource(R.drawable.paper_ic_up)
            }
            (chgPct ?: 0.0) < 0 -> {
                binding.rlContainer.setBackgroundResource(R.drawable.announce_rect_solid_g4_corner_4)
                binding.ivStatus.setImageResource(R.drawable.paper_ic_down)
            }
            else -> {
                binding.rlContainer.setBackgroundResource(R.drawable.common_rect_solid_h1_corners_4)
                binding.ivStatus.setImageDrawable(null)
            }
        }
    }

}
