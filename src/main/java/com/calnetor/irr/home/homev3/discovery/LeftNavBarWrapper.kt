/*
 * Runs the left navigation column of the discovery screen. Each button picks which of four content
 * wrappers is shown on the right, and curShowWrapper records the active one. onVisible asks the
 * view model to sync, rebuilds the buttons from the returned tag categories, and re-shows the
 * current wrapper, falling back to the hot/rank one. Clicking a button highlights it through
 * refreshBtnView, calls onVisible on its wrapper and onInVisible on the others. The hot/rank and
 * tag wrappers report an index back so the matching button can be highlighted.
 */
package com.calnetor.irr.home.homev3.discovery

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
import com.calnetor.irr.home.homev3.search.DiscoverySearchActivity
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.calnetor.irr.rrp_api.feed.bean.FeedTagCategoryBean

/**
 * The Context must also be a ViewModelStoreOwner, because viewModel casts it. rootView must
 * contain the navigation views looked up in init.
 */
class LeftNavBarWrapper(context: Context, rootView: View) {

    private val context: Context
    private val rootView: View

    private val tvDiscoveryHot: TextView?
    private val tvDiscoveryRank: TextView?
    private val tvDiscoveryColumn: TextView?
    private val tvDiscoveryFollow: TextView?

    private var btnList: MutableList<TextView?> = ArrayList()

    /**
     * Lazy, so the cast and lookup first happen in onVisible; a Context that is not a
     * ViewModelStoreOwner throws ClassCastException there.
     */
    private val viewModel: HomeDiscoveryViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(HomeDiscoveryViewModel::class.java)
    }

    // 左侧导航：最热、排行榜、若干标签、专栏、关注
    private var hotAndRankWrapper: HotAndRankWrapper?
    private var tagListWrapper: TagListWrapper?
    private var columnListWrapper: ColumnListWrapper?
    private var myFollowWrapper: MyFollowWrapper?

    private var curShowWrapper: Any? = null

    /**
     * Base paint flags of the buttons without FAKE_BOLD_TEXT_FLAG, captured in resetBtnList;
     * refreshBtnView and new tag buttons restore this value so that only bolding changes.
     */
    private var initTvFlag: Int = 0

    init {
        this.context = context
        this.rootView = rootView

        val rightFeedContainerView = rootView.findViewById<View>(R.id.fl_right_feed_tag_container)
        if(rightFeedContainerView != null){
            rightFeedContainerView.background =
                ShapeUtils.createRectRadii(R.color.color_W1, 8, 8, 8, 8, 0,0,0,0)
        }

        this.tvDiscoveryHot = rootView.findViewById(R.id.tv_discovery_hot)
        this.tvDiscoveryRank = rootView.findViewById(R.id.tv_discovery_rank)
        this.tvDiscoveryColumn = rootView.findViewById(R.id.tv_discovery_column)
        this.tvDiscoveryFollow = rootView.findViewById(R.id.tv_discovery_follow)

        // The wrapper reports a button index; it is applied only while hot/rank is the active
        // wrapper and the index is inside btnList, so positions 0 and 1 map to hot and rank.
        hotAndRankWrapper = HotAndRankWrapper(context, rootView){index->
            if(curShowWrapper == hotAndRankWrapper && index < btnList.size){
                this.refreshBtnView(btnList[index])
            }
        }
        // Tag indices are shifted by 2 because hot and rank come first in btnList. With three
        // tags, btnList is [hot, rank, t0, t1, t2, column, follow], so index 1 highlights
        // btnList[3] = t1.
        tagListWrapper = TagListWrapper(context, rootView){index->
            if(curShowWrapper == tagListWrapper && index+2 < btnList.size){
                this.refreshBtnView(btnList[index+2])
            }
        }
        columnListWrapper = ColumnListWrapper(rootView)
        myFollowWrapper = MyFollowWrapper(rootView)

        rootView.findViewById<View>(R.id.fl_btn_search)
            ?.setOnClickListener {
                context.startActivity(Intent(context, DiscoverySearchActivity::class.java))
                HomeTrackUtils.clickDiscoverySearchTrack()
            }
    }


    fun onVisible() {
        if(viewModel != null){
            // The callback both rebuilds the buttons, when the list is non-null, and re-shows the
            // active wrapper; with a null list the existing buttons are kept.
            viewModel.syncData {
                if(it != null){
                    this.resetBtnList(it)
                }

                // 显示左侧列表
                if(curShowWrapper == null){
                    // First display defaults to the hot/rank wrapper.
                    curShowWrapper = hotAndRankWrapper
                }
                if(curShowWrapper == hotAndRankWrapper){
                    hotAndRankWrapper?.onVisible(-1, true)
                }else if(curShowWrapper == tagListWrapper){
                    tagListWrapper?.onVisible(null, true)
                }else if(curShowWrapper == columnListWrapper){
                    columnListWrapper?.onVisible()
                }else if(curShowWrapper == myFollowWrapper){
                    myFollowWrapper?.onVisible()
                }
            }
        }
    }


    // 重置按钮UI和点击事件
    private fun resetBtnList(tagCategoryList: List<FeedTagCategoryBean>) {
        val container: ViewGroup? = rootView.findViewById(R.id.ll_tag_category_container)
        if(container == null)return
        // Clearing both the container and btnList lets repeated syncs rebuild without duplicate
        // buttons; the fixed text views from the layout are detached here and re-added below.
        container.removeAllViews()
        btnList.clear()

        // btnList order must match the container order, because the wrapper callbacks in init
        // index into it by position.
        btnList.add(tvDiscoveryHot)
        container.addView(tvDiscoveryHot)
        btnList.add(tvDiscoveryRank)
        container.addView(tvDiscoveryRank)

        val height: Int = ScreenUtils.dp2px(50f)
        val padding: Int = ScreenUtils.dp2px(10f)

        // Must run before the tag buttons are created, since createNewTagTextView copies
        // initTvFlag into each new button.
        initTvFlag = (tvDiscoveryRank?.paint?.flags ?:0) and Paint.FAKE_BOLD_TEXT_FLAG.inv() // record init value
        // 添加标签按钮
        tagCategoryList?.forEach {
            createNewTagTextView(it, container, height, padding)
        }

        btnList.add(tvDiscoveryColumn)
        container.addView(tvDiscoveryColumn)
        btnList.add(tvDiscoveryFollow)
        container.addView(tvDiscoveryFollow)

        tvDiscoveryHot?.setOnClickListener {
            refreshBtnView(it)

            // A second tap on hot while hot/rank is already active passes 0; otherwise it passes
            // -1.
            hotAndRankWrapper?.onVisible(if(curShowWrapper == hotAndRankWrapper) 0 else -1)
            curShowWrapper = hotAndRankWrapper

            tagListWrapper?.onInVisible()
            columnListWrapper?.onInVisible()
            myFollowWrapper?.onInVisible()
        }
        tvDiscoveryRank?.setOnClickListener {
            refreshBtnView(it)

            hotAndRankWrapper?.onVisible(1)
            curShowWrapper = hotAndRankWrapper

            tagListWrapper?.onInVisible()
            columnListWrapper?.onInVisible()
            myFollowWrapper?.onInVisible()
        }
        tvDiscoveryColumn?.setOnClickListener {
            refreshBtnView(it)

            curShowWrapper = columnListWrapper
            hotAndRankWrapper?.onInVisible()
            tagListWrapper?.onInVisible()
            columnListWrapper?.onVisible()
            myFollowWrapper?.onInVisible()
        }
        tvDiscoveryFollow?.setOnClickListener {
            // Without a login the selection is left unchanged and the click opens an ARouter route
            // instead.
            if(User.isLogin()){
                refreshBtnView(it)

                curShowWrapper = myFollowWrapper
                hotAndRankWrapper?.onInVisible()
                tagListWrapper?.onInVisible()
                columnListWrapper?.onInVisible()
                myFollowWrapper?.onVisible()
            }else{
                ARouter.getInstance().build("/rrpmy/mobile/input").navigation()
            }
        }
    }

    /**
     * Resets every button to unselected color, transparent background and base flags, then styles
     * only selectBtn. A non-TextView or null argument leaves all buttons unselected.
     */
    private fun refreshBtnView(selectBtn: View?) {
        btnList.forEach {
            it?.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_H20))
            it?.setBackgroundColor(ContextCompat.getColor(Utils.getContext(), R.color.transparent))
            it?.paint?.flags = initTvFlag // 恢复初始画笔标志
        }
        if(selectBtn is TextView){
            selectBtn!!.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_B13))
            selectBtn.setBackgroundColor(ContextCompat.getColor(Utils.getContext(), R.color.color_W1))
            selectBtn.paint?.flags = initTvFlag or Paint.FAKE_BOLD_TEXT_FLAG // 保留初始标志并加粗
        }

    }

    /**
     * Builds one tag button of height tagHeight with left padding tagPaddingLeft, adds it to
     * parent and appends it to btnList, so tags land between rank and column in call order.
     */
    private fun createNewTagTextView(
        categoryBean: FeedTagCategoryBean,
        parent: ViewGroup,
        tagHeight: Int,
        tagPaddingLeft: Int
    ) {
        val tagTvView = AppCompatTextView(context)
        tagTvView.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tagHeight)
        tagTvView.setTextColor(ContextCompat.getColor(context, R.color.color_H20))
        tagTvView.gravity = Gravity.CENTER_VERTICAL
        tagTvView.text = categoryBean.category
        // The bean stored in the view tag is read back in the click listener and passed to
        // tagListWrapper.
        tagTvView.tag = categoryBean // 用于点击事件
        tagTvView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        tagTvView.paint?.flags = initTvFlag // 恢复初始画笔标志
        tagTvView.setPadding(tagPaddingLeft, 0, 0, 0)
        parent.addView(tagTvView)

        btnList.add(tagTvView)

        // Shows the clicked tag's category in tagListWrapper and hides the other three wrappers.
        tagTvView.setOnClickListener {
            refreshBtnView(it)
            tagListWrapper?.onVisible(it.tag as FeedTagCategoryBean)
            curShowWrapper = tagListWrapper
            hotAndRankWrapper?.onInVisible()
            columnListWrapper?.onInVisible()
            myFollowWrapper?.onInVisible()
        }
    }
}
