/*
 * Shows the user's followed tags and columns in a vertical list and turns taps into navigation or
 * unfollow requests. The RecyclerView gets a FollowRvAdapter whose row clicks navigate through
 * ARouter and whose button clicks call the shared HomeDiscoveryViewModel. The view model is taken
 * from the hosting context only when that context is a ViewModelStoreOwner. Its LiveData is
 * observed only when the context is also a LifecycleOwner, and without both the list is never
 * filled. A successful unfollow triggers a refetch, and each fetch result replaces the adapter's
 * rows.
 */
package com.calnetor.irr.home.main.discovery

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.home.R
import com.calnetor.irr.home.follow.FollowRvAdapter
import com.calnetor.irr.home.follow.model.DiscoveryFollowColumnInfo
import com.calnetor.irr.home.follow.model.DiscoveryFollowHeaderInfo
import com.calnetor.irr.home.follow.model.DiscoveryFollowTagInfo
import com.calnetor.irr.home.homev3.search.model.DiscoveryDataEnum
import com.calnetor.irr.rrp_api.feed.column.ColumnService

class MyFollowWrapper(rootView: View) {
    private val rvMyFollow = rootView.findViewById<RecyclerView>(R.id.rv_my_follow)
    private var viewModel: HomeDiscoveryViewModel? = null
    init {
        rvMyFollow?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            val adapter = FollowRvAdapter()
            adapter.setOnItemClickListener { _, _, position ->
                adapter.getItem(position)?.let { data ->
                    when (data) {
                        is DiscoveryFollowTagInfo -> {
                            // relateType 1: the tag refers to a theme
                            if (data.relateType == 1) {
                                // A missing or non-numeric relateId yields no navigation, since
                                // the theme screen is opened with a Long id.
                                data.relateId
                                    ?.toLongOrNull()
                                    ?.let { themeId ->
                                        ARouter.getInstance()
                                            .build("/news/theme/detail")
                                            .withLong("id", themeId)
                                            .navigation()
                                    }
                            } else {
                                // Other tags open the column list only when they have at least one
                                // feed, and that screen takes the id as a String.
                                if (data.feedCount > 0) {
                                    ARouter.getInstance()
                                        .build("/feed/column/list")
                                        .withString("id", data.id.toString())
                                        .navigation()
                                }
                            }
                        }
                        is DiscoveryFollowColumnInfo -> {
                            // If ARouter returns no ColumnService the safe call skips the jump and
                            // the tap does nothing. A null lecturer is passed on as a null id.
                            ARouter.getInstance()
                                .navigation(ColumnService::class.java)
                                ?.onColumnJump(data.lecturer?.lecturerId, data.id, data.goodsLink)
                        }
                    }
                }
            }
            adapter.setOnItemChildClickListener { _, view, position ->
                adapter.getItem(position)?.let {
                    when (view.id) {
                        // The "more" button acts only on header rows. The tab index is the ordinal
                        // of the header's type, so reordering that enum's constants changes which
                        // tab opens.
                        R.id.btn_more -> if (it is DiscoveryFollowHeaderInfo) {
                            val tab = it.type
                            ARouter.getInstance().build("/feed/column/attention/my")
                                .withInt("tab", tab.ordinal)
                                .navigation()
                        }
                        // Each unfollow button is matched to its row type, so a tag button never
                        // sends a column request. With no view model the tap is ignored.
                        R.id.tv_btn_attention -> if (it is DiscoveryFollowTagInfo) {
                            viewModel?.cancelFollowRequest(DiscoveryDataEnum.TAG, it.id)
                        }
                        R.id.btn_follow -> if (it is DiscoveryFollowColumnInfo) {
                            viewModel?.cancelFollowRequest(DiscoveryDataEnum.COLUMN, it.id)
                        }
                        else -> {}
                    }
                }
            }
            it.adapter = adapter
            adapter.bindToRecyclerView(it)
            // Called after the adapter is bound to this RecyclerView, and it supplies the layout
            // shown while the adapter has no rows.
            adapter.setEmptyView(R.layout.home_empty_list_layout)
        }

        val context = rootView.context
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context).get(HomeDiscoveryViewModel::class.java)
            if (context is LifecycleOwner) {
                viewModel?.followResource?.observe(context,  {
                    val adapter = rvMyFollow?.adapter
                    if (adapter is FollowRvAdapter) {
                        // A null result is treated like an empty one, so old rows are cleared
                        // rather than left on screen.
                        if (it.isNullOrEmpty()) {
                            adapter.replaceData(emptyList())
                        } else {
                            adapter.replaceData(it)
                        }
                    }
                })

                viewModel?.cancelFollowResource?.observe(context,  {
                    // Only an explicit true reloads the list. False or null leaves the current
                    // rows as they are.
                    if (it == true) {
                        viewModel?.fetchFollowList()
                    }
                })
            }
        }
    }

    fun onVisible() {
        rvMyFollow?.visibility = View.VISIBLE
        // The list is fetched again every time it is shown, not only the first time.
        viewModel?.fetchFollowList()
    }

    fun onInVisible() {
        rvMyFollow?.visibility = View.GONE
    }
}
