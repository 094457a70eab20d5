/*
 * Shows one tag's video feed as a pull-to-refresh list and coordinates inline playback with
 * GSYVideoManager. The TagBean comes from the arguments once and is then kept in saved state.
 * Views are bound in onViewCreated, and the view model and list wrapper are set up in
 * onActivityCreated. Loading starts the first time the page becomes visible. Bus registration
 * follows visibility, so only a visible page reacts to AppListRefreshEvent. Playback is paused,
 * resumed or released around onPause, onResume, onInvisible and onDestroyView, using the shared
 * position in Utils.mPos.
 */
package com.calnetor.iia.video.pages.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_view.widget.UpdateCountTextView
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.event.AppListRefreshEvent
import com.calnetor.iia.module_common.view.pulltorefresh.PullToLoadMoreRecyclerView
import com.calnetor.iia.module_common.view.pulltorefresh.PullToRefreshFrameLayout
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.iia.video.R
import com.calnetor.iia.video.net.bean.TagBean
import com.calnetor.iia.video.pages.video.view.VideoCardView
import com.calnetor.iia.video.utils.ScrollCalculatorHelper
import com.calnetor.iia.video.utils.Utils
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * 视频列表
 */
class VideoFragment : BaseFragment() {
    private var commonPullToRefresh: PullToRefreshFrameLayout? = null
    private var commonRecyclerview: PullToLoadMoreRecyclerView? = null
    private var commonStatusView: StatusView? = null
    private var tvUpdateTips: UpdateCountTextView?=null

    private var startPlayTime: Long = 0

    private var viewModel: HomeVideoViewModel? = null
    /**
     * The tag this page lists; its id is handed to the view model on first visibility.
     */
    private var mTab: TagBean? = null
    /**
     * Null if its constructor threw, in which case refresh, visibility forwarding and auto-refresh
     * are all skipped.
     */
    private var rvWrapper: VideoRvWrapper? = null
    private var scrollCalculatorHelper: ScrollCalculatorHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are cleared after reading, so a recreated fragment gets its tab back only from
        // the state saved in onSaveInstanceState.
        if (arguments != null && requireArguments().containsKey(KEY_TAB)) {
            mTab = requireArguments()[KEY_TAB] as? TagBean
            requireArguments().clear()
        }
        if (mTab == null) {
            mTab = savedInstanceState?.getSerializable(KEY_TAB) as? TagBean
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mTab?.let { outState.putSerializable(KEY_TAB, it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.video_fragment_video, container, false)
    }

    override fun onViewCreated(rootView: View) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        commonPullToRefresh = view.findViewById<PullToRefreshFrameLayout>(R.id.common_pull_to_refresh)
        commonRecyclerview = view.findViewById<PullToLoadMoreRecyclerView>(R.id.common_recyclerview)
        commonStatusView = view.findViewById<StatusView>(R.id.common_status_view)
        tvUpdateTips = view.findViewById<UpdateCountTextView>(R.id.tv_update_tips)
        initView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initLiveData()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    private fun findFeedBeanFromView(view: View?): FeedListBean.DataBean.ListBean? {
        // Walks up the parent chain from a view inside a card and returns the bean of the first
        // VideoCardView it meets; it returns null when it reaches the RecyclerView or runs out of
        // parents.
        if (view != null && view !is RecyclerView) {
            if (view is VideoCardView) {
                return view.mBean
            }
            return findFeedBeanFromView(view.parent as View?)
        }
        return null
    }

    private fun initView() {
        commonRecyclerview?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var firstVisibleItem = 0
            var lastVisibleItem = 0

            // Forwards scroll state changes to the helper.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollCalculatorHelper?.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // Passes the visible adapter range and its span, e.g. first 2 and last 4 give 2.
                scrollCalculatorHelper?.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem)
            }
        })
    }

    private fun initLiveData() {
        // Scoped to this page, so each tag page has its own HomeVideoViewModel, separate from the
        // one HomeVideoFragment gets from its context.
        viewModel = ViewModelProvider(this).get(HomeVideoViewModel::class.java)
        commonPullToRefresh?.let {
            try {
                // The wrapper builds the list inside the pull-to-refresh layout using this page's
                // view model.
                rvWrapper = VideoRvWrapper(requireContext(), it, viewModel!!, true)
            } catch (e: Exception) {
                rvWrapper = null
            }
            // Marks the list's RecyclerView with a fixed string tag.
            rvWrapper?.recyclerView?.tag = "home_video_recycler_view"
            // This observer is owned by the view lifecycle, so it ends with this view. listAutoRefresh
            // checks visibility before acting.
            viewModel!!.autoRefreshData.observe(viewLifecycleOwner, Observer {
                LogUtils.i("observe")
                listAutoRefresh()
            })
        }
        viewModel?.countUpdateTipsData?.observe(viewLifecycleOwner, Observer {
            // Shows the update count only for the pair whose first value is this exact string, and
            // only while the page is visible.
            if ("recommonend" == it.first && isUserVisible){
                tvUpdateTips?.setUpdateCountTxt(it.second)
            }
        })
    }

    override fun onVisible(isVisibleToUser: Boolean) {
        super.onVisible(isVisibleToUser)
        if (isVisibleToUser) {
            LogUtils.i("onVisible id=" + mTab?.id)
            rvWrapper?.onVisible()
            // Only the first visible pass sets the tab id, shows loading and starts the request
            // with 1; later passes only forward visibility and re-register.
            if (isFirstVisible) {
                viewModel?.setTabId(mTab?.id)
                viewModel?.loading()
                viewModel?.startRequest(1)
            }
            // Registered on each visible pass and unregistered in onInvisible, so bus events reach
            // only the page on screen.
            BusManager.getBus().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Utils.mPos holds an adapter position shared across pages; it resumes only if that
        // position maps to a VideoCardView laid out in this list.
        if (Utils.mPos != null) {
            val viewByPosition = commonRecyclerview?.layoutManager?.findViewByPosition(
                    Utils.mPos!!)
            if (viewByPosition is VideoCardView) {
                viewByPosition.resume()
            }
        }
    }

    override fun onInvisible() {
        LogUtils.i("onInvisible id=" + mTab?.id)
        rvWrapper?.onInvisible()
        // Pauses the card only while the player reports playing, and only when that position is a
        // card in this list.
        if (GSYVideoManager.instance().isPlaying && Utils.mPos != null) {
            val viewByPosition = commonRecyclerview?.layoutManager?.findViewByPosition(
                    Utils.mPos!!)
            if (viewByPosition is VideoCardView) {
                viewByPosition.pause()
            }
        }
        BusManager.getBus().unregister(this)
        // Ends any refresh still running so the page does not stay in the refreshing state while
        // hidden.
        rvWrapper?.pullToRefresh?.refreshComplete()
        super.onInvisible()
    }

    override fun onDestroyView() {
        // Releases the shared player before the views go away.
        GSYVideoManager.instance().releaseMediaPlayer()
        super.onDestroyView()
    }

    @Subscribe
    fun onListRefreshEvent(event: AppListRefreshEvent) {
        LogUtils.i("onListRefreshEvent")
        listAutoRefresh()
    }

    /**
     * Ends any current refresh, jumps to the top and then starts a new refresh, but only when the
     * wrapper exists and the page is visible.
     */
    private fun listAutoRefresh() {
        val wrapper = rvWrapper
        if (wrapper != null && isUserVisible) {
            LogUtils.i("listAutoRefresh")
            wrapper.pullToRefresh?.refreshComplete()
            wrapper.recyclerView?.layoutManager?.scrollToPosition(0)
            wrapper.pullToRefresh?.autoRefresh()
        }
    }

    companion object {
        private const val KEY_TAB = "key_tab"

        fun getInstance(tab: TagBean?): VideoFragment {
            val fragment = VideoFragment()
            // A null tab leaves the fragment without arguments, so mTab stays null unless saved
            // state supplies one.
            if (tab != null) {
                val bundle = Bundle()
                bundle.putSerializable(KEY_TAB, tab)
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
