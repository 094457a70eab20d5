/*
 * Shows a home-screen card that lists recommended columns under a header row with a refresh
 * button, plus a "more" button that switches the home tab to discovery. The card takes
 * MyFollowViewModel and HomeMainViewModel from the hosting context and observes two things: the
 * recommended list and the result of follow requests. The adapter is built on the first non-empty
 * list, and later lists replace its data. Tapping follow flips the button before the request
 * returns, and the follow-result observer then either reloads the list or rebinds the rows.
 */
package com.calnetor.irr.home.main.clue.follow.cards.recommend

import android.content.Context
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.card.BaseHomeCard
import com.calnetor.irr.home.main.HomeMainViewModel
import com.calnetor.irr.home.main.HomeTabEnum
import com.calnetor.irr.home.main.clue.follow.common.MyFollowViewModel
import com.calnetor.irr.rrp_api.feed.column.ColumnService

class RecommendColumnCard(context: Context) : BaseHomeCard(context) {

    private var rvAdapter: InnerRvAdapter? = null
    /**
     * Both view models stay null unless the context is a ViewModelStoreOwner, and in that case
     * every call through them does nothing.
     */
    private var viewModel: MyFollowViewModel? = null
    private var homeMainViewModel: HomeMainViewModel? = null

    override fun onViewCreated(view: View) {
        initView()
        initData()
    }

    override fun getLayout(): Int {
        return R.layout.home_recommend_column_card_layout
    }

    /**
     * A null or empty cached list triggers a full fetch, while an existing list only gets its
     * follow columns refreshed. When viewModel is null the value reads as null, so the fetch
     * branch runs and does nothing.
     */
    override fun visible() {
        super.visible()
        if (viewModel?.recommendColumnResource?.value.isNullOrEmpty()) {
            viewModel?.fetchRecommendColumnInfo()
        } else {
            viewModel?.refreshFollowColumns()
        }
    }

    private fun initView() {
        findViewById<TextView>(R.id.btn_more)?.let {
            it.background = ShapeUtils.createRectRadius(R.color.color_B13, 16)
            it.setOnClickListener {
                // The click only writes DISCOVERY into the home view model's jump event and does
                // not navigate directly.
                homeMainViewModel?.jumpPageEvent?.value = HomeTabEnum.DISCOVERY
            }
        }

        findViewById<TextView>(R.id.tv_recommend_header)?.setCompoundDrawables(
            ShapeUtils.createRectRadius(R.color.color_B13, 1), null, null, null
        )

        findViewById<RecyclerView>(R.id.rv_recommend)?.let {
            it.animation = null
            it.layoutManager = LinearLayoutManager(it.context)
        }
    }

    private fun initData() {
        // This guard registers the observers only once, even if the view is created again. Both
        // view models come from the host's store, so they are the same instances any other user of
        // that owner receives.
        if (viewModel == null) {
            (context as? ViewModelStoreOwner)?.let {
                viewModel =
                    ViewModelProvider(it).get(MyFollowViewModel::class.java)
                homeMainViewModel =
                    ViewModelProvider(it).get(HomeMainViewModel::class.java)
            }

            (context as? LifecycleOwner)?.let {
                viewModel?.recommendColumnResource?.observe(
                    it,
                    Observer<List<MultiItemEntity>?> { list ->
                        if (list == null || list.isEmpty()) {
                            // A null or empty list is ignored, so the rows already on screen stay
                            // as they are.
                            return@Observer
                        }

                        // The adapter and its listeners are set up once, on the first usable list.
                        // Every later list goes through replaceData instead.
                        if (rvAdapter == null) {
                            val innerAdapter = InnerRvAdapter(list)
                            innerAdapter.setOnItemClickListener { adapter, view, position ->
                                if (view.id == R.id.ll_column_layout) {
                                    val itemData = innerAdapter.getItem(position)
                                    if (itemData is RecommendColumnInfo) {
                                        val lecturer = itemData.lecturer
                                        // With a lecturer, the jump goes through ColumnService,
                                        // and the call is skipped if ARouter returns no service.
                                        // Without a lecturer, the column detail route opens with
                                        // only the columnId.
                                        if (lecturer != null) {
                                            ARouter.getInstance().navigation(ColumnService::class.java)?.onColumnJump(lecturer.lecturerId, itemData.columnId)
                                        } else {
                                            ARouter.getInstance().build("/feed/goods/detail/column")
                                                .withLong("columnId", itemData.columnId)
                                                .navigation()
                                        }
                                    }
                                }
                            }
                            innerAdapter.setOnItemChildClickListener { adapter, view, position ->
                                when (view.id) {
                                    R.id.btn_refresh -> {
                                        // The fetched list comes back through the same observer
                                        // and replaces the adapter data, header row included.
                                        viewModel?.fetchRecommendColumnInfo()
                                    }
                                    R.id.btn_follow -> {
                                        if (User.isLogin()) {
                                            (view as? CheckedTextView)?.toggle()
                                            // The button is toggled before the request returns.
                                            // The rows are rebuilt when the follow result is true
                                            // and rebound to their stored state otherwise.
                                            val data = innerAdapter.getItem(position)
                                            if (data is RecommendColumnInfo) {
                                                viewModel?.doFollowRequest(data.columnId)
                                            }
                                        } else {
                                            // A logged-out user is sent to the input route; the
                                            // button is not toggled and no request is sent.
                                            ARouter.getInstance().build("/dycloud/mobile/input").navigation()
                                        }
                                    }
                                }
                            }

                            rvAdapter = innerAdapter
                            findViewById<RecyclerView>(R.id.rv_recommend)?.adapter = rvAdapter
                        } else {
                            rvAdapter?.replaceData(list)
                        }
                    })

                // Only a true result reloads the list. False or null rebinds every row from its
                // unchanged followStatus, which puts the toggled button back, and shows a failure
                // toast.
                viewModel?.followStatusResource?.observe(it, Observer { result ->
                    if (result == true) {
                        viewModel?.refreshColumnList()
                    } else {
                        rvAdapter?.notifyDataSetChanged()
                        ToastUtils.showShortToastSafe(context, "操作失败")
                    }
                })
            }
        }
    }

    /**
     * Each item's itemType picks the row layout registered in init.
     */
    private class InnerRvAdapter(dataList: List<MultiItemEntity>)
        : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(dataList) {

        init {
            // 0: header row with refresh button, 1: column row
            addItemType(0, R.layout.home_item_recommend_column_header_layout)
            addItemType(1, R.layout.home_item_recommend_column_layout)
        }

        /**
         * Any item that is not a RecommendColumnInfo is bound as the header and only gets its
         * refresh click registered. For a column, followStatus true gives a checked button
         * labelled "已关注", and false gives an unchecked "+关注".
         */
        override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
            if (item is RecommendColumnInfo) {
                // addOnClickListener sends btn_follow taps to the item-child listener instead of
                // the row click listener.
                helper.setText(R.id.tv_name, item.name)
                        .setText(R.id.tv_intro, item.intro)
                        .setText(R.id.tv_follows, item.getFollowStr())
                        .addOnClickListener(R.id.btn_follow)
                        .setChecked(R.id.btn_follow, item.followStatus)
                        .setText(R.id.btn_follow, if (item.followStatus) "已关注" else "+关注")
                val imageView = helper.getView<ImageView>(R.id.iv_column)
                if (imageView != null) {
                    // Glide is scoped to the ImageView, loads a bitmap without the fade animation,
                    // and shows the follow-list icon if loading fails.
                    Glide.with(imageView).asBitmap().load(item.iconUrl)
                            .dontAnimate()
                            .error(R.drawable.home_ic_follow_list)
                            .into(imageView)
                }
            } else {
                helper.addOnClickListener(R.id.btn_refresh)
            }
        }
    }
}
