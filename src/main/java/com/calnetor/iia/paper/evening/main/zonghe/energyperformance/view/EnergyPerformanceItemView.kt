/*
 * A row view that shows four text values from an EnergyPerformanceCellBean and opens the stock
 * detail route for that bean's ticker when tapped. Each constructor inflates the same four-value
 * layout into this LinearLayout, looks up the four TextViews and registers one click handler
 * through RxJavaUtils.viewClick. setData stores the bean and fills the texts. The click handler
 * reads the stored bean only when a click happens, so navigation needs setData to have run first.
 * Without a bean, a click only reaches the two analytics trackers.
 */
package com.calnetor.iia.paper.evening.main.zonghe.energyperformance.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.main.zonghe.energyperformance.EnergyPerformanceCellBean
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class EnergyPerformanceItemView : LinearLayout {

    /**
     * The four text fields stay nullable, and setData writes to them with safe calls.
     */
    private var tv0: TextView? = null
    private var tv1: TextView? = null
    private var tv2: TextView? = null
    private var tv3: TextView? = null

    /**
     * Stays null until setData runs. The click handler reads it at click time, so the most
     * recently bound bean's ticker is the one sent.
     */
    private var data: EnergyPerformanceCellBean? = null

    constructor(context: Context) : super(context) {
        // With this as the root, inflate attaches the layout's children to this view and returns
        // this view, so the lookups search this row.
        val view = View.inflate(context, R.layout.paper_evening_4_value_item_2, this)
        tv0 = view.findViewById(R.id.tv_value_0)
        tv1 = view.findViewById(R.id.tv_value_1)
        tv2 = view.findViewById(R.id.tv_value_2)
        tv3 = view.findViewById(R.id.tv_value_3)
        // Each click records analytics. It routes to the detail screen only when a bean has been
        // bound.
        RxJavaUtils.viewClick(this) { clickedView ->
            data?.let {
                ARouter.getInstance()
                    .build("/stock/detail")
                    .withSerializable("ticker", it.ticker)
                    .navigation()
            }
            // Both trackers run after the navigation attempt, whether or not a bean was present.
            ViewClickHookAop.trackViewOnClick(clickedView)
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }
    }

    /**
     * Repeats the inflation and click wiring of the single-argument constructor for inflation from
     * XML attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val view = View.inflate(context, R.layout.paper_evening_4_value_item_2, this)
        tv0 = view.findViewById(R.id.tv_value_0)
        tv1 = view.findViewById(R.id.tv_value_1)
        tv2 = view.findViewById(R.id.tv_value_2)
        tv3 = view.findViewById(R.id.tv_value_3)
        RxJavaUtils.viewClick(this) { clickedView ->
            data?.let {
                ARouter.getInstance()
                    .build("/stock/detail")
                    .withSerializable("ticker", it.ticker)
                    .navigation()
            }
            ViewClickHookAop.trackViewOnClick(clickedView)
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }
    }

    /**
     * Repeats the same setup for callers that also pass a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = View.inflate(context, R.layout.paper_evening_4_value_item_2, this)
        tv0 = view.findViewById(R.id.tv_value_0)
        tv1 = view.findViewById(R.id.tv_value_1)
        tv2 = view.findViewById(R.id.tv_value_2)
        tv3 = view.findViewById(R.id.tv_value_3)
        RxJavaUtils.viewClick(this) { clickedView ->
            data?.let {
                ARouter.getInstance()
                    .build("/stock/detail")
                    .withSerializable("ticker", it.ticker)
                    .navigation()
            }
            ViewClickHookAop.trackViewOnClick(clickedView)
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }
    }

    /**
     * Texts map in order: tv0 to name, tv1 to relation, tv2 to latestRise, tv3 to last10Rise.
     * Calling this again rebinds both the texts and the click target.
     */
    fun setData(data: EnergyPerformanceCellBean) {
        this.data = data
        tv0?.text = data.name
        tv1?.text = data.relation
        tv2?.text = data.latestRise
        tv3?.text = data.last10Rise
    }

}
