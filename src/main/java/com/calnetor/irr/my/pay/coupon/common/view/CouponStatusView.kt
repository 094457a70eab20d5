/*
 * Adapts the shared StatusView for coupon screens. It supplies its own content layout, paints the
 * created view with the W1 color and replaces the no-data text after the base class runs.
 */
package com.calnetor.irr.my.pay.coupon.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.irr.my.R

class CouponStatusView : StatusView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes)
    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributes,
        defStyleAttr
    )

    override fun onViewCreated(view: View?) {
        // Base setup runs first; a null view is then skipped rather than colored.
        super.onViewCreated(view)
        view?.setBackgroundColor(
            ContextCompat.getColor(context, R.color.color_W1)
        )
    }

    override fun getContentLayoutRes(): Int = R.layout.my_coupon_status_view

    @SuppressLint("SetTextI18n")
    override fun onNoDataFail() {
        // The text is set after the base call so that it replaces whatever the base wrote; if
        // mTvContent is null, nothing changes.
        super.onNoDataFail()
        mTvContent?.text = "假如有一张优惠券在眼前\n一定要好好珍惜哦"
    }
}
