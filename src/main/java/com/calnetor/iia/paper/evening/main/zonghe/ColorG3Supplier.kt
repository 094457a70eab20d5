/*
 * A private function object whose invoke resolves color_G3 to a color int via Utils.getContext().
 */
package com.calnetor.iia.paper.evening.main.zonghe

import androidx.core.content.ContextCompat
import com.calnetor.common_utils.Utils
import com.calnetor.iia.paper.R

private object ColorG3Supplier: () -> Int {
    override fun invoke(): Int {
        return ContextCompat.getColor(Utils.getContext(), R.color.color_G3)
    }
}
