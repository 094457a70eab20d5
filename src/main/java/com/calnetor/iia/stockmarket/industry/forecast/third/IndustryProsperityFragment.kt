/*
 * Shows an industry bubble chart and three category descriptions behind a purchase gate.
 * onViewCreated styles the static text and builds the chart controller. When the host activity is
 * a ViewModelStoreOwner, it also observes the view model's purchase flag and panel data. The
 * purchase flag switches between the pay page and the content, and panel data fills the
 * descriptions and the chart. onVisible asks the view model to start on every visible pass.
 */
package com.calnetor.iia.stockmarket.industry.forecast.third

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.calnetor.common_chart_v2.controller_calnetor.bubble.SimpleBubbleController
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.industry.common.bean.Desc
import com.github.mikephil.charting.charts.BubbleChart
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class IndustryProsperityFragment : BaseFragment() {

    /**
     * Created only when the host activity is a ViewModelStoreOwner. Otherwise it stays null, no
     * observers are attached, and the pay-page click and onVisible calls do nothing.
     */
    private var viewModel: IndustryProsperityViewModel? = null
    /**
     * Set by initChart before the observers are attached, so chart data that arrives later has a
     * controller to receive it.
     */
    private var chartController: SimpleBubbleController? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_industry_jing_qi_fragment
    }

    override fun onViewCreated(rootView: View?) {
        rootView?.let {
            // One shape instance serves as the background of both description containers.
            val radiusBg = ShapeUtils.createRectRadiusNoSkin(R.color.color_E6EEFA, 4)
            it.findViewById<View?>(R.id.ll_top_desc_container)?.background = radiusBg
            it.findViewById<View?>(R.id.ll_bottom_desc_container)?.background = radiusBg
            // The second argument is how many leading characters become bold at 14sp. Each text
            // must be at least that long, or setSpan throws.
            it.findViewById<TextView?>(R.id.tv_industry_bottom_desc_0)?.let { tv->  spanTextBoldAndSize(tv, 4)}
            it.findViewById<TextView?>(R.id.tv_industry_bottom_desc_1)?.let { tv->spanTextBoldAndSize(tv, 4) }
            it.findViewById<TextView?>(R.id.tv_industry_bottom_desc_2)?.let { tv->spanTextBoldAndSize(tv, 5) }
            it.findViewById<TextView?>(R.id.tv_industry_bottom_desc_3)?.let { tv->spanTextBoldAndSize(tv, 5) }
            initChart(it)
            it.findViewById<View>(R.id.fl_pay_page)?.setOnClickListener { v ->
                viewModel?.jumpSubscribe()
                ViewClickHookAop.trackViewOnClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        // The observers use the activity as their lifecycle owner, so they stay attached for the
        // activity's lifetime rather than the fragment view's.
        if (activity is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(this)[IndustryProsperityViewModel::class.java]
            viewModel?.data?.observe(activity!!, Observer { panelBean ->
                if (panelBean != null) {
                    // Descriptions refresh only when the list has at least three entries, matching
                    // the fixed indices 0 to 2 in refreshDesc. A shorter list leaves the previous
                    // text in place.
                    if (panelBean.descList?.isNotEmpty() == true && panelBean.descList?.size!! >= 3) {
                        refreshDesc(panelBean.descList!!)
                    }
                    if(panelBean.bubbleData!=null) {
                        chartController?.setData(panelBean.bubbleData!!)
                    }
                }
            })
            // When purchased, the scroll background is cleared, the pay page is hidden and the
            // content is shown, and data loads only if the fragment is visible now. Any other
            // value, including null, shows the pay page over a fixed background color.
            viewModel?.isPurchase?.observe(activity!!, Observer { isPurchase->
                if (isPurchase==true) {
                    rootView?.findViewById<View?>(R.id.common_scrollview)?.background = null
                    rootView?.findViewById<View?>(R.id.fl_pay_page)?.visibility = View.GONE
                    rootView?.findViewById<View?>(R.id.ll_industry_v2_container)?.visibility = View.VISIBLE
                    if (isUserVisible()) {
                        viewModel?.loadData()
                    }
                } else {
                    rootView?.findViewById<View?>(R.id.common_scrollview)?.setBackgroundColor(Color.parseColor("#224ed1"))
                    rootView?.findViewById<View?>(R.id.fl_pay_page)?.visibility = View.VISIBLE
                    rootView?.findViewById<View?>(R.id.ll_industry_v2_container)?.visibility = View.GONE
                }
            })
        }
    }

    private fun initChart(rootView: View) {
        val bubbleChartView = rootView.findViewById<BubbleChart?>(R.id.bubble_chart)
        chartController = object : SimpleBubbleController(bubbleChartView) {}
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        if(userVisibleHint) {
            viewModel?.start()
        }
    }

    private fun refreshDesc(descList: List<Desc>) {
        try {
            // Each label prefix, such as 值得关注行业：, is seven characters long, so boldLen 7 styles
            // the label and its colon and leaves the industry names regular. joinToString
            // separates names with a comma and space, and a null name list prints as null.
            mRootView.findViewById<TextView?>(R.id.tv_industry_desc_0)?.let {
                it.text = "值得关注行业：${descList[0].industryNames?.joinToString()}等行业"
                spanTextBoldAndSize(it, 7)
            }
            mRootView.findViewById<TextView?>(R.id.tv_industry_desc_1)?.let {
                it.text = "趋势延续行业：${descList[1].industryNames?.joinToString()}等行业"
                spanTextBoldAndSize(it, 7)
            }
            mRootView.findViewById<TextView?>(R.id.tv_industry_desc_2)?.let {
                it.text = "短期拥挤行业：${descList[2].industryNames?.joinToString()}等行业"
                spanTextBoldAndSize(it, 7)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun spanTextBoldAndSize(tv: TextView, boldLen: Int) {
        val spannable = SpannableString(tv.text ?: "")
        // Both spans cover characters 0 to boldLen-1, and the size 14 is in dp because the second
        // AbsoluteSizeSpan argument is true. For example, boldLen 4 styles only the first four
        // characters.
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, boldLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(AbsoluteSizeSpan(14, true), 0, boldLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = spannable
    }
}
