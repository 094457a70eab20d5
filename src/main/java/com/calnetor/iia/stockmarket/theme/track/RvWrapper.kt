/*
 * Wraps a horizontally scrolling RecyclerView of theme track cells that are bound by ThemeHolder
 * and served by Presenter. A "position/total" counter is refreshed on every scroll and 100 ms
 * after each new list. The counter is hidden on a network failure, on empty data, or when the
 * total is zero.
 */
package com.calnetor.iia.stockmarket.theme.track

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.wrapper.BaseHorizontalScrollRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.theme.track.bean.Model

class RvWrapper(context: Context, rootView: View, themeColor: EThemeColor) : BaseHorizontalScrollRecyclerWrapper<Model.CellBean>(context, rootView, themeColor) {

    private var mTvCount: TextView? = null

    init {
        // Pools up to 20 recycled views for each of view types 0 and 1.
        setRecyclerPool(0, 20)
        setRecyclerPool(1, 20)

        mTvCount = rootView.findViewById<TextView>(R.id.tv_list_count)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                refreshCountTxt()
            }
        })
    }

    /**
     * The counter shows the last visible index plus one, clamped to between 0 and total; for
     * example, a last visible index of 4 with a total of 30 shows "5/30". Because text is only
     * written when the position exceeds 1, an earlier text can remain on screen. The total comes
     * from casting the presenter to Presenter.
     */
    private fun refreshCountTxt() {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // findLastVisibleItemPosition returns -1 when nothing is visible, which becomes 0 here.
        var curPosition = layoutManager.findLastVisibleItemPosition() + 1
        val total = (presenter as Presenter).totalCount
        mTvCount?.let { tv ->
            if (total > 0) {
                if (curPosition < 0) {
                    curPosition = 0
                }

                if (curPosition > total) {
                    curPosition = total
                }

                if (curPosition > 1) {
                    tv.text = "$curPosition/$total"
                }
                tv.visibility = View.VISIBLE
            } else {
                tv.visibility = View.GONE
            }
        }
    }

    override fun createItemView(context: Context, parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.stockmarket_item_theme_hot_track_list, parent, false)
    }

    override fun setList(list: MutableList<Model.CellBean>?) {
        super.setList(list)
        // The delay allows layout to finish before the last visible position is read.
        recyclerView.postDelayed({
            refreshCountTxt()
        }, 100)
    }

    override fun onNetFail(fail: Throwable?) {
        super.onNetFail(fail)
        // The counter is hidden so it does not keep a count from a list that failed to load.
        mTvCount?.visibility = View.GONE
    }

    override fun onNoDataFail() {
        super.onNoDataFail()
        mTvCount?.visibility = View.GONE
    }

    override fun createScrollitemHolder(context: Context?, view: View?, viewType: Int, viewHolder: RecyclerView.ViewHolder?): BaseHolder<Model.CellBean>? {
        // Returns null when the context or view is missing; otherwise it returns a ThemeHolder.
        return if (context != null && view != null) ThemeHolder(context, view) else null
    }
}
