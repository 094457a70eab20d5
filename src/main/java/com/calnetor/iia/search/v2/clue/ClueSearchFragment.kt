/*
 * Shows clue and column search results in a RecyclerView and routes taps on them. doSearch clears
 * the list, shows loading and asks the activity-scoped ClueSearchViewModel to search. Results
 * arrive through searchClueResource and reach the list only once checkAllCompleted accepts them;
 * the status view then switches to no-data or normal. When requestResultData reports that both the
 * clue and column requests are done and clues found nothing, a related search by column ids runs.
 * Taps follow or unfollow columns, open column, clue, stock or keyword targets, and idle scrolls
 * report exposure.
 */
package com.calnetor.iia.search.v2.clue

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.iia.search.R
import com.calnetor.iia.search.v2.clue.model.ClueResultModel
import com.calnetor.iia.search.v2.clue.model.ClueSearchCellEnum
import com.calnetor.iia.search.v2.clue.model.ClueSearchMultiModel
import com.calnetor.iia.search.v2.clue.model.ColumnResultModel
import com.calnetor.iia.search.v2.main.BaseSearchFragment
import com.calnetor.iia.search.v2.utils.SearchTrackUtils
import com.calnetor.irr.rrp_api.feed.IFeedService
import com.calnetor.irr.rrp_api.feed.bean.FeedTargetBean
import com.calnetor.irr.rrp_api.feed.column.ColumnService
import com.calnetor.common_utils.toast.ToastUtils

class ClueSearchFragment : BaseSearchFragment() {

    companion object {
        fun newInstance(): ClueSearchFragment {
            return ClueSearchFragment()
        }
    }

    override fun getContentLayoutRes(): Int = R.layout.search_clue_fragment

    /**
     * Scoped to the host activity, so fragments in the same activity share one instance; the cast
     * throws if this is first read while no activity is attached.
     */
    private val clueViewModel: ClueSearchViewModel by lazy {
        ViewModelProvider(activity as FragmentActivity).get(ClueSearchViewModel::class.java)
    }

    /**
     * Starts in loading state; the adapter shows it whenever the list is empty, and doSearch and
     * the result observer change its state.
     */
    private val emptyView by lazy {
        StatusView(requireContext()).apply {
            setThemeStyle(EThemeColor.LIGHT)
            showLoading()
        }
    }

    private val rvAdapter by lazy {
        ClueSearchRvAdapter().apply {
            setEmptyView(this@ClueSearchFragment.emptyView)
            setOnItemChildClickListener { adapter, view, position ->
                val data = adapter.data.getOrNull(position)
                if (data is ClueSearchMultiModel) {
                    val item = data.t
                    when (view.id) {
                        R.id.btnFollow -> {
                            // Logged-out users are sent to the /dycloud/mobile/input route and no
                            // follow request is made.
                            if (!User.isLogin()) {
                                ARouter.getInstance().build("/dycloud/mobile/input").navigation()
                            } else if (item is ColumnResultModel) {
                                // Stays disabled until the callback runs, so repeated taps cannot
                                // start a second request for the same row.
                                view.isEnabled = false
                                clueViewModel.doFollowAction(item.columnId) { columnId, isFollow ->
                                    if (isFollow && columnId == item.columnId) {
                                        clueViewModel.doPushAction(item.columnId)
                                        item.isFollow = !item.isFollow
                                        notifyItemChanged(position)
                                        ToastUtils.showShortToastSafe(com.calnetor.common_utils.Utils.getContext(), if (item.isFollow) "关注成功" else "取消关注成功")
                                    } else {
                                        ToastUtils.showShortToastSafe(com.calnetor.common_utils.Utils.getContext(), if (item.isFollow) "取消关注失败" else "关注失败")
                                    }
                                    // Re-enabled on both the success and the failure path.
                                    view.isEnabled = true
                                }
                            }
                        }
                        // Indices 0 to 2 map the three stock and keyword views to list entries.
                        R.id.tvStock1 -> jumpStockDetail(0, item)
                        R.id.tvStock2 -> jumpStockDetail(1, item)
                        R.id.tvStock3 -> jumpStockDetail(2, item)
                        R.id.tvKeyword1 -> jumpKeyword(0, item)
                        R.id.tvKeyword2 -> jumpKeyword(1, item)
                        R.id.tvKeyword3 -> jumpKeyword(2, item)
                    }
                }

            }
            setOnItemClickListener { adapter, view, position ->
                val data = adapter.data.getOrNull(position)
                if (data is ClueSearchMultiModel) {
                    val item = data.t
                    when (view.id) {
                        R.id.columnLayout -> {
                            if (item is ColumnResultModel) {
                                ARouter.getInstance().navigation(ColumnService::class.java)
                                    ?.onColumnJump(item.lecturer?.lecturerId, item.columnId, item.goodsLink)
                                SearchTrackUtils.clickFeedTrack(searchKey, ClueSearchCellEnum.COLUMN, item)
                            }
                        }
                        R.id.clueLayout -> {
                            if (item is ClueResultModel) {
                                // 旺拍搜索结果 跳到robot页面
                                if (clueViewModel.searchWangPai && item.articleId != null) {
                                    ARouter.getInstance().build(
                                        Uri.parse(
                                            CommonConfig.mRobotWebBaseUrl + "/ai/papers/" + item.articleId
                                        )
                                    ).navigation()
                                    // Skips the feed detail jump and its click tracking for this
                                    // item.
                                    return@setOnItemClickListener
                                }

                                // count is always sent as 0 from here.
                                ARouter.getInstance().build("/feed/detail").withLong("id", item.clueId).withLong("count", 0).navigation()
                                SearchTrackUtils.clickFeedTrack(searchKey, ClueSearchCellEnum.CLUE, item)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView)?.apply {
            adapter = rvAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Exposure is reported once scrolling stops rather than on every scroll event.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        SearchTrackUtils.exposureFeedSearch(searchKey, recyclerView, rvAdapter.data)
                    }
                }
            })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        clueViewModel.searchClueResource.observe(viewLifecycleOwner) {
            // 旺拍类型 设置标题样式
            if (clueViewModel.searchAllWangPai) {
                // Only ever switched on here and never back off, so it stays on for later results
                // shown by the same adapter.
                rvAdapter.setTitle4Line(true)
            }
            // When checkAllCompleted rejects it.first, this emission is dropped and the list keeps
            // its current state.
            if (clueViewModel.checkAllCompleted(it.first)) {
                rvAdapter.setNewData(it.second)
                if (it.second.isNullOrEmpty()) {
                    emptyView.onNoDataFail()
                } else {
                    emptyView.onNormal()
                }
            }
        }
        clueViewModel.requestResultData.observe(viewLifecycleOwner) {
            // The fallback runs only when both requests have finished and clues came back empty,
            // using the column ids carried in the same result.
            if (it.clueRequest && it.columnRequest && it.clueNoResult) {
                clueViewModel.searchClueRelationResult(it.columnIds)
            }
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        if (userVisibleHint) {
            // Columns are refreshed every time the page becomes visible, not only on the first
            // display.
            clueViewModel.refreshColumns()
        }
    }

    override fun doSearch(input: String) {
        // Old results are cleared first, so the empty view in loading state covers the list while
        // the new search runs.
        rvAdapter.setNewData(listOf())
        emptyView.showLoading()
        clueViewModel.search(input)
    }

    /**
     * Builds a FeedTargetBean from the target's tag, type and id plus the shown text; nothing
     * happens if IFeedService cannot be resolved.
     */
    private fun onKeywordClicked(key: String, model: ClueResultModel.TargetModel) {
        ARouter.getInstance().navigation(IFeedService::class.java)
            ?.onTargetClick(
                FeedTargetBean(
                    model.tag,
                    model.type,
                    model.targetId,
                    key
                )
            )
    }

    private fun jumpStockDetail(idx: Int, item: MultiItemEntity) {
        if (item is ClueResultModel) {
            // Each entry pairs its shown text with its target; a null list or an out-of-range
            // index does nothing.
            item.stockList?.getOrNull(idx)?.let {
                onKeywordClicked(it.first, it.second)
            }
        }
    }

    private fun jumpKeyword(idx: Int, item: MultiItemEntity) {
        if (item is ClueResultModel) {
            // Same as jumpStockDetail but reads keywordList.
            item.keywordList?.getOrNull(idx)?.let {
                onKeywordClicked(it.first, it.second)
            }
        }
    }
}
