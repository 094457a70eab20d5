/*
 * Gives the RecyclerView a horizontal LinearLayoutManager and a PagerSnapHelper, and listens for
 * scrolling to stop. When it stops, the view the snap helper settles on gives the page. Only a
 * page that differs from the last one reported reaches the callbacks, in the order they were
 * registered. attachToRecyclerView must be called before any callback can run. Callbacks may be
 * registered before or after it, since the list is read at each event.
 */
package com.calnetor.iia_indic.common.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Turns a RecyclerView into a horizontal pager: one item a page, snapped into place, and the
 * callbacks told the page that it settles on.
 */
class ViewPagerWrapper {

    var recyclerView: RecyclerView? = null
        private set

    private val callbacks = mutableListOf<OnPageChangedCallback>()
    /**
     * Starts at 0, so settling on the first page reports nothing.
     */
    private var page = 0

    fun attachToRecyclerView(recyclerView: RecyclerView): ViewPagerWrapper {
        this.recyclerView = recyclerView
        val layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val snapped = snapHelper.findSnapView(layoutManager)?.let { layoutManager.getPosition(it) } ?: return
                if (snapped != page) {
                    page = snapped
                    callbacks.forEach { it.onPageChanged(snapped) }
                }
            }
        })
        return this
    }

    fun registerOnPageChangedCallback(callback: OnPageChangedCallback) {
        callbacks.add(callback)
    }

    interface OnPageChangedCallback {
        fun onPageChanged(page: Int)
    }
}
