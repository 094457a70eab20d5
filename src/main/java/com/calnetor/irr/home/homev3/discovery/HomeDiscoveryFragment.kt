/*
 * Hosts the discovery page layout, hands its view to a LeftNavBarWrapper and passes the visible
 * signal on to it.
 */
package com.calnetor.irr.home.homev3.discovery

import android.view.View
import com.calnetor.common_view.base.BaseFragment
import com.calnetor.irr.home.R

class HomeDiscoveryFragment : BaseFragment() {

    private var leftNavBarWrapper: LeftNavBarWrapper? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.home_discovery_fragment
    }

    override fun onViewCreated(view: View?) {
        if (view == null) return

        // The wrapper is created only when an activity is attached at view creation; otherwise,
        // later visibility calls skip it.
        activity?.let { context ->
            leftNavBarWrapper =
                LeftNavBarWrapper(context, view)
        }

    }

    override fun onVisible(isVisible: Boolean) {
        if (isVisible) {
            leftNavBarWrapper?.onVisible()
        }
    }

    override fun onInvisible() {
    }

}
