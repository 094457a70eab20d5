/*
 * Shows a card about northbound holdings: an HTML comment block, up to three broker rows, and two
 * stacked line charts that share touch handling. The init block inflates the layout, sets up the
 * legends, then sets up the charts. If the context is a ViewModelStoreOwner, the view also gets
 * the shared DiagnosePointCardViewModel and casts the context to LifecycleOwner. It then observes
 * the view model's northData and the auth live data from IStockDiagnoseService. Each northData
 * emission updates the text rows first and then the charts. show() makes the card visible and asks
 * the view model for data, while hide() only hides it.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.point

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.controller_calnetor.commonline.LightLineChartController
import com.calnetor.common_chart_v2.wrapper.CombinedTouchWrapper
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.DiagnoseNorthBean
import com.calnetor.iia.stockmarket.databinding.StockmarketDiagnosePointNorthBinding
import com.calnetor.iia.stockmarket.utils.MarketViewUtils
import com.calnetor.irr.rrp_api.selfstock.diagnose.IStockDiagnoseService
import com.github.mikephil.charting.data.CombinedData

import kotlin.LazyThreadSafetyMode

class NorthView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var topChartController: LightLineChartController? = null
    private var bottomChartController: LightLineChartController? = null
    private var binding: StockmarketDiagnosePointNorthBinding? = null
    private var viewModel: DiagnosePointCardViewModel? = null

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first access has to happen on one
     * thread; here that first access is in the init block.
     */
    private val diagnoseService by lazy(LazyThreadSafetyMode.NONE) {
        ARouter.getInstance().navigation(IStockDiagnoseService::class.java)
    }
    /**
     * Declared above init so the delegate already exists when initLegend reads it through
     * getLegendBarDrawable.
     */
    private val dp6 by lazy {
        ScreenUtils.dp2px(6f)
    }

    /**
     * initLegend must run before initChart, because initChart reads chart views from the binding
     * that initLegend creates.
     */
    init {
        initLegend()
        initChart()

        // For any other context, viewModel stays null, so show() requests nothing and no data ever
        // arrives.
        if (context is ViewModelStoreOwner) {
            viewModel =
                ViewModelProvider(context as ViewModelStoreOwner).get(DiagnosePointCardViewModel::class.java)

            // A null emission still runs both refreshes: the rows are cleared, both containers are
            // hidden and the chart status view is shown.
            viewModel?.northData?.observe(context as LifecycleOwner) {
                refreshTopAndBottom(it)
                refreshChart(it?.chartData)
            }

            diagnoseService.getAuthLiveData().observe(context as LifecycleOwner) {
                // A null auth emission is ignored, which leaves the earlier auth flag and legend
                // visibility in place.
                if (it != null) {
                    // This is true only when hasAuth is exactly true and the user is logged in, so
                    // a null hasAuth counts as false.
                    val needAuth = it.hasAuth == true && User.isLogin()
                    viewModel?.setUserAuth(needAuth)
                    binding?.tvLegend2?.visibility = if (needAuth) VISIBLE else GONE
                }
            }
        }
    }

    private fun initLegend() {
        // Passing true attaches the inflated root to this FrameLayout, so no separate addView call
        // is needed.
        binding = StockmarketDiagnosePointNorthBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        binding?.tvLegend0?.setCompoundDrawables(getLegendBarDrawable(R.color.color_F5A623), null, null, null)
        binding?.tvLegend1?.setCompoundDrawables(getLegendBarDrawable(R.color.color_R7), null, null, null)
        binding?.tvLegend2?.setCompoundDrawables(getLegendBarDrawable(R.color.color_9E00FF), null, null, null)
        // This legend gets a 6dp by 6dp square, while the other three use the default bar of 6dp
        // by 6dp/3.
        binding?.tvLegend3?.setCompoundDrawables(getLegendBarDrawable(R.color.color_B13, dp6, dp6), null, null, null)
    }

    private fun initChart() {
        topChartController = object : LightLineChartController(binding?.northChart0) {}
        bottomChartController = object : LightLineChartController(binding?.northChart1) {}
        // Setting the second argument to true forces exactly that many labels: three on both top
        // axes, and two on the bottom left axis with the bottom right axis turned off.
        binding?.northChart0?.getAxisLeft(0)?.setLabelCount(3, true)
        binding?.northChart0?.getAxisRight(0)?.setLabelCount(3, true)
        binding?.northChart1?.getAxisLeft(0)?.setLabelCount(2, true)
        binding?.northChart1?.getAxisRight(0)?.isEnabled = false
        // Only the bottom chart gets highlighting turned on.
        bottomChartController?.openHighlight()


        // Both charts are registered with one CombinedTouchWrapper so their touch handling is
        // combined.
        val wrapper = CombinedTouchWrapper()
        wrapper.addChart(binding?.northChart0)
        wrapper.addChart(binding?.northChart1)
    }

    private fun refreshChart(chartPair: Pair<CombinedData, CombinedData>?) {
        // The status view appears whenever the top data is missing, including when the whole pair
        // is null, and the bottom data is still passed on as-is.
        if (chartPair?.first != null) {
            binding?.chartStatusView?.visibility = View.GONE
        } else {
            binding?.chartStatusView?.visibility = View.VISIBLE
        }
        topChartController?.setDataWithAnimateY(chartPair?.first)
        bottomChartController?.setDataWithAnimateY(chartPair?.second)
    }

    private fun refreshTopAndBottom(diagnoseNorthBean: DiagnoseNorthBean?) {
        binding?.run {
            // A null bean makes this check true, so the comment block is hidden.
            if (diagnoseNorthBean?.comment.isNullOrEmpty()) {
                clFinanceContainer.visibility = View.GONE
            } else {
                clFinanceContainer.visibility = View.VISIBLE
                tvFinanceDesc.text = Html.fromHtml(diagnoseNorthBean?.comment ?: "")
                tvFinanceDesc.setTextColor(ContextCompat.getColor(context, R.color.color_H20))
            }
            if (diagnoseNorthBean?.hkHoldList.isNullOrEmpty()) {
                llBrokerTopContianer.visibility = View.GONE
            } else {
                llBrokerTopContianer.visibility = View.VISIBLE
            }

            // getOrNull keeps short lists from failing; with one holder, rows 1 and 2 are cleared
            // and only row 0 is filled.
            val hkHold0 = diagnoseNorthBean?.hkHoldList?.getOrNull(0)
            val hkHold1 = diagnoseNorthBean?.hkHoldList?.getOrNull(1)
            val hkHold2 = diagnoseNorthBean?.hkHoldList?.getOrNull(2)

            if (hkHold0 != null) {
                tvBrokerName0.text = hkHold0.orgName
                refreshTvValue(tvBrokerValue0, hkHold0)
                refreshTvRate(tvBrokerRate0, hkHold0)
            } else {
                clearBrokerRow(tvBrokerName0, tvBrokerValue0, tvBrokerRate0)
            }
            if (hkHold1 != null) {
                tvBrokerName1.text = hkHold1.orgName
                refreshTvValue(tvBrokerValue1, hkHold1)
                refreshTvRate(tvBrokerRate1, hkHold1)
            } else {
                clearBrokerRow(tvBrokerName1, tvBrokerValue1, tvBrokerRate1)
            }
            if (hkHold2 != null) {
                tvBrokerName2.text = hkHold2.orgName
                refreshTvValue(tvBrokerValue2, hkHold2)
                refreshTvRate(tvBrokerRate2, hkHold2)
            } else {
                clearBrokerRow(tvBrokerName2, tvBrokerValue2, tvBrokerRate2)
            }
        }
    }

    /**
     * This also removes the arrow drawable, so a row that is now empty does not keep an arrow from
     * an earlier emission.
     */
    private fun clearBrokerRow(tvName: TextView, tvValue: TextView, tvRate: TextView) {
        tvName.text = ""
        tvValue.text = ""
        tvValue.setCompoundDrawables(null, null, null, null)
        tvRate.text = ""
    }

    private fun refreshTvRate(tvRate: TextView, hkHold: DiagnoseNorthBean.HkHold?) {
        hkHold?.let {
            tvRate.text = it.predictRetStr
            // A null predictRet is coloured as 0.0.
            tvRate.setTextColor(MarketViewUtils.getMarketThemeLightColor(it.predictRet ?: 0.0))
        }
    }

    private fun refreshTvValue(tvValue: TextView, hkHold: DiagnoseNorthBean.HkHold?) {
        hkHold?.let {
            tvValue.text = it.holdValStr
            var drawable: Drawable? = null
            // Only these two label values get an arrow; any other label clears the drawable.
            if (it.label == "增持") {
                drawable = ContextCompat.getDrawable(context, R.drawable.stockmarket_ic_red_up_arrow_3)
            } else if (it.label == "减持") {
                drawable = ContextCompat.getDrawable(context, R.drawable.stockmarket_ic_green_down_arrow_3)
            }
            if (drawable != null) {
                // setCompoundDrawables draws using the drawable's own bounds, so they must be set
                // here or the arrow has no size.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tvValue.setCompoundDrawables(null, null, drawable, null)
            } else {
                tvValue.setCompoundDrawables(null, null, null, null)
            }
        }
    }

    /**
     * The card becomes visible before the request, so any result that arrives is drawn into a
     * shown view.
     */
    fun show() {
        visibility = VISIBLE;
        viewModel?.requestNorth()
    }

    fun hide() {
        visibility = GONE;
    }

    /**
     * Size and corner use integer maths from dp6. For example, if dp6 is 18px, the default bar is
     * 18 by 6 and the corner radius is 3.
     */
    fun getLegendBarDrawable(
        @ColorRes colorRes: Int,
        width: Int = dp6,
        height: Int = dp6 / 3
    ): Drawable =
        ShapeUtils.createRectShape(ContextCompat.getColor(Utils.getContext(), colorRes), width, height).apply {
            // Bounds come from the drawable's minimum size, because setCompoundDrawables needs
            // explicit bounds.
            setBounds(0, 0, minimumWidth, minimumHeight)

            // The corner radius is only applied when ShapeUtils returns a GradientDrawable.
            if (this is GradientDrawable) {
                cornerRadius = (dp6 / 6).toFloat()
            }
        }
}
