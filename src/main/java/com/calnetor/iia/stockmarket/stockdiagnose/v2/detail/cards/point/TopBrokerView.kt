/*
 * Shows a stock's top holding institutions as up to three rows, a statement, a line chart and a
 * no-permission overlay. Everything is driven by the activity-scoped DiagnosePointCardViewModel.
 * show() makes the view visible and calls requestTop(), and each new topData value then refreshes
 * the rows, the chart and the overlay, in that order. A separate observer on the diagnose
 * service's auth LiveData refreshes only the overlay. Tapping a row writes topBrokerSelectIndex
 * into the view model, and the highlight here is redrawn only when refreshUi runs again.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.point

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.controller_calnetor.commonline.LightLineChartController
import com.calnetor.common_chart_v2.wrapper.ChartFlagWrapper2
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.DiagnoseTopOrgBean
import com.calnetor.iia.stockmarket.common.bean.OrgHold
import com.calnetor.iia.stockmarket.databinding.StockmarketDiagnosePointTopBrokerBinding
import com.calnetor.iia.stockmarket.utils.MarketViewUtils
import com.calnetor.irr.rrp_api.selfstock.diagnose.IStockDiagnoseService
import com.github.mikephil.charting.data.LineDataSet
import kotlin.LazyThreadSafetyMode

class TopBrokerView : FrameLayout {
    private var binding: StockmarketDiagnosePointTopBrokerBinding? = null
    private var viewModel: DiagnosePointCardViewModel? = null

    //持股龙头图表对象
    private var chart: LightLineChartController? = null

    /**
     * Wraps the same topChart as the controller and gets the first line data set on every chart
     * refresh.
     */
    private var flagWrapper: ChartFlagWrapper2? = null

    /**
     * Resolved through ARouter on first access without synchronization, so it must only be touched
     * from one thread.
     */
    private val diagnoseService by lazy(LazyThreadSafetyMode.NONE) {
        ARouter.getInstance().navigation(IStockDiagnoseService::class.java)
    }

    /**
     * Only the XML-inflation constructor exists, and the binding is attached directly to this
     * FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = StockmarketDiagnosePointTopBrokerBinding.inflate(
                LayoutInflater.from(getContext()), this, true
        )

        binding?.apply {
            // Each hook calls super first so the base setup runs, then turns off the x-axis and
            // both y-axes.
            chart = object : LightLineChartController(topChart, true) {
                override fun initSet() {
                    super.initSet()
                    mChart.xAxis.isEnabled = false
                }

                override fun onSetYAxis() {
                    super.onSetYAxis()
                    //隐藏左右两侧数轴
                    mChart.getAxisRight(0).isEnabled = false
                    mChart.getAxisLeft(0).isEnabled = false
                }
            }
            flagWrapper = ChartFlagWrapper2(topChart)
        }


        // When the context is not a ViewModelStoreOwner, viewModel stays null and nothing is
        // observed, so show() only changes visibility.
        if (context is ViewModelStoreOwner) {
            // Scoped to the host, so the view model and its data are shared with any other card
            // asking for the same class.
            viewModel = ViewModelProvider(context).get(DiagnosePointCardViewModel::class.java)
            viewModel?.apply {
                // The host must also be a LifecycleOwner for this cast to succeed.
                topData.observe(context as LifecycleOwner) {
                    refreshUi(it)
                    refreshChart(it)
                    refreshAuthView()
                }
            }

            // Null auth values and changes that arrive while the view is hidden are ignored.
            diagnoseService.getAuthLiveData().observe(context as LifecycleOwner, {
                if (it != null && visibility == View.VISIBLE) {
                    refreshAuthView()
                }
            })
        }
    }

    private fun refreshChart(bean: DiagnoseTopOrgBean?) {
        //图表数据
        val data = bean?.chartData
        if (data != null) {
            //刷新标记线的 list
            (data.lineData?.getDataSetByIndex(0) as? LineDataSet)?.let {
                flagWrapper?.setData(it)
            }

            chart?.chart?.visibility = View.VISIBLE
            binding?.chartStatusView?.visibility = View.GONE
        }
        else {
            // INVISIBLE rather than GONE keeps the chart's space while the status view shows, and
            // a null is still handed to the controller below.
            chart?.chart?.visibility = View.INVISIBLE
            binding?.chartStatusView?.visibility = View.VISIBLE
        }

        chart?.setDataWithAnimateY(data)
    }


    private fun refreshUi(bean: DiagnoseTopOrgBean?) {
        binding?.apply {
            if (bean?.statement.isNullOrEmpty()) {
                clTopDescContainer.visibility = View.GONE
            } else {
                clTopDescContainer.visibility = View.VISIBLE
                // The statement is parsed as HTML markup before display.
                tvTopDesc.text = Html.fromHtml(bean?.statement)
                tvTopDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.color_H20))
            }
            if (bean?.orgHoldList.isNullOrEmpty()) {
                llPointTopContainer.visibility = View.GONE
            } else {
                llPointTopContainer.visibility = View.VISIBLE
            }

            val hold0 = bean?.orgHoldList?.getOrNull(0)
            val hold1 = bean?.orgHoldList?.getOrNull(1)
            val hold2 = bean?.orgHoldList?.getOrNull(2)

            // Row 0 has no else branch: with an empty list the whole container above is already
            // GONE.
            if (hold0 != null) {
                tvTopName0.text = hold0.orgName
                refreshTvValue(tvTopValue0, tvTopTime0, hold0)
                tvTopTime0.text = hold0.endDate
                refreshTvRate(tvTopRate0, hold0)
                refreshSelectBg(llTopContainer0, 0)
            }
            if (hold1 != null) {
                llTopContainer1.visibility = View.VISIBLE
                tvTopName1.text = hold1.orgName
                refreshTvValue(tvTopValue1, tvTopTime1, hold1)
                tvTopTime1.text = hold1.endDate
                refreshTvRate(tvTopRate1, hold1)
                refreshSelectBg(llTopContainer1, 1)
            } else {
                llTopContainer1.visibility = View.GONE

            }
            if (hold2 != null) {
                llTopContainer2.visibility = View.VISIBLE
                tvTopName2.text = hold2.orgName
                refreshTvValue(tvTopValue2, tvTopTime2, hold2)
                tvTopTime2.text = hold2.endDate
                refreshTvRate(tvTopRate2, hold2)
                refreshSelectBg(llTopContainer2, 2)
            } else {
                llTopContainer2.visibility = View.GONE
            }
        }
    }

    /**
     * The arrow follows an exact label match, "增持" for increased holding and "减持" for reduced
     * holding; any other label clears the arrow and padding.
     */
    private fun refreshTvValue(tv: TextView, tvTime: TextView, orgHold: OrgHold?) {
        if (orgHold != null) {
            tv.text = orgHold.holdVolStr
            var icon: Drawable? = null
            if (orgHold.label == "增持") {
                icon = ContextCompat.getDrawable(getContext(), R.drawable.stockmarket_ic_red_up_arrow_3)
            } else if (orgHold.label == "减持") {
                icon = ContextCompat.getDrawable(getContext(), R.drawable.stockmarket_ic_green_down_arrow_3)
            }
            if (icon != null) {
                // Padding is set in both branches because the same views are reused on every
                // refresh and would keep stale padding otherwise.
                tvTime.setPadding(0, 0, ScreenUtils.dp2px(9f), 0)
            } else {
                tvTime.setPadding(0, 0, 0, 0)
            }
            if (icon != null) {
                // setCompoundDrawables draws nothing unless bounds are set, so the intrinsic
                // minimum size is applied first.
                icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
                tv.setCompoundDrawables(null, null, icon, null)
            } else {
                tv.setCompoundDrawables(null, null, null, null)
            }

        }
    }

    private fun refreshTvRate(tv: TextView, orgHold: OrgHold?) {
        if (orgHold != null) {
            tv.text = orgHold.predictRetStr
            // A null predictRet is coloured as 0.0.
            tv.setTextColor(MarketViewUtils.getMarketThemeLightColor(orgHold.predictRet ?: 0.0))
        }
    }

    private fun refreshSelectBg(bgView: View, position: Int) {
        //设置选中态
        if (position == viewModel?.topBrokerSelectIndex ?: -1) {
            bgView.setBackgroundResource(R.color.color_20B13_30B13)
        } else {
            bgView.background = null
        }
        // The listener is replaced on each refresh and only stores the index.
        bgView.setOnClickListener {
            viewModel?.topBrokerSelectIndex = position
        }
    }

    private fun refreshAuthView() {
        val orgBean = viewModel?.topData?.value
        // Nothing happens while hidden or before any data has arrived, so the overlay keeps its
        // last state.
        if (visibility == View.VISIBLE && orgBean != null) {
            binding?.apply {
                // Only an explicit true counts, so null LiveData or a null hasAuth means no
                // permission.
                val hasAuthRemainder = diagnoseService?.getAuthLiveData()?.value?.hasAuth == true
                val hasBuyOrg = orgBean.isOrgPurchase == true
                //已登录且有权限，或已购买时隐藏无权限提示
                if ((hasAuthRemainder && User.isLogin()) || hasBuyOrg) {
                    topNoAuthContainer.hideNoAuth()
                } else {
                    // The overlay receives the content container, and show or hide runs on every
                    // refresh so it tracks the latest data.
                    topNoAuthContainer.showNoAuth(dianoseTopContainer)
                }
            }
        }
    }

    /**
     * Data arrives asynchronously through the topData observer, and each call requests again.
     */
    fun show() {
        visibility = View.VISIBLE
        viewModel?.requestTop()
    }

    /**
     * Hiding does not cancel a pending request, but later refreshAuthView calls are skipped while
     * the view is GONE.
     */
    fun hide() {
        visibility = View.GONE
    }
}
