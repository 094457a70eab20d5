/*
 * Shows the follow tab of the home feed. On view creation it picks one of two list wrappers from a
 * remote conformance flag, binds it to a HomeFollowViewModel and observes the model's auto-refresh
 * and count-tip data. Visibility callbacks pass through to the wrapper and the model and run card
 * exposure tracking. Bus events for login, logout, column changes and list refresh either reset
 * the model or scroll to the top and refresh. The bus registration made in onViewCreated is undone
 * in onDestroy.
 */
package com.calnetor.irr.home.main.clue.follow

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_cloud.user.event.LogoutEvent
import com.calnetor.common_view.widget.UpdateCountTextView
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.wrapper.BaseCardRvWrapper
import com.calnetor.iia.module_common.event.AppListRefreshEvent
import com.calnetor.iia.module_common.view.scrollview.ChildScrollController
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.R
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.calnetor.irr.rrp_api.conformance.IConformanceService
import com.calnetor.irr.rrp_api.feed.event.ColumnChangedEvent

/**
 *  首页-线索-关注
 */
class HomeFollowFragment : BaseFragment(), ChildScrollController {
    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle to be set up.
         */
        fun newInstance(): HomeFollowFragment {
            return HomeFollowFragment()
        }
    }

    /**
     * These three fields stay null until onViewCreated fills them, and stay null if it returns
     * early, so every later use goes through a safe call or a null check.
     */
    private var viewModel: HomeFollowViewModel? = null
    private var rvWrapper: BaseCardRvWrapper<FeedListBean.DataBean.ListBean>? = null
    private var countUpdateTips: UpdateCountTextView? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.home_main_follow_fragment_layout
    }

    override fun onViewCreated(rootView: View?) {
        // Registration comes before the early return below, so bus handlers can run while
        // viewModel and rvWrapper are still null; they only touch them through safe calls.
        BusManager.getBus().register(this)

        if (context == null || rootView == null) {
            return
        }
        countUpdateTips = rootView.findViewById(R.id.tv_update_tips)

        // The model is scoped to the fragment itself, not to its view, so it outlives view
        // recreation.
        viewModel = ViewModelProvider(this).get(HomeFollowViewModel::class.java)
        val conformanceService =
            ARouter.getInstance().navigation(IConformanceService::class.java)
        // If the service lookup returns null, the comparison yields null rather than true and the
        // plain RvWrapper is used. Either wrapper shows its loading state at once.
        rvWrapper = if (conformanceService
                ?.getConformanceConfigByKey("home_recommend_v6", false) == true
        ) {
            RvWrapperV6(requireContext(), rootView, viewModel!!).apply { showLoading() }

        } else {
            RvWrapper(requireContext(), rootView, viewModel!!).apply {
                showLoading()
            }
        }

        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel!!.autoRefreshData.observe(viewLifecycleOwner) {
            listAutoRefresh()
        }

        viewModel!!.countUpdateTipsData.observe(viewLifecycleOwner) {
            // The pair's first value names a tab and its second is the tip text. Only "follow"
            // updates are shown, and only while the tab is visible to the user.
            if ("follow" == it.first && isUserVisible()) {
                countUpdateTips?.setUpdateCountTxt(it.second)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        BusManager.getBus().unregister(this)
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // The hint goes to the wrapper even when false; RvWrapper.visible ignores false, and
        // hiding happens in onInvisible.
        rvWrapper?.visible(userVisibleHint)
        if (userVisibleHint) {
            viewModel?.onVisible()
            // Runs exposure tracking for the cards already on screen when the tab becomes visible,
            // the same check the list runs when scrolling stops.
            HomeTrackUtils.checkTrackFeedCard(
                rvWrapper?.recyclerView,
                viewModel?.listData?.value,
                true
            )
        }
    }

    override fun onInvisible() {
        // Closes any running pull-to-refresh before the cards are hidden, so no refresh indicator
        // is left running on a hidden tab.
        rvWrapper?.pullToRefresh?.refreshComplete()
        rvWrapper?.invisible()
        super.onInvisible()
    }

    @Subscribe
    fun onLogin(e: LoginEvent) {
        viewModel?.reset()
    }

    @Subscribe
    fun onLogout(e: LogoutEvent) {
        viewModel?.reset()
    }

    @Subscribe
    fun onFollowChanged(e: ColumnChangedEvent) {
        // A column change only resets the list while the tab is hidden; a visible list keeps its
        // current cards.
        if (!isUserVisible()) {
            viewModel?.reset()
        }
    }

    @Subscribe
    fun onListRefreshEvent(e: AppListRefreshEvent) {
        listAutoRefresh()
    }

    private fun listAutoRefresh() {
        // Does nothing before the wrapper exists or while the tab is hidden.
        if (rvWrapper == null || !isUserVisible()) {
            return
        }
        // Any running refresh is closed first, then the list scrolls to the first item, then a new
        // refresh starts from the top.
        rvWrapper!!.pullToRefresh?.refreshComplete()
        rvWrapper!!.recyclerView?.layoutManager?.scrollToPosition(0)
        rvWrapper!!.pullToRefresh?.autoRefresh()
    }


    override fun enableChildScroll(enable: Boolean) {
        // The parent scroll container uses this to turn pull-to-refresh on or off.
        rvWrapper?.setCanRefresh(enable)
    }

}
