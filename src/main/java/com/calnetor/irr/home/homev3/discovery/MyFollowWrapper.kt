/*
 * Shows the user's followed tags and columns in a list, routes taps to the matching page and lets
 * the user unfollow items. The RecyclerView and its adapter are set up first. A
 * HomeDiscoveryViewModel is then taken from the root view's context, and observers push follow
 * data into that adapter. Unfollowing calls the view model. When the cancel result comes back
 * true, the list is fetched again, and the follow observer replaces the adapter's rows. The host
 * calls onVisible and onInVisible to show or hide the list; each call to onVisible also reloads
 * the data.
 */
package com.calnetor.irr.home.homev3.discovery

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.irr.home.R
import com.calnetor.irr.home.follow.FollowRvAdapter
import com.calnetor.irr.home.follow.model.DiscoveryFollowColumnInfo
import com.calnetor.irr.home.follow.model.DiscoveryFollowHeaderInfo
import com.calnetor.irr.home.follow.model.DiscoveryFollowTagInfo
import com.calnetor.irr.home.homev3.search.model.DiscoveryDataEnum

class MyFollowWrapper(rootView: View) {
    /**
     * This is nullable, so when the layout lacks this id, no adapter or click handling is set up
     * and data updates are skipped.
     */
    private val rvMyFollow: RecyclerView? = rootView.findViewById(R.id.rv_my_follow)
    /**
     * This stays null unless the context is a ViewModelStoreOwner, and then unfollow clicks and
     * fetches do nothing.
     */
    private var viewModel: HomeDiscoveryViewModel? = null

    init {
        rvMyFollow?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            val adapter = FollowRvAdapter()
            // Whole-row taps open a tag list or a column home, depending on the item's type; other
            // item types, such as headers, are ignored.
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
                item?.let {
                    when (item) {
                        is DiscoveryFollowTagInfo -> {
                            ARouter.getInstance().build("/feed/column/list")
                                .withString("id", item.id.toString()).navigation()
                        }
                        is DiscoveryFollowColumnInfo -> {
                            ARouter.getInstance().build("/news/clue/column/home")
                                .withLong("columnId", item.id).navigation()
                        }
                    }
                }
            }
            // Child-view taps are dispatched by view id, and each action applies only when the
            // item has the expected type.
            adapter.setOnItemChildClickListener { _, view, position ->
                val item = adapter.getItem(position)
                item?.let {
                    when (view.id) {
                        R.id.btn_more -> {
                            if (item is DiscoveryFollowHeaderInfo) {
                                // The header type's enum ordinal is passed as the tab index, so
                                // reordering that enum changes which tab opens.
                                ARouter.getInstance().build("/feed/column/attention/my")
                                    .withInt("tab", item.type.ordinal).navigation()
                            }
                        }
                        R.id.tv_btn_attention -> {
                            if (item is DiscoveryFollowTagInfo) {
                                // The row is not removed here; it disappears when the
                                // cancelFollowResource observer refetches the list.
                                viewModel?.cancelFollowRequest(DiscoveryDataEnum.TAG, item.id)
                            }
                        }
                        R.id.btn_follow -> {
                            if (item is DiscoveryFollowColumnInfo) {
                                viewModel?.cancelFollowRequest(DiscoveryDataEnum.COLUMN, item.id)
                            }
                        }
                    }
                }
            }
            it.adapter = adapter
            // The adapter is bound before the layout-id setEmptyView call, because that overload
            // inflates the empty view against the bound RecyclerView.
            adapter.bindToRecyclerView(rvMyFollow)
            //初始emptyview
            adapter.setEmptyView(R.layout.home_empty_list_layout)
        }

        val context = rootView.context
        if (context is ViewModelStoreOwner) {
            // The model comes from the context's store, so any other code using the same owner
            // shares this instance and its LiveData.
            viewModel = ViewModelProvider(context)[HomeDiscoveryViewModel::class.java]
            if (context is LifecycleOwner) {
                // A null or empty result is mapped to an empty list, so the empty view shows
                // instead of stale rows.
                viewModel?.followResource?.observe(context, Observer {
                    val adp = rvMyFollow?.adapter
                    if (adp is FollowRvAdapter) {
                        if (it.isNullOrEmpty()) {
                            adp.replaceData(emptyList<MultiItemEntity>())
                        } else {
                            adp.replaceData(it!!)
                        }
                    }
                })
                viewModel?.cancelFollowResource?.observe(context, Observer {
                    if (it == true) {
                        // Only a true result triggers a reload; false or null leaves the list
                        // unchanged.
                        viewModel?.fetchFollowList()
                    }
                })
            }
        }
    }

    fun onVisible() {
        rvMyFollow?.visibility = View.VISIBLE
        // The list reloads every time the list is shown, not only the first time.
        viewModel?.fetchFollowList()
    }

    fun onInVisible() {
        rvMyFollow?.visibility = View.GONE
    }
}
