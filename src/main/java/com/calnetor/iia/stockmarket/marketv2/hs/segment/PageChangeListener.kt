package com.calnetor.iia.stockmarket.marketv2.hs.segment

import androidx.viewpager.widget.ViewPager

/**
 * Tells the segment view model which page of the card is shown, so that page is loaded.
 */
class PageChangeListener(private val model: SegmentViewModel) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        model.onPageSelected(position)
    }
}
