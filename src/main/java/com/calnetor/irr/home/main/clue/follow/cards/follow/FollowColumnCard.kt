/*
 * Shows the user's followed columns as a five-column grid card, with a link to the full
 * followed-columns page. On creation, if the Context is a ViewModelStoreOwner, the card gets a
 * MyFollowViewModel scoped to it. If the Context is also a LifecycleOwner, the card observes
 * followColumnResource: the first non-empty list builds the adapter and later lists replace its
 * data. Each visible() call asks the view model to fetch again, and the result arrives through
 * that observer. Tapping an item opens the column through ColumnService, hides its dot, marks its
 * red point read and tracks the click; destroy() unregisters the observer.
 */
package com.calnetor.irr.home.main.clue.follow.cards.follow

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.card.BaseHomeCard
import com.calnetor.irr.home.main.clue.follow.common.MyFollowViewModel
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.calnetor.irr.rrp_api.feed.column.ColumnService

class FollowColumnCard(context: Context) : BaseHomeCard(
    context
) {
    /**
     * ViewModelProvider returns one instance per owner and class, so every card with the same
     * Context shares this view model.
     */
    private var viewModel: MyFollowViewModel? = null
    private var rvAdapter: InnerRvAdapter? = null
    /**
     * Kept so destroy() can remove this exact observer instance; the lambda captures this card, so
     * the LiveData holds the card until removal.
     */
    private var followObserver: Observer<MutableList<ColumnItem>>? = null
    override fun getLayout(): Int {
        return R.layout.home_card_v4_my_follow
    }

    override fun onViewCreated(view: View) {
        findViewById<View>(R.id.tv_check_more)?.setOnClickListener {
            //跳转到我关注的专栏列表
            ARouter.getInstance().build("/feed/column/attention/my").withInt("tab", 1).navigation()
            HomeTrackUtils.clickFollowAllTrack()
        }
        findViewById<RecyclerView>(R.id.rv_follow)?.apply {
            this.animation = null
            val manager = GridLayoutManager(context, 5)
            layoutManager = manager
        }
        // The null check means a repeated onViewCreated reuses the existing view model and does
        // not register a second observer.
        if (viewModel == null && context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(MyFollowViewModel::class.java)
            if (context is LifecycleOwner && viewModel != null) {
                viewModel?.followColumnResource?.observe(context as LifecycleOwner, Observer<MutableList<ColumnItem>> { followColumnList ->
                    if (!followColumnList.isNullOrEmpty()) {
                        if (rvAdapter == null) {
                            // The adapter is created only once, around the first non-empty list,
                            // and is attached to the grid right after.
                            rvAdapter = InnerRvAdapter(followColumnList).apply {
                                setOnItemClickListener { _, view, position ->
                                    val item = getItem(position)
                                    item?.let { bean ->
                                        ARouter.getInstance().navigation(ColumnService::class.java)
                                            ?.onColumnJump(bean.lecturer?.lecturerId,
                                                bean.columnId,
                                                bean.originalBean.goodsLink)
                                        // This hides the dot on the tapped view only; the next
                                        // bind sets the dot again from item.dotVisibility.
                                        view?.findViewById<View>(R.id.iv_dot)?.visibility = View.GONE
                                        viewModel?.setColumnRedPointRead(bean.originalBean)
                                        HomeTrackUtils.clickMyFollowColumnTrack(bean.columnId)
                                    }
                                }
                            }
                            findViewById<RecyclerView>(R.id.rv_follow)?.adapter = rvAdapter
                        } else {
                            rvAdapter?.replaceData(followColumnList)
                        }
                    }
                }.also { followObserver = it })
            }
        }
    }

    override fun destroy() {
        // Only the observer is removed; the adapter and view model references stay on the card.
        followObserver?.let { viewModel?.followColumnResource?.removeObserver(it) }
    }

    override fun visible() {
        super.visible()
        // The fetch result reaches the grid only if onViewCreated managed to register the
        // observer; otherwise nothing is shown.
        viewModel?.fetchFollowColumnList()
    }

    /**
     * The list passed in becomes the adapter's data, and the layout defaults to the header item
     * row.
     */
    private class InnerRvAdapter(
        dataList: MutableList<ColumnItem>,
        layoutResId: Int = R.layout.home_item_follow_header,
    ) : BaseQuickAdapter<ColumnItem, BaseViewHolder>(layoutResId, dataList) {
        override fun convert(helper: BaseViewHolder, item: ColumnItem) {
            // The dot is set from dotVisibility on every bind, so a recycled row never keeps the
            // previous item's dot state.
            helper.setText(R.id.tv_author_name, item.name)
                .setGone(R.id.iv_dot, item.dotVisibility)
            (helper.getView<ImageView>(R.id.iv_author_icon))?.let {
                // A center crop followed by a circle crop gives a round avatar. The same default
                // icon serves as the placeholder and the error image, and dontAnimate drops the
                // transition.
                Glide.with(it)
                    .asBitmap().load(item.icon)
                    .transform(CenterCrop(), CircleCrop())
                    .dontAnimate()
                    .error(R.drawable.home_ic_following)
                    .placeholder(R.drawable.home_ic_following)
                    .into(it)
            }
        }
    }
}
