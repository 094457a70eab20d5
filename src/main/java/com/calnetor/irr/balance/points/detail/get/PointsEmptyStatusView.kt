/*
 * Status view for the points list whose refresh button reads "earn points" and is shown again each
 * time the no-data state is entered.
 */
package com.calnetor.irr.balance.points.detail.get

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.calnetor.iia.module_common.view.statusview.StatusView

class PointsEmptyStatusView(ctx: Context, attrs: AttributeSet?) : StatusView(ctx, attrs) {

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        mTvBtnRefresh?.text = "赚取积分"
    }

    override fun onNoDataFail() {
        super.onNoDataFail()
        // This runs after super, so it wins over whatever visibility the base class set.
        mTvBtnRefresh?.visibility = View.VISIBLE
    }
}
