/*
 * Shows the analyst rating card: a target-price legend, an optional comment, up to three rating
 * rows and a target-price chart. Setup inflates the layout and wraps its chart in an
 * AnalystChartController. If the context is a ViewModelStoreOwner, the view also subscribes to the
 * analyst data of the DiagnosePointCardViewModel. Each emission refreshes the legend, then the
 * text rows, then the chart. show() only starts a request, and the result arrives through that
 * observer.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.point

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.DiagnoseGradeBean
import com.calnetor.iia.stockmarket.databinding.StockmarketDiagnosePointAnalystBinding
import com.calnetor.iia.stockmarket.utils.MarketViewUtils.Companion.getMarketThemeLightColor

class AnalystView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    private var viewModel: DiagnosePointCardViewModel? = null
    private var binding: StockmarketDiagnosePointAnalystBinding? = null
    private var chart: AnalystChartController? = null

    init {
        binding = StockmarketDiagnosePointAnalystBinding.inflate(LayoutInflater.from(context), this, true)
        chart = AnalystChartController(binding?.analystChart)

        // ViewModelProvider on the context returns the same DiagnosePointCardViewModel to every
        // view under that owner. If the context is not an owner, viewModel stays null, so show()
        // requests nothing and the card is never filled.
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(DiagnosePointCardViewModel::class.java)?.apply {
                // A null bean skips the legend, which keeps its earlier text. refreshUi and
                // refreshChart both accept null and handle it themselves.
                getAnalystData()?.observe(context as LifecycleOwner, Observer { bean ->
                    bean?.let { refreshLegend(it) }
                    refreshUi(bean)
                    refreshChart(bean)
                })
            }
        }

    }

    /**
     * With no kline data, the chart becomes INVISIBLE and keeps its layout space, the status view
     * is shown and the chart data is cleared. Otherwise the controller's refreshChart makes the
     * chart visible again.
     */
    private fun refreshChart(bean: DiagnoseGradeBean?) {
        if (bean?.klineData == null) {
            chart?.chart?.visibility = INVISIBLE
            binding?.chartStatusView?.visibility = VISIBLE
            chart?.setData(null)
        } else {
            chart?.refreshChart(bean)
            binding?.chartStatusView?.visibility = GONE
        }

    }

    /**
     * Without a target price, the legend keeps its earlier text. Each missing string is shown as
     * "--" inside its coloured span.
     */
    private fun refreshLegend(bean: DiagnoseGradeBean) {
        val targetPrice = bean.getTargetPrice()
        if (targetPrice != null) {
            binding?.tvLegend0?.text = Html.fromHtml("目标均价:<font color=#3D7DFF>${targetPrice.getAvgStr() ?: "--"}</font>")
            binding?.tvLegend1?.text = Html.fromHtml("最高目标价:<font color=#FF4439>${targetPrice.getMaxStr() ?: "--"}</font>")
            binding?.tvLegend2?.text = Html.fromHtml("最低目标价:<font color=#17B449>${targetPrice.getMinStr() ?: "--"}</font>")
        }
    }

    /**
     * Fills at most three rating rows, and list items past index 2 are ignored. Rows 1 and 2 hide
     * when their item is missing. Row 0 has no toggle of its own: an empty or null list hides the
     * whole top container. The comment block hides when the comment is null or empty.
     */
    private fun refreshUi(bean: DiagnoseGradeBean?) {
        binding?.apply {
            if (bean?.comment.isNullOrEmpty()) {
                clAnalystDescContianer.visibility = GONE
            } else {
                clAnalystDescContianer.visibility = VISIBLE
                tvAnalystDesc.text = Html.fromHtml(bean?.comment ?: "")
                tvAnalystDesc.setTextColor(ContextCompat.getColor(context, R.color.color_H20))
            }
            val gradeInfoList = bean?.gradeResult?.itemList
            if (gradeInfoList.isNullOrEmpty()) {
                llAnalystTopContianer.visibility = GONE
            } else {
                llAnalystTopContianer.visibility = VISIBLE
            }
            val gradeInfo0 = gradeInfoList?.getOrNull(0)
            val gradeInfo1 = gradeInfoList?.getOrNull(1)
            val gradeInfo2 = gradeInfoList?.getOrNull(2)
            if (gradeInfo0 != null) {
                tvAnalystName0.text = gradeInfo0.name
                tvAnalystTime0.text = gradeInfo0.date
                tvAnalystLevel0.text = gradeInfo0.content
                tvAnalystLevel0.setTextColor(gradeInfo0.contentValue.getMarketThemeLightColor())
                tvAnalystTag0.text = gradeInfo0.targetPriceStr
            }
            if (gradeInfo1 != null) {
                llBrokerContainer1.visibility = VISIBLE
                tvAnalystName1.text = gradeInfo1.name
                tvAnalystTime1.text = gradeInfo1.date
                tvAnalystLevel1.text = gradeInfo1.content
                tvAnalystLevel1.setTextColor(gradeInfo1.contentValue.getMarketThemeLightColor())
                tvAnalystTag1.text = gradeInfo1.targetPriceStr
            } else {
                llBrokerContainer1.visibility = GONE
            }
            if (gradeInfo2 != null) {
                llBrokerContainer2.visibility = VISIBLE
                tvAnalystName2.text = gradeInfo2.name
                tvAnalystTime2.text = gradeInfo2.date
                tvAnalystLevel2.text = gradeInfo2.content
                tvAnalystLevel2.setTextColor(gradeInfo2.contentValue.getMarketThemeLightColor())
                tvAnalystTag2.text = gradeInfo2.targetPriceStr
            } else {
                llBrokerContainer2.visibility = GONE
            }

        }
    }

    /**
     * Making the view visible also asks the view model for analyst data. The response comes back
     * through the observer set up in init.
     */
    fun show() {
        visibility = VISIBLE
        viewModel?.requestAnalyst()
    }

    /**
     * This only hides the view. It does not stop a pending request or remove the observer.
     */
    fun hide() {
        visibility = GONE
    }


}
