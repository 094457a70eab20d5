/*
 * Puts gaps between grid cells. Both gaps are converted from dp to px once, using the system
 * density. For each item, its column decides the left and right shares and its row decides whether
 * a gap is added above.
 */
package com.calnetor.iia.module_common.view.divider

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格列表的间距：同一行的格子之间 horizontalDp，行与行之间 verticalDp（dp），四周不留。
 */
class GridDividerItemDecoration(horizontalDp: Float, verticalDp: Float) : RecyclerView.ItemDecoration() {

    private val horizontal = (horizontalDp * Resources.getSystem().displayMetrics.density).toInt()
    private val vertical = (verticalDp * Resources.getSystem().displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Layout managers other than GridLayoutManager count as one column, and then left and
        // right both come out 0.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // Each cell takes its share of the gaps so that all cells keep the same width.
        outRect.left = column * horizontal / spanCount
        // Example with 3 columns and horizontal 30: column 0 gets left 0 and right 20, column 1
        // gets 10 and 10, and column 2 gets 20 and 0, so each gap between columns is 30 and each
        // cell gives up 20.
        outRect.right = horizontal - (column + 1) * horizontal / spanCount
        // Positions below spanCount form the first row and get no top gap, and no item gets a
        // bottom offset, so the outer edges stay bare.
        outRect.top = if (position >= spanCount) vertical else 0
    }
}
