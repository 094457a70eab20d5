/*
 * Shows a scrolling list of tag titles, a hot recommendation block and tags, and reports which
 * part of the list the user has scrolled into. The constructor finds the RecyclerView, builds the
 * nested list wrapper over it, and adds a scroll listener. onVisible loads data from the view
 * model when the list is hidden or a reload is forced, then scrolls to the requested tab.
 * onInVisible hides the list. The list's visibility is the shared state that tells onVisible
 * whether to load again and tells the load callback whether to apply its result.
 */
package com.calnetor.irr.home.homev3.discovery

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
import com.calnetor.irr.home.homev3.discovery.holder.FeedTagHolder
import com.calnetor.irr.home.homev3.discovery.holder.FeedTagHotHolder
import com.calnetor.irr.home.homev3.discovery.holder.FeedTagTitleHolder
import com.calnetor.irr.rrp_api.feed.bean.FeedParentTagBean

/**
 * scrollChangeListener receives 0 while item 0 is the first visible item and 1 once any later item
 * is first.
 */
class HotAndRankWrapper(context: Context, rootView: View, private val scrollChangeListener: (Int) -> Unit) {
    /**
     * The numbers 1 and 2 from getItemViewType must match those in createItemHolder and
     * createItemView. Any other type falls through to the tag holder and layout.
     */
    class HotAndRankListWrapper(context: Context, rootView: View) : BaseRecyclerWrapper<Any>(context, rootView, EThemeColor.LIGHT) {

        override fun createItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder?): BaseHolder<Any> {
            return when (viewType) {
                1 -> FeedTagTitleHolder(context, view)
                2 -> FeedTagHotHolder(context, view)
                else -> FeedTagHolder(context, view)
            }
        }

        override fun createItemView(context: Context?, parent: ViewGroup?, viewType: Int): View {
            return when(viewType) {
                1 -> LayoutInflater.from(context).inflate(R.layout.home_discovery_feed_tag_title_item, parent, false)
                2 -> LayoutInflater.from(context).inflate(R.layout.home_discovery_hot_recommond_item, parent, false)
                else -> LayoutInflater.from(context).inflate(R.layout.home_discovery_feed_tag_item, parent, false)
            }
        }

        init {
            // The first arguments are the same view type numbers used in getItemViewType and the
            // create methods.
            setRecyclerPool(0, 12)
            setRecyclerPool(1, 2)
            setRecyclerPool(2, 1)
        }

        override fun getItemViewType(position: Int, bean: Any): Int {
            return when(bean) {
                is FeedParentTagBean -> 1
                is FeedDiscoveryHotBean -> 2
                else -> super.getItemViewType(position, bean)
            }
        }
    }

    private var rvHotAndRank: RecyclerView? = null
    private var rvWrapper: HotAndRankListWrapper? = null

    /**
     * Casting context to ViewModelStoreOwner throws ClassCastException on first access if the
     * context is not one.
     */
    private val viewModel: HomeDiscoveryViewModel? by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(HomeDiscoveryViewModel::class.java)
    }

    init {
        rvHotAndRank = rootView.findViewById(R.id.rv_hot_and_rank)
        // The list wrapper binds to the view with common_recyclerview, so the id is swapped while it is created
        rvHotAndRank?.id = R.id.common_recyclerview
        // Restoring the id right after lets later lookups by rv_hot_and_rank still find this view.
        rvWrapper = HotAndRankListWrapper(context, rootView)
        rvHotAndRank?.id = R.id.rv_hot_and_rank
        // Both branches behave the same. Only vertical movement, where dy is not zero, updates the
        // reported section.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            rvHotAndRank?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy != 0) {
                        onScrollChanged()
                    }
                }
            })
        } else {
            rvHotAndRank?.setOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy != 0) onScrollChanged()
                }
            })
        }
    }

    /**
     * A pos of -1 loads or shows the list without scrolling.
     */
    fun onVisible(pos: Int = -1, needRequest: Boolean = false) {
        if ((rvHotAndRank?.visibility ?: View.GONE) == View.GONE || needRequest) {
            //如果列表尚未被初始化，或者被上层强制刷新
            rvHotAndRank?.visibility = View.VISIBLE
            viewModel?.getDiscoveryFeedRankList {
                // If onInVisible hid the list before the load finished, the result is dropped. The
                // next onVisible then reloads.
                if (rvHotAndRank?.visibility == View.VISIBLE) {
                    rvWrapper?.setList(it)
                    doChangeToTabPos(pos)
                }
            }
        } else {
            doChangeToTabPos(pos)
        }
    }

    private fun doChangeToTabPos(pos: Int) {
        if (pos >= 0) {
            val recyclerview = rvWrapper?.recyclerView
            if (recyclerview != null) {
                recyclerview.visibility = View.VISIBLE
                // This cast throws if the list uses another layout manager.
                val layoutManager = recyclerview.layoutManager as LinearLayoutManager

                // Only two targets exist. A pos of 0 scrolls to item 0, and any larger pos goes to
                // item 1. For example, a pos of 3 scrolls to item 1 with a 1 pixel offset. The 250
                // ms delay runs the scroll after the list set just before it.
                if (pos == 0) {
                    recyclerview.postDelayed({ layoutManager.scrollToPositionWithOffset(pos, 1) }, 250)
                } else {
                    recyclerview.postDelayed({ layoutManager.scrollToPositionWithOffset(1, 1) }, 250)
                }
            }

        }
    }

    /**
     * Hiding the list makes the next onVisible fetch the list again.
     */
    fun onInVisible() {
        rvHotAndRank?.visibility = View.GONE
    }

    private fun onScrollChanged() {
        // Example: firstPos 0 reports 0 and firstPos 5 reports 1. A negative position, as on an
        // empty list, reports nothing.
        val firstPos: Int = (rvHotAndRank?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        if (firstPos >= 0) {
            scrollChangeListener.invoke(if (firstPos < 1) 0 else 1)
        }
    }
}
