/*
 * Shows a feed list by linking a view model to an RvWrapper, which holds the recycler and
 * pull-to-refresh views, and reacts to app-wide bus events. onViewCreated registers with the bus,
 * builds the view model and wrapper, and observes two LiveData streams; onDestroy unregisters.
 * Login and logout reset the view model, and column changes reset it only while the page is
 * hidden. Refresh events and the view model's auto-refresh signal scroll to the top and start a
 * pull-to-refresh, but only while the page is visible to the user.
 */
package com.calnetor.irr.home.homev3.clue.follow

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_cloud.user.event.LogoutEvent
import com.calnetor.common_view.widget.UpdateCountTextView
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.event.AppListRefreshEvent
import com.calnetor.irr.home.R
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.calnetor.irr.rrp_api.feed.event.ColumnChangedEvent

class HomeFollowFragment : BaseFragment() {
    private var viewModel: HomeFollowViewModel? = null

    var rvWrapper: RvWrapper? = null

    private var countUpdateTips: UpdateCountTextView? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.news_normal_list_fargment
    }

    override fun onViewCreated(rootView: View?) {
        // Registration comes before the null check, so the bus subscription exists even when the
        // view is not built; onDestroy removes it.
        BusManager.getBus().register(this)

        if (context == null || rootView == null) {
            return
        }

        countUpdateTips = rootView.findViewById(R.id.tv_update_tips)

        viewModel = ViewModelProvider(this).get(HomeFollowViewModel::class.java)
        rvWrapper = RvWrapper(context!!, rootView, viewModel!!)

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel!!.autoRefreshData.observe(viewLifecycleOwner, {
            listAutoRefresh()
        })

        viewModel!!.countUpdateTipsData.observe(viewLifecycleOwner, {
            // Only pairs tagged "follow" update the tips, and only while visible; pairs with any
            // other tag are ignored.
            if ("follow" == it.first && isUserVisible) {
                countUpdateTips?.setUpdateCountTxt(it.second)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        BusManager.getBus().unregister(this)
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        rvWrapper?.onVisible(userVisibleHint)
        if (userVisibleHint) {
            viewModel?.onVisible()
            val recyclerView = rvWrapper?.recyclerView
            val listData = viewModel?.listData?.value
            // When the page becomes visible, tracking is checked for the cards the recycler
            // currently shows.
            HomeTrackUtils.checkTrackFeedCard(recyclerView, listData, true)
        }
    }

    override fun onInvisible() {
        // Any refresh still in progress is finished before the page hides.
        rvWrapper?.pullToRefresh?.refreshComplete()
        rvWrapper?.onInvisible()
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
        // A column change while the page is visible leaves the current list as it is; the reset
        // only happens while the page is hidden.
        if (!isUserVisible) {
            viewModel?.reset()
        }
    }

    @Subscribe
    fun onListRefreshEvent(e: AppListRefreshEvent) {
        listAutoRefresh()
    }

    private fun listAutoRefresh() {
        if (null != rvWrapper && isUserVisible) {
            // Any running refresh is finished first, then the list scrolls to position 0, so the
            // new auto refresh starts from the top.
            rvWrapper!!.pullToRefresh?.refreshComplete()
            rvWrapper!!.recyclerView?.layoutManager?.scrollToPosition(0)
            rvWrapper!!.pullToRefresh?.autoRefresh()
        }
    }

    companion object {
        fun newInstance(): HomeFollowFragment {
            return HomeFollowFragment()
        }
    }
}
