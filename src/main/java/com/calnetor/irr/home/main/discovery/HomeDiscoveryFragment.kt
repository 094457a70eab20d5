/*
 * Hosts the discovery page. Once the view exists and an activity is attached, it builds a
 * LeftNavBarWrapper from both and passes visible transitions on to that wrapper.
 */
package com.calnetor.irr.home.main.discovery

import android.view.View
import com.calnetor.common_view.base.BaseFragment
import com.calnetor.irr.home.R

/**
 * 发现
 */
class HomeDiscoveryFragment : BaseFragment() {

    private var leftNavBarWrapper: LeftNavBarWrapper? = null

    override fun getContentLayoutRes() = R.layout.home_discovery_fragment

    override fun onViewCreated(rootView: View?) {
        rootView?.let {
            activity?.let { context->
                leftNavBarWrapper = LeftNavBarWrapper(context, it)
            }
        }
    }

    /**
     * Only visible transitions are forwarded; onInvisible does nothing.
     */
    override fun onVisible(userVisibleHint: Boolean) {
        if (userVisibleHint) {
            leftNavBarWrapper?.onVisible()
        }
    }

    override fun onInvisible() {
    }
}
