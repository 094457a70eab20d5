/*
 * Shows a flattened, vertically scrolling list of feed tags grouped by category and keeps an
 * outside selector in step with it. A nested BaseRecyclerWrapper subclass renders two row kinds:
 * title rows for FeedParentTagBean and ordinary tag rows. onVisible asks the shared
 * HomeDiscoveryViewModel for the user's tags. It rebuilds the rows only when the category list
 * instance has changed, then jumps to the requested category's first tag. While the user scrolls,
 * the top visible row is mapped back to its category's index and passed to scrollChangeListener.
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
import com.calnetor.irr.home.main.discovery.holder.FeedTagHolder
import com.calnetor.irr.home.homev3.discovery.holder.FeedTagTitleHolder
import com.calnetor.irr.rrp_api.feed.bean.FeedParentTagBean
import com.calnetor.irr.rrp_api.feed.bean.FeedTagBean
import com.calnetor.irr.rrp_api.feed.bean.FeedTagCategoryBean

class TagListWrapper(context: Context, rootView: View, private val scrollChangeListener: (index: Int) -> Unit) {
    /**
     * Resolved on first use from the constructor's context, which may differ from rootView.context
     * used for the inner wrapper. It is null when that context is not a ViewModelStoreOwner, and
     * then no tags are ever requested.
     */
    private val viewModel: HomeDiscoveryViewModel? by lazy {
        if (context is ViewModelStoreOwner) {
            ViewModelProvider(context).get(HomeDiscoveryViewModel::class.java)
        } else {
            null
        }
    }
    private var rvWrapper: TagListWrapper_2? = null
    /**
     * The category list last flattened into rows, kept so onVisible can tell by reference whether
     * the view model's list has changed.
     */
    private var data: List<FeedTagCategoryBean>? = null
    class TagListWrapper_2(context: Context, rootView: View) : BaseRecyclerWrapper<Any>(context, rootView, EThemeColor.LIGHT) {
        init {
            setRecyclerPool(0, 16)
            setRecyclerPool(1, 5)
        }
        override fun createItemView(context: Context?, parent: ViewGroup?, viewType: Int): View? {
            return if (viewType == 1) {
                LayoutInflater.from(context).inflate(R.layout.home_discovery_feed_tag_title_item, parent, false)
            } else {
                LayoutInflater.from(context).inflate(R.layout.home_discovery_feed_tag_item, parent, false)
            }
        }

        override fun createItemHolder(
            context: Context,
            view: View,
            viewType: Int,
            viewHolder: RecyclerView.ViewHolder?
        ): BaseHolder<Any>? {
            return if (viewType == 1) {
                FeedTagTitleHolder(context, view)
            } else {
                FeedTagHolder(context, view)
            }
        }

        override fun getItemViewType(position: Int, bean: Any): Int {
            // Title rows use type 1, matching createItemView and createItemHolder. Every other
            // bean takes the base type and gets the plain tag layout and FeedTagHolder.
            return if (bean is FeedParentTagBean) 1 else super.getItemViewType(position, bean)
        }
    }

    init {
        // the wrapper looks up its RecyclerView by common_recyclerview, so the id is swapped temporarily
        val rv = rootView.findViewById<RecyclerView>(R.id.rv_tag_list)?.apply {
            id = R.id.common_recyclerview
        }
        val wrapper = TagListWrapper_2(rootView.context, rootView)
        rvWrapper = wrapper
        // Restored only after the inner wrapper is built, so later lookups by rv_tag_list still
        // find this view.
        rv?.id = R.id.rv_tag_list

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the view-level scroll callback is used. Older versions use the
            // RecyclerView listener, which reports only vertical movement (dy != 0).
            rv?.setOnScrollChangeListener { _: View?, _: Int, _: Int, _: Int, oldScrollY: Int ->
                if (oldScrollY != 0) {
                    onScrollChanged(rv)
                }
            }
        } else {
            rv?.setOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy != 0) {
                        onScrollChanged(rv)
                    }
                }
            })
        }
    }

    private fun onScrollChanged(rv: RecyclerView) {
        // The cast throws if this RecyclerView's layout manager is not a LinearLayoutManager.
        val layoutManager = rv.layoutManager as LinearLayoutManager
        val firstPos = layoutManager.findFirstVisibleItemPosition()
        viewModel?.tagCategorysData?.value?.let { tagCategorys ->
            if (tagCategorys.isNotEmpty()) {
                // Title and tag rows both carry a category, so whichever row is on top reports its
                // category's position. For example, categories [A, B] with a B tag on top give 1,
                // and a category missing from the list gives -1.
                rvWrapper?.list?.get(firstPos)?.let {
                    if (it is FeedParentTagBean) {
                        scrollChangeListener(tagCategorys.indexOf(it.category))
                    } else if (it is FeedTagBean) {
                        scrollChangeListener(tagCategorys.indexOf(it.category))
                    }
                }
            }
        }
    }

    fun onVisible(bean: FeedTagCategoryBean? = null, needRequest: Boolean = false) {
        // A missing wrapper or RecyclerView counts as GONE, so the request path is taken.
        val visibility = rvWrapper?.recyclerView?.visibility ?: View.GONE
        if (visibility == View.GONE || needRequest) {
            rvWrapper?.recyclerView?.visibility = View.VISIBLE
            // The request runs each time the list turns visible or a reload is forced. Otherwise
            // only the scroll position changes.
            viewModel?.getUserTagsSafe {
                var targetData: List<Any>? = null

                // Compared by reference: the same list instance means nothing changed, so the
                // wrapper's current rows are reused.
                if ((viewModel?.tagCategorysData?.value ?: null) !== data) {
                    data = viewModel?.tagCategorysData?.value
                    val newData = ArrayList<Any>()
                    val list = data
                    // Each tag is followed directly by its children, and categories themselves add
                    // no row. For example, tags [t1 with children c1, c2; t2] become rows [t1, c1,
                    // c2, t2].
                    list?.forEach { feedTagCategoryBean ->
                        feedTagCategoryBean.tags?.forEach { feedTagBean ->
                            newData.add(feedTagBean)
                            feedTagBean.childrenTags?.forEach {
                                newData.add(it)
                            }
                        }
                    }
                    targetData = newData
                }  else {
                    targetData = rvWrapper?.list
                }

                val viewVisibility = rvWrapper?.recyclerView?.visibility ?: View.GONE
                // The list may have been hidden while the request ran. In that case the rows are
                // not applied and no scroll happens.
                if (viewVisibility == View.VISIBLE && targetData != null) {
                    rvWrapper?.list = targetData
                    doChangeToTabPos(bean)
                }
            }
        } else { //只切换一级MenuItem调整位置
            // Already visible and no reload requested, so only scroll to the chosen category.
            doChangeToTabPos(bean)
        }
    }

    fun onInVisible() {
        rvWrapper?.recyclerView?.visibility = View.GONE
    }

    private fun doChangeToTabPos(bean: FeedTagCategoryBean?) {
        // A null bean leaves the list untouched. Otherwise the list is made visible even if it was
        // hidden.
        bean?.let {
            rvWrapper?.recyclerView?.apply {
                visibility = View.VISIBLE
                // The category's first tag marks where that category starts in the rows. A
                // category without tags causes no scroll.
                val item = bean.tags?.let {
                    if (it.isNotEmpty()) {
                        it[0]
                    } else {
                        null
                    }
                }
                if (item != null) {
                    // indexOf compares with equals, so the tag must be among the current rows. A
                    // result of -1 means it is not, and nothing scrolls.
                    val objectPos = rvWrapper?.list?.indexOf(item) ?: -1
                    if (objectPos >= 0) {
                        // Posted 250 ms later so a freshly assigned list can be laid out first.
                        // The 1 px offset places the row just below the top edge, so objectPos 3
                        // becomes the first visible row.
                        postDelayed({
                            val layoutManager = layoutManager as LinearLayoutManager
                            layoutManager.scrollToPositionWithOffset(objectPos, 1)
                        }, 250)
                    }
                }
            }
        }
    }
}
