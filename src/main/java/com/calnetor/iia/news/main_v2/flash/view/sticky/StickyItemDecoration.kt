/*
 * Pins a copy of a sticky row over the top of a RecyclerView. On each draw, onDrawOver walks back
 * from the first visible position to the nearest position the listener calls sticky. bindHeader
 * creates or reuses a private view holder for that position, binding and laying it out only when
 * the position changes. The view is drawn shifted up by any following sticky row that overlaps it.
 * An adapter data observer clears the cached position on any data change, so the next draw binds
 * again.
 */
package com.calnetor.iia.news.main_v2.flash.view.sticky

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the row of the latest sticky position above the first visible row drawn at the top of the
 * list; the next sticky row pushes it up. The listener tells which positions are sticky.
 */
class StickyItemDecoration : RecyclerView.ItemDecoration() {
    private var listener: ((Int) -> Boolean)? = null
    private var headerHolder: RecyclerView.ViewHolder? = null
    /**
     * Position last bound into headerHolder. NO_POSITION forces a rebind on the next draw.
     */
    private var headerPosition = RecyclerView.NO_POSITION
    private var observedAdapter: RecyclerView.Adapter<*>? = null
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() { headerPosition = RecyclerView.NO_POSITION }
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { headerPosition = RecyclerView.NO_POSITION }
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { headerPosition = RecyclerView.NO_POSITION }
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { headerPosition = RecyclerView.NO_POSITION }
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) { headerPosition = RecyclerView.NO_POSITION }
    }

    fun setListener(listener: (Int) -> Boolean) {
        this.listener = listener
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val isSticky = listener ?: return
        // Nothing is drawn while there is no listener or the list has no children.
        val first = parent.getChildAt(0) ?: return
        val firstPosition = parent.getChildAdapterPosition(first)
        if (firstPosition == RecyclerView.NO_POSITION) return
        var stickyPosition = firstPosition
        // For example, with headers at 0 and 5 and first visible position 7, the walk checks 7, 6
        // and 5 and pins 5. If no position at or above is sticky, nothing is pinned.
        while (stickyPosition >= 0 && !isSticky(stickyPosition)) {
            stickyPosition--
        }
        if (stickyPosition < 0) return
        val header = bindHeader(parent, stickyPosition) ?: return
        // The next sticky row coming up pushes the drawn header off the top.
        var offset = 0
        // Starts at child 1 because child 0 is the row the header covers. For example, with header
        // height 40 and the next sticky row's top at 25, offset becomes -15 and the pinned header
        // slides up by 15 pixels.
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && isSticky(position) && child.top < header.height) {
                offset = child.top - header.height
                break
            }
        }
        c.save()
        c.translate(0f, offset.toFloat())
        header.draw(c)
        c.restore()
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindHeader(parent: RecyclerView, position: Int): View? {
        val adapter = parent.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return null
        // Moves the observer to a new adapter and forgets the cached position, since that position
        // referred to the old adapter's data.
        if (observedAdapter !== adapter) {
            observedAdapter?.unregisterAdapterDataObserver(dataObserver)
            adapter.registerAdapterDataObserver(dataObserver)
            observedAdapter = adapter
            headerPosition = RecyclerView.NO_POSITION
        }
        val viewType = adapter.getItemViewType(position)
        var holder = headerHolder
        // A holder of another view type cannot show this row, so a new holder replaces it and must
        // be bound.
        if (holder == null || holder.itemViewType != viewType) {
            holder = adapter.createViewHolder(parent, viewType)
            headerHolder = holder
            headerPosition = RecyclerView.NO_POSITION
        }
        val view = holder.itemView
        if (headerPosition != position) {
            adapter.bindViewHolder(holder, position)
            headerPosition = position
            // The holder is never attached to the RecyclerView, so it is measured and laid out
            // here by hand. It gets the full list width and a height that wraps its content unless
            // its layout params fix one.
            val width = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val lp = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.measure(width, ViewGroup.getChildMeasureSpec(height, 0, lp.height))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        return view
    }
}
