/*
 * Renders one row of a similar-K-line list: the entry's name, latest rise and ten-day future rise,
 * each in its own coloured text view. All three constructors inflate the same layout and register
 * the same tap handler, so the view behaves the same whether built in code or from XML. Only
 * `setData` fills the row, and the tap handler reads whatever bean it stored last. A tap opens the
 * stock detail route with that bean's ticker and is reported to two analytics trackers.
 */
package com.calnetor.iia.paper.evening.main.zonghe.similarkline.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.main.zonghe.similarkline.SimilarKLineCellBean
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.io.Serializable

class SimilarKLineItemView : LinearLayout {

    private var tv0: TextView? = null
    private var tv1: TextView? = null
    private var tv2: TextView? = null

    /**
     * Stays null until `setData` runs. A tap before that skips navigation and is only reported to
     * analytics.
     */
    private var data: SimilarKLineCellBean? = null

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.paper_evening_3_value_item_2, this).let {
            tv0 = it.findViewById(R.id.tv_value_0)
            tv1 = it.findViewById(R.id.tv_value_1)
            tv2 = it.findViewById(R.id.tv_value_2)
        }
        // The bean is read when the tap happens, not when the handler is registered, so later
        // `setData` calls change where the row navigates.
        RxJavaUtils.viewClick(this) { view ->
            data?.let {
                ARouter.getInstance().build("/stock/detail")
                    .withSerializable("ticker", it.ticker as Serializable?)
                    .navigation()
            }
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.paper_evening_3_value_item_2, this).let {
            tv0 = it.findViewById(R.id.tv_value_0)
            tv1 = it.findViewById(R.id.tv_value_1)
            tv2 = it.findViewById(R.id.tv_value_2)
        }
        RxJavaUtils.viewClick(this) { view ->
            data?.let {
                ARouter.getInstance().build("/stock/detail")
                    .withSerializable("ticker", it.ticker as Serializable?)
                    .navigation()
            }
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.paper_evening_3_value_item_2, this).let {
            tv0 = it.findViewById(R.id.tv_value_0)
            tv1 = it.findViewById(R.id.tv_value_1)
            tv2 = it.findViewById(R.id.tv_value_2)
        }
        RxJavaUtils.viewClick(this) { view ->
            data?.let {
                ARouter.getInstance().build("/stock/detail")
                    .withSerializable("ticker", it.ticker as Serializable?)
                    .navigation()
            }
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * A null rise gives null text through `?.toString()`, which leaves that cell empty, but its
     * colour is still applied.
     */
    fun setData(data: SimilarKLineCellBean) {
        this.data = data
        tv0?.let {
            it.text = data.name
            // The name colour is a fixed resource, while the two rise cells take their colours
            // from the bean.
            it.setTextColor(ContextCompat.getColor(context, R.color.color_B13))
        }
        tv1?.let {
            it.text = data.latestRise?.toString()
            // `latestRiseColor` and `future10RiseColor` go through `ContextCompat.getColor`, so
            // they must be colour resource ids, not ARGB values.
            it.setTextColor(ContextCompat.getColor(context, data.latestRiseColor))
        }
        tv2?.let {
            it.text = data.future10Rise?.toString()
            it.setTextColor(ContextCompat.getColor(context, data.future10RiseColor))
        }
    }


}
