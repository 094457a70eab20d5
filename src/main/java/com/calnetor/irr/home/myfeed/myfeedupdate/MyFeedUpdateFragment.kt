/*
 * Shows the purchased-content update list in a recycler wrapper that is driven by Presenter.
 * onViewCreated links the wrapper and the presenter both ways and sets up the empty state.
 * onVisible starts the first load on the first visible call and rechecks column follows on every
 * visible call. onDestroy passes the teardown on to the presenter.
 */
package com.calnetor.irr.home.myfeed.myfeedupdate

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.view.statusview.PayStatusView
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.MainRvWrapper
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class MyFeedUpdateFragment : BaseFragment() {
    var presenter: Presenter? = null
    public override fun getContentLayoutRes(): Int {
        return R.layout.home_my_feed_recyclerview_loadmore_status
    }

    override fun onViewCreated(rootView: View) {
        val context = context
        // Without an attached context nothing is built, so presenter stays null and the later
        // presenter?. calls do nothing.
        if (context == null) {
            return
        }

        val wrapper = MainRvWrapper(context, rootView)
        // The presenter gets this fragment's lifecycle transformer, which it composes into its
        // request streams.
        presenter = Presenter(context, wrapper, bindToLifecycle<Any>())
        wrapper.setPresenter(presenter)

        val statusView = rootView.findViewById<View>(R.id.common_status_view)
        // The empty state is set up only if the layout's status view is a PayStatusView. Its jump
        // button routes to the mall home and reports the click to both analytics trackers.
        if (statusView is PayStatusView) {
            statusView.setNoDataContent("暂无更新")
            statusView.onEmptyData(55f, "", "逛逛萝卜商城")
            statusView.setOnJumpClickListener { v ->
                ARouter.getInstance().build("/mall/home").navigation()
                ViewClickHookAop.trackViewOnClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    public override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        if (userVisibleHint) {
            if (isFirstVisible) {
                presenter?.start()
            }
            presenter?.checkColumnData()
        }
    }

    public override fun onDestroy() {
        presenter?.onDestroy()
        super.onDestroy()
    }

    companion object {
        fun instance(): MyFeedUpdateFragment {
            return MyFeedUpdateFragment()
        }
    }
}
