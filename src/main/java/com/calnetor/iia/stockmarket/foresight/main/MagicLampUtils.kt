/*
 * Maps a signed number to an Android color resource id for the foresight cards. Positive, negative
 * and zero each get their own color. A null input gets a fallback. Text colors and background
 * colors use separate palettes.
 */
package com.calnetor.iia.stockmarket.foresight.main

import androidx.annotation.ColorRes
import com.calnetor.iia.stockmarket.R

class MagicLampUtils {

    companion object {
        @ColorRes
        fun getColorByChgPct(chgPct: Double?): Int = if (chgPct != null) {
            if (chgPct > 0) R.color.color_R7 else if (chgPct < 0) R.color.color_G3 else R.color.color_H22
        } else {
            // A null change returns 0, which is not a valid resource id. Callers must check for it
            // before resolving a color.
            0
        }

        @ColorRes
        fun getIndexDirectionColor(type: Int?): Int {
            return if (type != null) {
                when {
                    type > 0 -> R.color.color_R7
                    type < 0 -> R.color.color_G3
                    else -> R.color.color_H20
                }
            } else {
                // Null falls back to the same neutral color that getColorByChgPct uses for a zero
                // change, not to color_H20.
                R.color.color_H22
            }
        }

        @ColorRes
        fun getIndexDirectionBgColor(type: Int?): Int {
            return if (type != null) {
                when {
                    type > 0 -> R.color.color_fff3f3
                    type < 0 -> R.color.color_ebfdf2
                    else -> R.color.color_f7f8f8
                }
            } else {
                R.color.color_f7f8f8
            }
        }
    }
}
