/*
 * Shows the recommendation feed inside a fragment. It takes a HomeRecommendFeedViewModel scoped to
 * the host activity and passes the list view to RvWrapper. Refresh requests arrive from two
 * places, the view model's autoRefreshData and AppListRefreshEvent on the bus, and both go through
 * listAutoRefresh. The bus subscription exists only between onVisible and onInvisible, so bus
 * events are handled only while the page is shown.
 */
package com.calnetor.irr.home.homev3.clue.recommend

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_view.widget.UpdateCountTextView
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.event.AppListRefreshEvent
import com.calnetor.irr.home.R
import com.calnetor.irr.home.utils.HomeTrackUtils
import kotlin.Pair

class HomeRecommendFragment : BaseFragment() {
    private var viewModel: HomeRecommendFeedViewModel? = null
    var rvWrapper: RvWrapper? = null
    private var countUpdateTips: UpdateCountTextView? = null
    override fun getContentLayoutRes(): Int {
        return R.layout.news_normal_list_fargment
    }

    override fun onViewCreated(rootView: View) {
        if (activity != null) {
            try {
                countUpdateTips = rootView.findViewById(R.id.tv_update_tips)
                // Scoping to the activity rather than the fragment lets anything else using the
                // same activity as owner get this same view model instance.
                viewModel = ViewModelProvider(activity!!).get(
                    HomeRecommendFeedViewModel::class.java
                )
                if (viewModel != null) {
                    // The last argument turns on holder preloading in RvWrapper's init.
                    rvWrapper = RvWrapper(activity!!, rootView, viewModel!!, true)
                    // Both observers follow this fragment's view lifecycle.
                    viewModel?.autoRefreshData?.observe(viewLifecycleOwner, object : Observer<Boolean> {
                        override fun onChanged(t: Boolean) {
                            listAutoRefresh()
                        }
                    })
                    viewModel?.countUpdateTipsData?.observe(
                        viewLifecycleOwner, object : Observer<Pair<String, String>> {
                            override fun onChanged(t: Pair<String, String>) {
                                // A tip is shown only when its first value equals "recommonend"
                                // and the page is user-visible; every other pair is dropped
                                // without effect.
                                if ("recommonend" == t.first && isUserVisible ) {
                                    countUpdateTips?.setUpdateCountTxt(t.second)
                                }
                            }

                        })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        // Paired with the unregister in onInvisible, so the subscription never outlives a visible
        // period.
        BusManager.getBus().register(this)
        if (isFirstVisible) {
            // Tracking runs only on the first visible pass, using whatever list data the view
            // model holds at that moment, which may still be null.
            viewModel?.onVisible()
            HomeTrackUtils.checkTrackFeedCard(
                rvWrapper?.recyclerView,
                viewModel?.listData?.value,
                false
            )
        }
    }

    override fun onInvisible() {
        BusManager.getBus().unregister(this)
        // Stops any pull-to-refresh still running, so its header does not stay open when the user
        // returns.
        rvWrapper?.pullToRefresh?.refreshComplete()
        super.onInvisible()
    }

    @Subscribe
    fun onListRefreshEvent(event: AppListRefreshEvent) {
        listAutoRefresh()
    }

    private fun listAutoRefresh() {
        // A refresh is skipped when the list is not set up or the page is hidden, so no background
        // reloads happen.
        if (rvWrapper == null || !isUserVisible ) {
            return
        }
        // The order matters: end any running refresh, jump to the top, then start a new refresh,
        // so the refresh header appears above the first item.
        rvWrapper?.pullToRefresh?.refreshComplete()
        rvWrapper?.recyclerView?.layoutManager?.scrollToPosition(0)
        rvWrapper?.pullToRefresh?.autoRefresh()
    }
}
