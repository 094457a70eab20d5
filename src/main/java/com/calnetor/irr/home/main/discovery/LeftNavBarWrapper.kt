/*
 * Builds the left navigation column of the discovery screen and switches which right-hand content
 * wrapper is shown. onVisible asks the view model to sync, and when a category list arrives,
 * resetBtnList rebuilds the column. The column is the fixed hot and rank buttons, one generated
 * button per tag category, then the column, AI-recommend and follow buttons, with click listeners
 * attached. btnList keeps that order, so wrapper callbacks can map an index back to a button.
 * curShowWrapper records which wrapper is active so a later onVisible re-shows the same one.
 * refreshBtnView restyles every button in the list, marking one as selected.
 */
package com.calnetor.irr.home.main.discovery

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.search.DiscoverySearchActivity
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.calnetor.irr.rrp_api.feed.bean.FeedTagCategoryBean

/**
 * 发现中左边导航包装器
 */
class LeftNavBarWrapper(
    private val context: Context,
    private val rootView: View
) {
    private val tvDiscoveryHot: TextView? = rootView.findViewById(R.id.tv_discovery_hot)
    private val tvDiscoveryRank: TextView? = rootView.findViewById(R.id.tv_discovery_rank)
    private val tvDiscoveryColumn: TextView? = rootView.findViewById(R.id.tv_discovery_column)
    private val tvAiRecommendColumn: TextView? = rootView.findViewById(R.id.tv_ai_recommend_column)
    private val tvDiscoveryFollow: TextView? = rootView.findViewById(R.id.tv_discovery_follow)
    /**
     * Button order is hot, rank, tags in list order, column, AI-recommend column, follow; the
     * index callbacks set up in init depend on this order.
     */
    private var btnList = ArrayList<TextView?>()
    /**
     * Created on first use, which is inside onVisible; if the context is not a
     * ViewModelStoreOwner, that cast throws a ClassCastException at that point.
     */
    private val viewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(HomeDiscoveryViewModel::class.java)
    }
    /**
     * Matched by equality against the wrapper fields in onVisible's when; null means nothing has
     * been shown yet.
     */
    private var curShowWrapper: Any? = null //当前正在展示的wrapper
    private var hotAndRankWrapper: HotAndRankWrapper? = null
    private var tagListWrapper: TagListWrapper? = null
    private var columnListWrapper: ColumnListWrapper? = null
    private var aiRecommendColumnListWrapper: ColumnListWrapper? = null
    private var myFollowWrapper: MyFollowWrapper? = null
    /**
     * Stays 0 until resetBtnList copies the rank button's paint flags into it.
     */
    private var initTvFlag = 0

    init {
        // The container gets a W1-coloured rectangle whose first four radius arguments are 8 and
        // last four are 0.
        rootView.findViewById<View?>(R.id.fl_right_feed_tag_container)
            ?.setBackground(
                ShapeUtils.createRectRadii(
                    R.color.color_W1,
                    8,
                    8,
                    8,
                    8,
                    0,
                    0,
                    0,
                    0
                )
            )
        // Lets the hot-and-rank wrapper report a selected index and have the matching button
        // highlighted, but only while it is the shown wrapper; for example, index 1 selects
        // btnList[1], the rank button.
        hotAndRankWrapper = HotAndRankWrapper(context, rootView) { index ->
            if (curShowWrapper == hotAndRankWrapper && index < btnList.size) refreshBtnView(btnList[index])
        }
        // tag buttons follow the hot and rank buttons, hence the offset of 2
        tagListWrapper = TagListWrapper(context, rootView) { index ->
            if (curShowWrapper == tagListWrapper && index + 2 < btnList.size) refreshBtnView(btnList[index + 2])
        }
        columnListWrapper = ColumnListWrapper(rootView)
        // A second ColumnListWrapper over the same root view, told apart only by the "aiRecommend"
        // argument.
        aiRecommendColumnListWrapper = ColumnListWrapper(rootView, "aiRecommend")
        myFollowWrapper = MyFollowWrapper(rootView)
        rootView.findViewById<View?>(R.id.fl_btn_search)?.setOnClickListener {
            context.startActivity(
                Intent(
                    context,
                    DiscoverySearchActivity::class.java
                )
            )
            HomeTrackUtils.clickDiscoverySearchTrack()
        }
    }

    fun onVisible() {
        // Buttons are rebuilt only when a non-null list comes back; otherwise the existing column
        // and listeners stay as they were.
        viewModel.syncData { list ->
            if (list != null) {
                resetBtnList(list)
            }
            // On the first visit nothing has been chosen, so hot and rank becomes the default.
            if (curShowWrapper == null) {
                curShowWrapper = hotAndRankWrapper
            }
            when (curShowWrapper) {
                hotAndRankWrapper -> hotAndRankWrapper?.onVisible(-1, true)
                tagListWrapper -> tagListWrapper?.onVisible(null, true)
                columnListWrapper -> columnListWrapper?.onVisible()
                myFollowWrapper -> myFollowWrapper?.onVisible()
                aiRecommendColumnListWrapper -> aiRecommendColumnListWrapper?.onVisible()
            }
        }
    }

    private fun resetBtnList(list: List<FeedTagCategoryBean>) {
        // Without the container, the method returns before clearing anything, so btnList and the
        // listeners from any earlier call remain.
        val llRoot = rootView.findViewById<ViewGroup?>(R.id.ll_tag_category_container) ?: return
        // Clearing both the layout and btnList lets repeated syncs rebuild the column without
        // duplicating tag buttons or leaving stale indexes.
        llRoot.removeAllViews()
        btnList.clear()
        btnList.add(tvDiscoveryHot)
        llRoot.addView(tvDiscoveryHot)
        btnList.add(tvDiscoveryRank)
        llRoot.addView(tvDiscoveryRank)
        // Every generated tag button is 50dp tall with a 10dp left padding, converted to pixels
        // once per rebuild.
        val tagHeight = ScreenUtils.dp2px(50F)
        val tagPaddingLeft = ScreenUtils.dp2px(10F)
        list.forEach { tag ->
            createNewTagTextView(tag, llRoot, tagHeight, tagPaddingLeft)
        }
        btnList.add(tvDiscoveryColumn)
        llRoot.addView(tvDiscoveryColumn)
        btnList.add(tvAiRecommendColumn)
        llRoot.addView(tvAiRecommendColumn)
        btnList.add(tvDiscoveryFollow)
        llRoot.addView(tvDiscoveryFollow)
        tvDiscoveryHot?.setOnClickListener {
            refreshBtnView(it)
            // Passes 0 only when hot and rank is already the shown wrapper, otherwise -1; rank
            // passes 1 in the same way.
            hotAndRankWrapper?.onVisible(if (curShowWrapper == hotAndRankWrapper) 0 else -1)
            curShowWrapper = hotAndRankWrapper
            tagListWrapper?.onInVisible()
            columnListWrapper?.onInVisible()
            myFollowWrapper?.onInVisible()
        }
        tvDiscoveryRank?.setOnClickListener {
            refreshBtnView(it)
            hotAndRankWrapper?.onVisible(if (curShowWrapper == hotAndRankWrapper) 1 else -1)
            curShowWrapper = hotAndRankWrapper
            tagListWrapper?.onInVisible()
            columnListWrapper?.onInVisible()
            myFollowWrapper?.onInVisible()
        }
        // Taken after the tag buttons were created, so on the first rebuild those buttons were
        // styled with the earlier value of initTvFlag.
        initTvFlag = tvDiscoveryRank?.paint?.flags ?: 0
        tvDiscoveryColumn?.setOnClickListener {
            refreshBtnView(it)
            curShowWrapper = columnListWrapper
            hotAndRankWrapper?.onInVisible()
            tagListWrapper?.onInVisible()
            columnListWrapper?.onVisible()
            myFollowWrapper?.onInVisible()
        }
        tvAiRecommendColumn?.setOnClickListener {
            refreshBtnView(it)
            curShowWrapper = aiRecommendColumnListWrapper
            hotAndRankWrapper?.onInVisible()
            tagListWrapper?.onInVisible()
            aiRecommendColumnListWrapper?.onVisible()
            myFollowWrapper?.onInVisible()
        }
        tvDiscoveryFollow?.setOnClickListener {
            // A logged-out user is sent to an ARouter route instead, and neither the selection nor
            // the shown wrapper changes.
            if (!User.isLogin()) {
                ARouter.getInstance().build("/dycloud/mobile/input").navigation()
            } else {
                refreshBtnView(it)
                curShowWrapper = myFollowWrapper
                hotAndRankWrapper?.onInVisible()
                tagListWrapper?.onInVisible()
                columnListWrapper?.onInVisible()
                myFollowWrapper?.onVisible()
            }
        }
    }

    /**
     * Puts every button in btnList back to the unselected style, then styles only selectBtn as
     * selected; a null or non-TextView argument leaves all buttons unselected.
     */
    private fun refreshBtnView(selectBtn: View?) {
        for (btn in btnList) {
            btn?.setTextColor(
                ContextCompat.getColor(
                    Utils.getContext(),
                    R.color.color_H20
                )
            )
            btn?.setBackgroundColor(
                ContextCompat.getColor(
                    Utils.getContext(),
                    com.calnetor.irr.home.R.color.transparent
                )
            )
            // Restores the baseline flags so a previously bolded button loses its fake bold.
            btn?.paint?.flags = initTvFlag
        }
        if (selectBtn is TextView) {
            selectBtn.setTextColor(
                ContextCompat.getColor(
                    Utils.getContext(),
                    com.calnetor.irr.home.R.color.color_B13
                )
            )
            selectBtn.setBackgroundColor(
                ContextCompat.getColor(
                    Utils.getContext(),
                    com.calnetor.irr.home.R.color.color_W1
                )
            )
            // Adds fake bold on top of the baseline; for example, a baseline of ANTI_ALIAS_FLAG
            // (1) becomes 1 or 32 = 33.
            selectBtn.paint?.flags = initTvFlag or Paint.FAKE_BOLD_TEXT_FLAG
        }
    }

    private fun createNewTagTextView(
        categoryBean: FeedTagCategoryBean,
        parent: ViewGroup,
        tagHeight: Int,
        tagPaddingLeft: Int,
    ) {
        // The button is built in code with the same unselected colour as refreshBtnView applies,
        // so it matches the others before any selection.
        val newTextView = AppCompatTextView(context)
        newTextView.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                tagHeight
            )
        newTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_H20
            )
        )
        newTextView.gravity = Gravity.CENTER_VERTICAL
        newTextView.text = categoryBean.category
        // The category bean rides on the view tag and is cast back in the click listener to tell
        // the tag wrapper which category to show.
        newTextView.tag = categoryBean
        newTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
        newTextView.paint?.flags = initTvFlag
        newTextView.setPadding(tagPaddingLeft, 0, 0, 0)
        parent.addView(newTextView)
        // Appended after hot and rank, so the first tag sits at index 2, which is why the tag
        // wrapper's callback adds 2.
        btnList.add(newTextView)
        newTextView.setOnClickListener {
            refreshBtnView(it)
            tagListWrapper?.onVisible(it.tag as FeedTagCategoryBean)
            curShowWrapper = tagListWrapper
            hotAndRankWrapper?.onInVisible()
            columnListWrapper?.onInVisible()
            myFollowWrapper?.onInVisible()
        }
    }
}
