/*
 * A fragment that shows industry content with pull-to-refresh. A pull and the first time the
 * fragment becomes visible both call requestPageData on an IndustryViewModel tied to the host.
 * Each emission of viewpointResource ends the refresh animation.
 */
package com.calnetor.iia_indic.data.discovery.industry

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.view.pulltorefresh.PullToRefreshFrameLayout
import com.calnetor.iia_indic.R
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout

class IndustryChildFragment : BaseFragment() {

    /**
     * Stays null until onViewCreated finds a context that is a ViewModelStoreOwner; until then,
     * pulls and onVisible request nothing.
     */
    private var viewModel: IndustryViewModel? = null

    private var refreshLayout: PullToRefreshFrameLayout? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.indic_industry_fragment_layout
    }

    override fun onViewCreated(rootView: View?) {
        refreshLayout = rootView?.findViewById(R.id.refreshLayout)
        refreshLayout?.setPtrHandler(object : PtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                viewModel?.requestPageData()
            }
        })
        val context = this.context
        // The null check keeps a recreated view from adding a second observer. The observer is
        // tied to this fragment, which outlives its view.
        if (viewModel == null && context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context).get(IndustryViewModel::class.java)
            if (context is LifecycleOwner) {
                viewModel?.viewpointResource?.observe(this) {
                    // Ends the refresh on any emission, with no check of what it holds.
                    refreshLayout?.refreshComplete()
                }
            }
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Only the first visible call loads data; later loads come from pulling, and if viewModel
        // is still null here, nothing is requested.
        if (userVisibleHint && isFirstVisible()) {
            viewModel?.requestPageData()
        }
    }

}
