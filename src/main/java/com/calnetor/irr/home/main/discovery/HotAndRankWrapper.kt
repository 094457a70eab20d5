/*
 * Shows the hot and ranking list and reports its scroll position to scrollChangeListener as
 * section 0 or 1. The outer class controls visibility, requests the rank list through
 * HomeDiscoveryViewModel and scrolls to a requested section. The nested HotAndRankListWrapper
 * takes list handling from BaseRecyclerWrapper and maps each bean class to a layout and a holder.
 * The view id has to be swapped during construction so that the base wrapper finds this
 * RecyclerView.
 */
package com.calnetor.irr.home.main.discovery

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.irr.home.R
import com.calnetor.irr.home.common.bean.FeedDiscoveryHotBean
import com.calnetor.irr.home.main.discovery.holder.FeedTagHolder
import com.calnetor.irr.home.main.discovery.holder.FeedTagHotHolder
import com.calnetor.irr.home.homev3.discovery.holder.FeedTagTitleHolder
import com.calnetor.irr.rrp_api.feed.bean.FeedParentTagBean

class HotAndRankWrapper(context: Context, rootView: View,
                        private val scrollChangeListener: (pos: Int) -> Unit) {

    /**
     * Resolved lazily on first use in onVisible. It is null when the context is not a
     * ViewModelStoreOwner, and then no request is made.
     */
    private val viewModel: HomeDiscoveryViewModel? by lazy {
        (context as? ViewModelStoreOwner)?.let {
            ViewModelProvider(it).get(HomeDiscoveryViewModel::class.java)
        }
    }

    private var rvHotAndRank: RecyclerView? = rootView.findViewById(R.id.rv_hot_and_rank)

    private var rvWrapper: HotAndRankListWrapper? = null

    init {
        // 临时改用通用 id，让列表包装类找到这个 RecyclerView，随后再改回来
        rvHotAndRank?.id = R.id.common_recyclerview
        rvWrapper = HotAndRankListWrapper(context, rootView)
        rvHotAndRank?.id = R.id.rv_hot_and_rank
        // From API 23 on, the view-level listener is used and oldScrollY is checked. Older
        // versions use the RecyclerView scroll listener and check dy. In both cases a zero value
        // is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rvHotAndRank?.setOnScrollChangeListener { _, _, _, _, oldScrollY ->
                if (oldScrollY != 0) {
                    onScrollChanged()
                }
            }
        } else {
            rvHotAndRank?.setOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy != 0) {
                        onScrollChanged()
                    }
                }
            })
        }
    }

    /**
     * If the list is already shown and no refresh is asked for, it only scrolls. Otherwise it
     * shows the list and requests the data. The callback is dropped if the list was hidden in the
     * meantime. The default pos of -1 means no scroll.
     */
    fun onVisible(pos: Int = -1, needRequest: Boolean = false) {
        if ((rvHotAndRank?.visibility ?: View.GONE) != View.GONE && !needRequest) {
            doChangeToTabPos(pos)
        } else {
            rvHotAndRank?.visibility = View.VISIBLE
            viewModel?.getDiscoveryFeedRankList {
                if (rvHotAndRank?.visibility == View.VISIBLE) {
                    rvWrapper?.setList(it)
                    doChangeToTabPos(pos)
                }
            }
        }
    }

    /**
     * Negative pos does nothing. A pos of 0 scrolls to item 0, and any larger pos scrolls to item
     * 1, both with a 1-pixel offset; for example, pos 3 goes to item 1. The scroll runs 250 ms
     * after the call, so it comes after setList.
     */
    private fun doChangeToTabPos(pos: Int) {
        if (pos >= 0 && rvWrapper?.recyclerView != null) {
            rvWrapper?.recyclerView?.apply {
                visibility = View.VISIBLE
                // Assumes the base wrapper set a LinearLayoutManager. Any other layout manager
                // makes this cast throw.
                val layoutManager = layoutManager as LinearLayoutManager
                if (pos == 0) {
                    postDelayed({ layoutManager.scrollToPositionWithOffset(pos, 1) }, 250)
                } else {
                    postDelayed({ layoutManager.scrollToPositionWithOffset(1, 1) }, 250)
                }
            }
        }
    }

    fun onInVisible() {
        rvHotAndRank?.visibility = View.GONE
    }

    /**
     * A first visible index of 0 reports section 0, and any index of 1 or more reports 1. An index
     * of -1 reports nothing.
     */
    private fun onScrollChanged() {
        val layoutManager = rvHotAndRank?.layoutManager as LinearLayoutManager
        layoutManager.apply {
            findFirstVisibleItemPosition().apply {
                if (this >= 0) {
                    scrollChangeListener.invoke(if (this < 1) 0 else 1)
                }
            }

        }
    }

    class HotAndRankListWrapper(context: Context, rootView: View): BaseRecyclerWrapper<Any>(context, rootView, EThemeColor.LIGHT) {

        companion object {

            private const val VIEW_TYPE_1 = 1
            private const val VIEW_TYPE_2 = 2
        }

        init {
            // Pool sizes are set per view type: 12 for the fallback type 0, 2 for titles and 1 for
            // the hot block.
            setRecyclerPool(0, 12)
            setRecyclerPool(VIEW_TYPE_1, 2)
            setRecyclerPool(VIEW_TYPE_2, 1)
        }

        override fun createItemView(context: Context?, parent: ViewGroup?, viewType: Int): View {
            return when (viewType) {
                VIEW_TYPE_1 -> LayoutInflater.from(context).inflate(R.layout.home_discovery_feed_tag_title_item, parent, false)
                VIEW_TYPE_2 -> LayoutInflater.from(context).inflate(R.layout.home_discovery_hot_recommond_item, parent, false)
                else -> LayoutInflater.from(context).inflate(R.layout.home_discovery_feed_tag_item, parent, false)
            }
        }

        override fun createItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder?): BaseHolder<Any> {
            return when (viewType) {
                VIEW_TYPE_1 -> FeedTagTitleHolder(context, view)
                VIEW_TYPE_2 -> FeedTagHotHolder(context, view)
                else -> FeedTagHolder(context, view)
            }
        }

        /**
         * The view type picked here must match the cases in createItemView and createItemHolder.
         * Beans that are neither class use the base type and get the tag item layout.
         */
        override fun getItemViewType(position: Int, bean: Any): Int {
            return when (bean) {
                is FeedParentTagBean -> VIEW_TYPE_1
                is FeedDiscoveryHotBean -> VIEW_TYPE_2
                else -> super.getItemViewType(position, bean)
            }
        }
    }
}
