/*
 * Shows the list of points-use records. When the view is created, the fragment gets a
 * PointsUseViewModel scoped to itself and builds a PointsUseRvWrapper with preloading turned on.
 * It also sets the empty-state text and image. Data is requested only on first visibility.
 */
package com.calnetor.irr.balance.points.detail.use

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.irr.balance.R

class PointsUseFragment : BaseFragment() {

    private var rvWrapper: PointsUseRvWrapper? = null
    /**
     * Assigned in onViewCreated, and onVisible relies on that having already happened.
     */
    private lateinit var viewModel: PointsUseViewModel

    override fun getContentLayoutRes(): Int {
        return R.layout.balance_merge_recycler_view_refresh
    }

    override fun onViewCreated(rootView: View?) {
        viewModel = ViewModelProvider(this).get(PointsUseViewModel::class.java)
        rootView?.let {
            rvWrapper = PointsUseRvWrapper(
                it.context,
                it,
                viewModel,
                true
            ).apply {
                recyclerView?.tag = "balance_points_use_list"
            }
            // The apply block also runs when the wrapper is null; the is-check inside handles that
            // case.
            rvWrapper?.statusView.apply {
                if (this is StatusView) {
                    setNoDataContent("暂无记录")
                    setNoDataDrawable(ContextCompat.getDrawable(Utils.getContext(), R.drawable.balance_ic_no_data))
                }
            }
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Page 1 is requested only once, so a later return to visibility does not reload the list.
        if (isFirstVisible()) {
            viewModel.startRequest(1)
        }
    }
}
