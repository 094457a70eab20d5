/*
 * Binds the column list RecyclerView inside a root view to a HomeDiscoveryViewModel taken from the
 * root view's context, when that context is a ViewModelStoreOwner. The init block sets up the
 * adapter and click handlers and subscribes to columnListResource. onVisible asks the view model
 * for either the AI-recommended list or the regular list, and the results come back through that
 * subscription. A follow tap flips the button at once and then calls doFollowColumn. When no user
 * is logged in, the tap navigates to the "/dycloud/mobile/input" route.
 */
package com.calnetor.irr.home.main.discovery

import android.view.View
import android.widget.CheckedTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.irr.home.R
import com.calnetor.irr.rrp_api.feed.bean.FeedColumnBean
import com.calnetor.irr.rrp_api.feed.column.ColumnService
import de.hdodenhof.circleimageview.CircleImageView

class ColumnListWrapper(rootView: View, val type: String? = null) {
    private var viewModel: HomeDiscoveryViewModel? = null

    private val rvColumnList: RecyclerView? = rootView.findViewById(R.id.rv_column_list)

    init {
        rvColumnList?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.setRecycledViewPool(RecyclerView.RecycledViewPool().apply {
                // Caps the pool at 10 recycled views for view type 0.
                setMaxRecycledViews(0, 10)
            })

            val adapter = InnerRvAdapter()

            adapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.btn_follow -> {
                        if (User.isLogin()) {
                            if (view is CheckedTextView) {
                                // The button flips before the follow request is sent, and its text
                                // follows the new checked state. doFollowColumn is called even
                                // when the view is not a CheckedTextView.
                                view.toggle()
                                if (view.isChecked) {
                                    view.text = "已关注"
                                } else {
                                    view.text = "关注"
                                }
                            }
                            // getItem yields null for a position outside the data, and then no
                            // request is made.
                            val item = adapter.getItem(position)
                            if (item != null) {
                                viewModel?.doFollowColumn(item.id)
                            }
                        } else {
                            ARouter.getInstance().build("/dycloud/mobile/input").navigation()
                        }
                    }
                }

            }

            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
                if (item != null) {
                    // ColumnService is looked up through ARouter, so nothing happens if the lookup
                    // returns null. A column with no lecturer passes a null lecturerId.
                    ARouter.getInstance().navigation(ColumnService::class.java)?.apply {
                        this.onColumnJump(item.lecturer?.lecturerId, item.id, item.goodsLink)
                    }
                }
            }

            it.adapter = adapter
        }

        // If the context is not a ViewModelStoreOwner, viewModel stays null and every fetch and
        // follow call does nothing. ViewModelProvider returns the same instance to any other
        // wrapper built on the same owner.
        val topOwner = (rootView.context as? ViewModelStoreOwner)

        viewModel = topOwner?.let {
            ViewModelProvider(it).get(HomeDiscoveryViewModel::class.java)
        }
        val owner = (topOwner as? LifecycleOwner)

        if (owner != null) {
            // The subscription follows the owner's lifecycle. A null or empty list clears the
            // adapter through setNewData(null); any other list replaces the data.
            viewModel?.columnListResource?.observe(owner, Observer {
                (rvColumnList?.adapter as? InnerRvAdapter)?.apply {
                    if (it.isNullOrEmpty()) {
                        setNewData(null)
                    } else {
                        replaceData(it)
                    }
                }
            })
        }
    }

    fun onVisible() {
        rvColumnList?.visibility = View.VISIBLE
        // Only the exact value "aiRecommend" picks the AI list. Any other type, including null,
        // fetches the regular list.
        if (type == "aiRecommend") {
            viewModel?.fetchAiRecommendColumnList()
        } else {
            viewModel?.fetchColumnList()
        }
    }

    fun onInVisible() {
        // Hiding the list does not stop the subscription, so data that arrives later is still
        // applied to the hidden adapter.
        rvColumnList?.visibility = View.GONE
    }

    private class InnerRvAdapter(layoutResId: Int = R.layout.home_item_column_layout) :
        BaseQuickAdapter<FeedColumnBean, BaseViewHolder>(layoutResId) {

        /**
         * A followed column shows latestFeedTitle and falls back to summary when it is null.
         * Counts below 10000 show as is; larger counts are divided by 10000 first, so 25300 passes
         * 2.53 to number2Round before "万人关注" is added.
         */
        override fun convert(helper: BaseViewHolder, item: FeedColumnBean) {
            helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_desc, if (item.follow) item.latestFeedTitle ?: item.summary else item.summary)
                .setText(R.id.tv_count, if (item.followCount < 10000) {
                    "${item.followCount}人关注"
                } else {
                    "${NumberFormatUtils.number2Round(item.followCount / 10000.0)}万人关注"
                }).addOnClickListener(R.id.btn_follow)

            val civLogo = helper.getView<CircleImageView>(R.id.civ_icon)
            if (civLogo != null) {
                // Glide is tied to the adapter's context, and the error drawable shows when the
                // logo fails to load.
                Glide.with(mContext)
                    .asBitmap()
                    .load(item.logo)
                    .dontAnimate()
                    .error(R.drawable.news_ic_following)
                    .into(civLogo)
            }

            val btnFollow = helper.getView<CheckedTextView>(R.id.btn_follow)
            if (btnFollow != null) {
                // Checked state and text are set again on every bind, because a recycled button
                // would otherwise keep the previous item's state.
                btnFollow.isChecked = item.follow
                if (item.follow) {
                    btnFollow.text = "已关注"
                } else {
                    btnFollow.text = "关注"
                }
            }
        }
    }
}
