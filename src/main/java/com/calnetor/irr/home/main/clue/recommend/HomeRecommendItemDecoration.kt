/*
 * Removes the divider for the first row of the home recommend list by giving position 0 an empty
 * bound.
 */
package com.calnetor.irr.home.main.clue.recommend

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration

class HomeRecommendItemDecoration(builder: HorizontalDividerItemDecoration.Builder): HorizontalDividerItemDecoration(builder) {
    override fun getDividerBound(position: Int, parent: RecyclerView, child: View?): Rect {
        // Other positions keep the bound computed by the parent decoration.
        return if (position == 0) {
            Rect(0, 0, 0, 0)
        } else super.getDividerBound(position, parent, child)
    }
}
