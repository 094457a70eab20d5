/*
 * Shows the user's followed columns as a five-wide grid inside a home card. On creation it takes
 * MyFollowViewModel from the hosting context's ViewModelStore and, when that context is also a
 * LifecycleOwner, observes followColumnResource. The first non-empty list creates and attaches the
 * adapter, and later lists replace its data. visible() asks the view model to fetch the list, so
 * loading starts only after onViewCreated has found a view model. Tapping a column opens its page,
 * hides its dot and marks it read, while destroy detaches the observer and drops the references.
 */
package com.calnetor.irr.home.homev3.clue.follow.cards.follow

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
import com.calnetor.irr.home.homev3.clue.follow.common.MyFollowViewModel
import com.calnetor.irr.home.utils.HomeTrackUtils

class FollowColumnCard(context: Context) : BaseHomeCard(context) {
    private var rvAdapter: InnerRvAdapter? = null
    private var viewModel: MyFollowViewModel? = null
    private var followObserver: Observer<List<ColumnItem>?>? = null

    override fun getLayout(): Int {
        return R.layout.home_card_v4_my_follow
    }

    override fun onViewCreated(view: View) {
        val moreView = findViewById<View>(R.id.tv_check_more)
        if (moreView != null) {
            // Opens the my-attention page on tab 1 and records the click.
            moreView.setOnClickListener {
                ARouter.getInstance().build("/feed/column/attention/my")
                    .withInt("tab", 1)
                    .navigation()
                HomeTrackUtils.clickFollowAllTrack()
            }
        }
        val rvFollow = findViewById<RecyclerView>(R.id.rv_follow)
        rvFollow?.let {
            //清除动画
            it.animation = null
            it.layoutManager = GridLayoutManager(it.context, 5)
        }

        // The null check keeps a second onViewCreated from adding another observer; a context that
        // is not a ViewModelStoreOwner leaves the card with no data.
        if (viewModel == null && context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context as ViewModelStoreOwner)[MyFollowViewModel::class.java]
            if (context is LifecycleOwner) {
                // The observer is tied to the activity's lifecycle, not the card's, so destroy
                // removes it.
                val observer = object : Observer<List<ColumnItem>?> {
                    override fun onChanged(list: List<ColumnItem>?) {
                        // A null or empty list is ignored, so the grid keeps its previous items
                        // rather than clearing.
                        if (list.isNullOrEmpty()) {
                            return
                        }
                        if (rvAdapter == null) {
                            rvAdapter = InnerRvAdapter(list)
                            rvAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                                override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                                    val item = rvAdapter?.getItem(i)
                                    // Skips the tap when the adapter has no item at that position.
                                    item ?: return
                                    ARouter.getInstance()
                                        .build("/feed/goods/detail/column")
                                        .withLong("columnId", item.columnId)
                                        .navigation()
                                    // The dot is hidden on the tapped view right away; the
                                    // ColumnItem keeps its dotVisibility, so rebinding the same
                                    // data shows the dot again until a new list arrives.
                                    view.findViewById<View>(R.id.iv_dot)?.visibility = View.GONE
                                    viewModel?.setColumnRedPointRead(item.originalBean)
                                    HomeTrackUtils.clickMyFollowColumnTrack(item.columnId)
                                }
                            }
                            // The adapter is attached only with the first data, so until then the
                            // grid has no adapter.
                            findViewById<RecyclerView>(R.id.rv_follow)?.adapter = rvAdapter
                        } else {
                            rvAdapter?.replaceData(list)
                        }
                    }
                }
                followObserver = observer
                viewModel?.followColumnResource?.observe(context as LifecycleOwner, observer)
            }
        }
    }

    override fun visible() {
        super.visible()
        // Does nothing until onViewCreated has set viewModel, and again after destroy clears it.
        viewModel?.fetchFollowColumnList()
    }

    override fun destroy() {
        followObserver?.let { viewModel?.followColumnResource?.removeObserver(it) }
        followObserver = null
        viewModel = null
        rvAdapter = null
    }

    private class InnerRvAdapter(
            dataList: List<ColumnItem>,
            layoutResId: Int = R.layout.home_item_follow_header
    ) : BaseQuickAdapter<ColumnItem, BaseViewHolder>(layoutResId, dataList) {

        /**
         * setGone shows iv_dot when dotVisibility is true and removes it otherwise.
         */
        override fun convert(helper: BaseViewHolder, item: ColumnItem) {
            helper.setText(R.id.tv_author_name, item.name)
                .setGone(R.id.iv_dot, item.dotVisibility)

            val iv = helper.getView<ImageView>(R.id.iv_author_icon)
            iv?.let {
                // CenterCrop followed by CircleCrop gives a round avatar; the same drawable stands
                // in while loading and on failure.
                Glide.with(it)
                    .asBitmap()
                    .load(item.icon)
                    .transform(CenterCrop(), CircleCrop())
                    .dontAnimate()
                    .error(R.drawable.home_ic_following)
                    .placeholder(R.drawable.home_ic_following)
                    .into(it)
            }
        }
    }


}
