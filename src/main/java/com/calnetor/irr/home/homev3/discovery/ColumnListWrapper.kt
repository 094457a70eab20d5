/*
 * Shows a vertical list of feed columns with follow buttons inside a given root view, using the
 * HomeDiscoveryViewModel taken from the hosting context. The init block sets up the list and its
 * adapter. When the context is both a ViewModelStoreOwner and a LifecycleOwner, it also observes
 * columnListResource and pushes each emitted list into the adapter. onVisible shows the list and
 * asks for fetchColumnList, while onInVisible only hides it.
 */
package com.calnetor.irr.home.homev3.discovery

import android.view.View
import android.widget.CheckedTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.irr.home.R
import com.calnetor.irr.rrp_api.feed.bean.FeedColumnBean
import com.growingio.android.sdk.autoburry.VdsAgent
import de.hdodenhof.circleimageview.CircleImageView

class ColumnListWrapper constructor(rootView: View) {
    private val rvColumnList = rootView.findViewById<RecyclerView>(R.id.rv_column_list)
    private var viewModel: HomeDiscoveryViewModel? = null

    init {

        rvColumnList?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            val pool = RecyclerView.RecycledViewPool()
            // Keeps up to ten recycled views of view type 0 in a pool that only this list uses.
            pool.setMaxRecycledViews(0, 10)
            recyclerView.setRecycledViewPool(pool)

            val innerRvAdapter = InnerRvAdapter()
            innerRvAdapter.setOnItemChildClickListener { _, view, position ->
                // 关注逻辑
                when (view.id) {
                    R.id.btn_follow -> {
                        if (User.isLogin()) {
                            if (view is CheckedTextView) {
                                // The button flips at once, before the view model call. The bean's
                                // follow flag is not changed here, so a later rebind through
                                // convert shows item.follow again.
                                view.toggle()
                                view.text = if (view.isChecked) "已关注" else "关注"
                            }

                            val item = innerRvAdapter.getItem(position)
                            item?.id?.let {
                                viewModel?.doFollowColumn(it)
                            }
                        } else {
                            // With no logged-in user, the button state stays as it is and no
                            // follow request is made; the code only navigates to this route.
                            ARouter.getInstance().build("/rrpmy/mobile/input").navigation()
                        }
                    }
                    else -> {
                    }
                }
            }
            innerRvAdapter.setOnItemClickListener { _, _, position ->
                // 跳转
                val item = innerRvAdapter.getItem(position)
                item?.id?.let {
                    // Only rows whose bean has a non-null id navigate, and that id is passed as
                    // columnId.
                    ARouter.getInstance().build("/news/clue/column/home")
                            .withLong("columnId", it)
                            .navigation()
                }
            }

            recyclerView.adapter = innerRvAdapter
        }

        // 观察数据变化进行刷新数据
        val context = rootView.context
        // The view model is looked up from the hosting context, so code sharing that owner gets
        // the same instance. If the context is not a ViewModelStoreOwner, viewModel stays null and
        // the follow and fetch calls do nothing.
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context).get(HomeDiscoveryViewModel::class.java)
            if (context is LifecycleOwner) {

                viewModel?.columnListResource?.observe(context, Observer { beans ->
                    when (val adapter = rvColumnList.adapter) {
                        is InnerRvAdapter -> {
                            // A null or empty emission clears the list; any other emission
                            // replaces all rows.
                            if (beans.isNullOrEmpty()) {
                                adapter.setNewData(null)
                            } else {
                                adapter.replaceData(beans)
                            }
                        }
                        else -> {}
                    }
                })
            }
        }
    }

    fun onVisible() {
        rvColumnList?.let {
            it.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(it, View.VISIBLE)
        }

        viewModel?.apply {
            // Each time the list is shown, it asks for the column list again. The rows themselves
            // are refreshed by the observer set up in init.
            fetchColumnList()
        }
    }

    fun onInVisible() {
        rvColumnList?.let {
            // Hiding uses GONE and asks for no data.
            it.visibility = View.GONE
            VdsAgent.onSetViewVisibility(it, View.GONE)
        }
    }

    private class InnerRvAdapter constructor(layoutResId: Int = R.layout.home_item_column_layout)
        : BaseQuickAdapter<FeedColumnBean, BaseViewHolder>(layoutResId) {
        /**
         * Binds one row. The description is the summary when the column is not followed, and the
         * latest feed title when it is, falling back to the summary if that title is null. Counts
         * of 10000 or more are divided by 10000 before number2Round, so 25000 gives 2.5 with the
         * ten-thousand suffix.
         */
        override fun convert(helper: BaseViewHolder, item: FeedColumnBean) {
            helper.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_desc, if (!item.follow)  item.summary else item.latestFeedTitle ?: item.summary)
                    .setText(R.id.tv_count, if (item.followCount < 10000)
                        "${item.followCount}人关注"
                    else
                        "${NumberFormatUtils.number2Round(item.followCount.toDouble() / 10000)}万人关注")
                    .addOnClickListener(R.id.btn_follow)

            helper.getView<CircleImageView>(R.id.civ_icon)?.let { civIcon ->
                Glide.with(mContext).asBitmap()
                        .load(item.logo)
                        .dontAnimate()
                        .error(R.drawable.news_ic_following)
                        .into(civIcon)
            }

            (helper.getView<CheckedTextView>(R.id.btn_follow))?.apply {
                // The checked state and label are reset from the bean on every bind, because
                // recycled views keep the previous row's state.
                isChecked = item.follow
                text = if (item.follow) "已关注" else "关注"
            }
        }
    }
}
