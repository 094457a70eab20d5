package com.calnetor.modulehighpoint.widget.listener

import androidx.recyclerview.widget.RecyclerView

/**
 * Follows how far a list is scrolled and tells when it crosses threshold: onSwitch(isChange,
 * scrolled, threshold), isChange true once scrolled past it.
 */
class HithPointTitleSwitchScrollListener(
    private val threshold: Int,
    private val onSwitch: (Boolean, Int, Int) -> Unit
) : RecyclerView.OnScrollListener() {

    private var scrolled = 0
    private var changed = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrolled = (scrolled + dy).coerceAtLeast(0)
        val isChange = scrolled > threshold
        if (isChange != changed) {
            changed = isChange
            onSwitch(isChange, scrolled, threshold)
        }
    }
}
