/*
 * A compound view that inflates a products layout into itself and turns its four product entries
 * into navigation shortcuts. All four constructors end in init, so the binding and click listeners
 * exist whether the view is built in code or from XML. A click on any entry routes through ARouter
 * to a fixed path, and only the fourth entry adds a "type" extra; afterwards the click is reported
 * to two analytics trackers.
 */
package com.calnetor.irr.balance.blindbox.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.balance.databinding.BalanceProductsLayoutBinding
import com.calnetor.irr.balance_api.EMallToolKit
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ProductCard : ConstraintLayout {

    /**
     * Assigned once in init; every later access uses ?. so it would simply do nothing if inflation
     * had not run.
     */
    private var mBinding: BalanceProductsLayoutBinding? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        // attachToRoot is true, so the layout's views become direct children of this
        // ConstraintLayout rather than a separate root.
        mBinding = BalanceProductsLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        mBinding?.tvProduct1?.setOnClickListener { view ->
            ARouter.getInstance().build("/rotation/industry/main").navigation()
            // Both trackers receive the clicked view only after navigation has been requested, in
            // the same order for every entry.
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        mBinding?.tvProduct2?.setOnClickListener { view ->
            ARouter.getInstance().build("/robotforecast/clue/main").navigation()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        mBinding?.tvProduct3?.setOnClickListener { view ->
            ARouter.getInstance().build("/robotforecast/main").navigation()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // This is the only entry that passes an extra: the name of EMallToolKit.INDEX_FORESIGHT
        // under the key "type".
        mBinding?.tvProduct4?.setOnClickListener { view ->
            ARouter.getInstance().build("/mall/goods/detail/tools")
                .withString("type", EMallToolKit.INDEX_FORESIGHT.name)
                .navigation()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

    }

}
