/*
 * Shows a card listing recommended columns that the user can open or follow, fed by a
 * MyFollowViewModel obtained from the hosting context. onViewCreated sets up the views and then
 * subscribes to two LiveData streams. The recommended list builds or refills the inner adapter.
 * The follow result either triggers a list refresh or rebinds the rows. Each time the card is
 * shown, visible decides whether to load the list or only refresh follow state.
 */
package com.calnetor.irr.home.homev3.clue.follow.cards.recommend

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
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
import com.calnetor.irr.home.homev3.clue.follow.common.MyFollowViewModel

@SuppressLint("ViewConstructor")
class RecommendColumnCard(context: Context) : BaseHomeCard(context) {

    /**
     * Stays null unless initData finds a ViewModelStoreOwner context, and while it is null every
     * viewModel call here does nothing.
     */
    private var viewModel: MyFollowViewModel? = null
    /**
     * Created on the first non-empty list, so the click handlers are attached only once.
     */
    private var rvAdapter: InnerRvAdapter? = null

    override fun onViewCreated(view: View?) {
        initView()
        initData()
    }

    override fun getLayout(): Int {
        return R.layout.home_recommend_column_card_layout
    }

    override fun visible() {
        super.visible()
        // A null or empty list means nothing has loaded yet, so a full fetch is needed; once a
        // list exists, only follow state is refreshed.
        if (viewModel?.recommendColumnResource?.value.isNullOrEmpty()) {
            viewModel?.fetchRecommendColumnInfo()
        } else {
            viewModel?.refreshFollowColumns()
        }
    }

    private fun initView() {
        findViewById<TextView>(R.id.btn_more)?.apply {
            background = ShapeUtils.createRectRadius(R.color.color_B13, 16)
            setOnClickListener {
                ARouter.getInstance().build("/feed/column/attention/my").navigation()
            }
        }

        findViewById<TextView>(R.id.tv_recommend_header)?.apply {
            setCompoundDrawables(ShapeUtils.createRectRadius(R.color.color_B13, 1), null, null, null)
        }

        findViewById<RecyclerView>(R.id.rv_recommend)?.apply {
            animation = null
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun initData() {
        // The null check keeps the observers from being registered twice if this runs again after
        // a view model was obtained.
        if (viewModel == null) {
            if (context is ViewModelStoreOwner) {
                // Scoped to the context's view model store, so any other caller using the same
                // owner and class gets this same instance.
                viewModel = ViewModelProvider((context as ViewModelStoreOwner)).get(MyFollowViewModel::class.java)
            }

            if (context is LifecycleOwner) {
                viewModel?.recommendColumnResource?.observe(context as LifecycleOwner, {
                    // Null or empty emissions are ignored, which leaves the previous rows on
                    // screen.
                    if (!it.isNullOrEmpty()) {
                        if (rvAdapter == null) {
                            rvAdapter = InnerRvAdapter(it).apply {
                                setOnItemClickListener { _, view, position ->
                                    when (view?.id) {
                                        // Row taps open the column detail, and the type check
                                        // skips the header row.
                                        R.id.ll_column_layout -> getItem(position).let { entity ->
                                            if (entity is RecommendColumnInfo) {
                                                ARouter.getInstance().build("/feed/goods/detail/column")
                                                        .withLong("columnId", entity.columnId)
                                                        .navigation()
                                            }
                                        }
                                    }
                                }

                                setOnItemChildClickListener { _, view, position ->
                                    when (view?.id) {
                                        // Only the header binding registers btn_refresh in
                                        // convert, so this click comes from the header.
                                        R.id.btn_refresh -> viewModel?.fetchRecommendColumnInfo()

                                        R.id.btn_follow -> {
                                            // For a logged-in user the button is toggled at once,
                                            // before the request result arrives, while the item's
                                            // followStatus is left as it was.
                                            if (User.isLogin()) {
                                                (view as? CheckedTextView)?.toggle()
                                                getItem(position).let { entity ->
                                                    if (entity is RecommendColumnInfo) {
                                                        viewModel?.doFollowRequest(entity.columnId)
                                                    }
                                                }
                                            } else {
                                                // A user who is not logged in is routed to the
                                                // mobile input page instead, and nothing is toggled.
                                                ARouter.getInstance().build("/rrpmy/mobile/input").navigation()
                                            }
                                        }
                                    }
                                }
                            }
                            findViewById<RecyclerView>(R.id.rv_recommend)?.adapter = rvAdapter
                        } else {
                            rvAdapter?.replaceData(it)
                        }
                    }
                })

                viewModel?.followStatusResource?.observe(context as LifecycleOwner, {
                    // Only an explicit true counts as success, so false or null shows a toast and
                    // rebinds the rows.
                    if (it == true) {
                        viewModel?.refreshColumnList()
                    } else {
                        ToastUtils.showShortToast(context, "操作失败")
                        // Rebinding undoes the early toggle, because convert sets the checked
                        // state and label from the item's unchanged followStatus.
                        rvAdapter?.notifyDataSetChanged()
                    }
                })
            }
        }
    }

    /**
     * Item type 0 uses the header layout and type 1 the column row layout, which matches
     * RecommendColumnInfo.getItemType.
     */
    private class InnerRvAdapter(dataList: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(dataList) {
        init {
            addItemType(0, R.layout.home_item_recommend_column_header_layout)
            addItemType(1, R.layout.home_item_recommend_column_layout)
        }

        override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
            if (item is RecommendColumnInfo) {
                // Registering btn_follow is what sends its taps to the item child click listener,
                // and both its checked state and its label come from followStatus.
                helper.setText(R.id.tv_name, item.name)
                        .setText(R.id.tv_intro, item.intro)
                        .setText(R.id.tv_follows, item.followStr)
                        .addOnClickListener(R.id.btn_follow)
                        .setChecked(R.id.btn_follow, item.followStatus)
                        .setText(R.id.btn_follow, if (item.followStatus) "已关注" else "+关注")

                helper.getView<ImageView>(R.id.iv_column)?.apply {
                    // Falls back to a bundled drawable if the image cannot be loaded.
                    Glide.with(this as ImageView).asBitmap().load(item.iconUrl)
                            .dontAnimate()
                            .error(R.drawable.home_ic_follow_list)
                            .into(this)
                }
            } else {
                // Any item that is not a RecommendColumnInfo, such as the header, only wires its
                // refresh button.
                helper.addOnClickListener(R.id.btn_refresh)
            }
        }
    }
}
