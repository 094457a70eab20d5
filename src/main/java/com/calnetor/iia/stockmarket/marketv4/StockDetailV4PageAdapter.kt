package com.calnetor.iia.stockmarket.marketv4

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Holds at most three stock pages; the change methods rotate a page from one end to the other,
 * so the pager keeps showing the middle one while the stock list moves on.
 */
class StockDetailV4PageAdapter(fm: FragmentManager, private val pageCount: Int) :
    FragmentPagerAdapter(fm) {

    private val pages = MutableList(pageCount) { StockDetailV4Fragment.newInstance(it) }

    override fun getItem(position: Int): Fragment = pages[position]

    override fun getCount(): Int = pageCount

    /** A page keeps its id when it moves, so the pager reuses its fragment. */
    override fun getItemId(position: Int): Long = System.identityHashCode(pages[position]).toLong()

    override fun getItemPosition(obj: Any): Int = pages.indexOf(obj).takeIf { it >= 0 } ?: POSITION_NONE

    fun changeLastToFirst() {
        move(pages.removeAt(pages.lastIndex), 0)
    }

    fun changeFirstToLast() {
        move(pages.removeAt(0), pages.size)
    }

    private fun move(page: StockDetailV4Fragment, index: Int) {
        pages.add(index, page)
        pages.forEachIndexed { pos, it -> it.curPosition = pos }
        // The moved page shows another stock now: its old content goes until it is visible again.
        if (page.isAdded) page.cleanView()
        notifyDataSetChanged()
    }
}
