/*
 * Shows a card of overnight clue feeds for the paper date currently selected. initLiveData gets
 * the view model from the host context, fetches hot feeds again whenever the paper date changes,
 * and rebuilds the card whenever the clue resource emits. inflateClueUI shows up to three feeds as
 * a plain list and more than three as a horizontal carousel with three feeds per page. Both paths
 * end in MessageAdapter rows, and tapping a row routes to a feed detail screen by id. If mBinding
 * is still null when data arrives, all view updates are silently skipped.
 */
package com.calnetor.iia.paper.main.v2.morning.selfimport

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.card.BaseLazyStatusCardView
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.module_common.view.ultraviewpager.UltraViewPager
import com.calnetor.iia.module_common.view.ultraviewpager.UltraViewPagerAdapter
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.common.beans.response.Feeds
import com.calnetor.iia.paper.databinding.PaperItemTextBinding
import com.calnetor.iia.paper.databinding.PaperRecyclerViewBinding
import com.calnetor.iia.paper.databinding.PaperSelfImportClueCardBinding
import com.calnetor.iia.paper.main.morning.model.MorningPaperInfo
import com.calnetor.iia.paper.main.morning.viewmodel.PaperMainViewModel
import com.calnetor.iia.paper.main.v2.PaperV2ViewModel
import com.calnetor.iia.paper.main.v2.morning.base.BaseRVAdapter
import com.calnetor.iia.paper.main.v2.morning.base.BaseRVViewHolder

class SelfImportClueCard(context: Context, attrs: AttributeSet?) : BaseLazyStatusCardView(context, attrs) {
    private var mBinding: PaperSelfImportClueCardBinding? = null
    private var viewModel: PaperMainViewModel? = null
    override fun getLayout(): Int {
        return R.layout.paper_self_import_clue_card
    }

    override fun onViewCreated(view: View?) {
        // Returns without binding when the view or ll_content is missing, which leaves mBinding
        // null.
        val viewRoot = view?.findViewById<View>(R.id.ll_content) ?: return
        mBinding = PaperSelfImportClueCardBinding.bind(viewRoot)
    }

    override fun initLiveData(ctx: Context) {
        if (ctx is ViewModelStoreOwner) {
            val owner = context as ViewModelStoreOwner
            // The instance comes from the host's ViewModelStore, so views of the same owner share
            // it; it is requested as PaperV2ViewModel but held through the PaperMainViewModel
            // type.
            viewModel = ViewModelProvider(owner).get(PaperV2ViewModel::class.java)
        }
        if (ctx is LifecycleOwner) {
            // A null date is ignored; each non-null date starts a new hot-feed fetch.
            viewModel?.paperDateResource?.observe((context as LifecycleOwner)) { paperDateBean: MorningPaperInfo? ->
                if (paperDateBean == null) return@observe
                viewModel?.fetchHotFeeds(paperDateBean.date)
            }
        }
        if (ctx is LifecycleOwner) {
            viewModel?.selfImportClueResource?.observe((context as LifecycleOwner)) { data ->
                if (null == data || data.feedsList.isNullOrEmpty()) {
                    // With no data or an empty feed list, the whole card is hidden rather than
                    // showing an empty state.
                    visibility = GONE
                    return@observe
                }
                visibility = VISIBLE
                // Only selected == true gives the count title, for example five feeds gives a
                // count of 5; false or null falls back to the recommendation text.
                val title = if (data.selected == true) "隔夜动向：${data.feedsList?.size} 条" else "自选股暂无线索，为你推荐热门线索"
                mBinding?.ctvTitle?.setDesc(title)
                inflateClueUI(data.feedsList)
            }
        }
    }

    /**
     * Nothing to release here; LiveData removes lifecycle-bound observers when their owner is
     * destroyed.
     */
    override fun destroy() {}

    private fun inflateClueUI(feeds: List<Feeds>?) {
        if (feeds.isNullOrEmpty()) {
            mBinding?.commonRecyclerview?.visibility = GONE
            mBinding?.ultraViewpager?.visibility = GONE
            return
        }
        // Four or more feeds go to the pager and one to three go to the list; only one of the two
        // views is visible at a time.
        if (feeds.size > 3) {
            mBinding?.commonRecyclerview?.visibility = GONE
            mBinding?.ultraViewpager?.let {
                it.scrollMode = UltraViewPager.ScrollMode.HORIZONTAL
                val adapter = CluePagerAdapter(feeds)
                it.adapter = UltraViewPagerAdapter(adapter)
                it.initIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL).setFocusColor(ContextCompat.getColor(it.context,
                        R.color.color_3D7DFF)).setNormalColor(ContextCompat.getColor(it.context,
                        R.color.color_E7E6E6)).setRadius(ScreenUtils.dp2px(4f))
                        .setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).build()
                it.visibility = VISIBLE
            }
        } else {
            mBinding?.ultraViewpager?.visibility = GONE
            mBinding?.commonRecyclerview?.let {
                it.layoutManager = LinearLayoutManager(it.context)
                // Each emission reuses the same RecyclerView, so the count check keeps dividers
                // from stacking on repeated updates.
                if (it.itemDecorationCount == 0) it.addItemDecoration(HorizontalDividerItemDecoration.Builder(it.context).margin(ScreenUtils.dp2px(10f))
                        .color(ContextCompat.getColor(it.context, com.calnetor.iia.announce.R.color.color_H2)).build())
                // A fresh adapter on each emission replaces all rows at once.
                it.adapter = MessageAdapter(feeds)
                it.visibility = VISIBLE
            }
        }
    }

    // Each page shows up to three feeds
    inner class CluePagerAdapter(var mBeans: List<Feeds>?) : PagerAdapter() {
        /**
         * Keeps one holder per page position so pages reuse their views after destroyItem; a new
         * adapter is made per emission, so the cache lasts only for one data set.
         */
        private val holderCache: SparseArray<BaseHolder<List<Feeds>>> = SparseArray()
        override fun getCount(): Int {
            // Ceiling division of feeds by three: 7 feeds give 2 full pages plus 1 partial page,
            // so 3 pages.
            return mBeans.let { if (it.isNullOrEmpty()) 0 else it.size / 3 + if (it.size % 3 > 0) 1 else 0 }
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // The page key object is the holder, and its layout view is the page shown.
            return `object` is BaseHolder<*> && view == `object`.getLayoutView()
        }

        /**
         * Only the view is detached; the holder stays in holderCache for reuse.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            if (`object` is BaseHolder<*>&& (`object` as BaseHolder<*>).getLayoutView() != null) {
                container.removeView((`object` as BaseHolder<*>).getLayoutView())
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val beans: List<Feeds>? = mBeans
            var holder: BaseHolder<List<Feeds>>? = null
            var itemView: View? = null
            if (beans != null && !beans.isEmpty() && beans.size > position) {
                // A cached holder is reused with its existing view instead of inflating a new one.
                holder = holderCache[position]
                if (holder == null) {
                    itemView = createItemView(context, container, position)
                    if (itemView != null) {
                        holder = createItemHolder(context, itemView, position)
                        holderCache.put(position, holder)
                    }
                } else {
                    itemView = holder.getLayoutView()
                }
                // Views are added and bound only when detached, so a cached page still attached is
                // neither re-added nor rebound.
                if (itemView != null && itemView.parent == null) {
                    container.addView(itemView)
                    // Page slice, for example page 2 of 7 feeds: fromIndex 6, toIndex 9 clamped to
                    // 7, giving one feed.
                    val fromIndex = position * 3
                    var toIndex = fromIndex + 3
                    if (toIndex > beans.size) {
                        toIndex = beans.size
                    }
                    holder?.setBean(beans.subList(fromIndex, toIndex))
                }
            }
            return holder!!
        }

        private fun createItemHolder(context: Context, rootView: View?, position: Int): BaseHolder<List<Feeds>> {
            return ClueListViewHolder(context, rootView)
        }

        private fun createItemView(context: Context, container: ViewGroup?, position: Int): View? {
            return LayoutInflater.from(context).inflate(R.layout.paper_recycler_view, container, false)
        }
    }

    inner class ClueListViewHolder(context: Context?, itemView: View?) : BaseHolder<List<Feeds>>(context, itemView) {
        var mBinding: PaperRecyclerViewBinding? = null
        override fun setContent(context: Context?, bean: List<Feeds>?) {
            // Each bind swaps in a new adapter for this page's slice of up to three feeds.
            mBinding?.commonRecyclerview?.adapter = MessageAdapter(bean)
        }

        init {
            // With no item view the binding stays null and every later access on it is skipped.
            mBinding = itemView?.let { PaperRecyclerViewBinding.bind(it) }
            mBinding?.commonRecyclerview?.let {
                it.layoutManager = LinearLayoutManager(context)
                // The divider is added once in init, so rebinding the page never stacks
                // decorations; it matches the list path's margin and color.
                it.addItemDecoration(HorizontalDividerItemDecoration.Builder(context).margin(ScreenUtils.dp2px(10f))
                        .color(ContextCompat.getColor(context!!, com.calnetor.iia.announce.R.color.color_H2)).build())
            }
        }
    }

    inner class MessageAdapter(list: List<Feeds>?) : BaseRVAdapter<Feeds>(list) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
            // Each row is a single text item inflated without attaching, as RecyclerView requires.
            return MessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.paper_item_text,
                    parent, false))
        }
    }

    inner class MessageViewHolder(view: View) : BaseRVViewHolder<Feeds>(view) {
        val mBinding = PaperItemTextBinding.bind(view)
        override fun bindData(data: Feeds) {
            mBinding.text?.let {
                it.text = data.title
                it.setOnClickListener {
                    // Feeds without an id still show their title, but tapping them does nothing.
                    if (data.id != null) {
                        // Routes through ARouter to the feed detail path, passing the id as a long
                        // extra.
                        ARouter.getInstance().build("/feed/detail").withLong("id", data.id!!).navigation()
                    }
                }
            }
        }
    }
}
