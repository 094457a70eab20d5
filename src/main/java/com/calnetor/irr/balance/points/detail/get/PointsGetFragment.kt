/*
 * Hosts the earned-points list. When its view is created, it gets a PointsGetViewModel scoped to
 * this fragment, wraps the root view in a PointsGetRvWrapper with preloading on, and sets the
 * empty-state text and image. Page 1 is requested only on the first visibility.
 */
package com.calnetor.irr.balance.points.detail.get

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.irr.balance.R

class PointsGetFragment:BaseFragment() {

    private lateinit var viewModel: PointsGetViewModel
    private var rvWrapper:PointsGetRvWrapper? = null
    override fun getContentLayoutRes(): Int {
        return R.layout.balance_fragment_points_get
    }

    override fun onViewCreated(rootView: View?) {
        // This must be set before the wrapper is built, because the wrapper takes the view model
        // as its data source.
        viewModel = ViewModelProvider(this).get(PointsGetViewModel::class.java)
        rootView?.let {
            rvWrapper = PointsGetRvWrapper(it.context,it,viewModel,true).apply {
                recyclerView?.tag = "balance_points_get_list"
            }
            (rvWrapper?.statusView as? StatusView)?.apply {
                setNoDataContent("暂无记录")
                setNoDataDrawable(ContextCompat.getDrawable(Utils.getContext(), R.drawable.balance_ic_no_data))
            }
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // The guard stops page 1 from being requested again each time the fragment becomes
        // visible.
        if (isFirstVisible) {
            viewModel.startRequest(1)
        }
    }

}
