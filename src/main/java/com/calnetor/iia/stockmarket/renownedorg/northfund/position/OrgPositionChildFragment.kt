/*
 * Shows how the average stock position of a group of institutions changes across periods, as a
 * chart, a six-cell table and a one-sentence summary. The first time the fragment becomes visible,
 * it observes the view model's LiveData. Each emitted pair (bean list, combined chart data) fills
 * the table by index, builds the summary from the last two beans, and passes both halves to a
 * chart controller that is created once. The binding stays null until onViewCreated finds
 * fl_container, so every view access uses safe calls. refreshIntroView runs at creation and on
 * every skin change to repaint the summary background.
 */
package com.calnetor.iia.stockmarket.renownedorg.northfund.position

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import androidx.fragment.app.viewModels

import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.module_common.view.bubble.SimpleTextBubbleView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.response.OrgPositionBean
import com.calnetor.iia.stockmarket.databinding.StockmarketOrgPositionChildFragmentBinding
import com.github.mikephil.charting.data.CombinedData

import skin.support.content.res.SkinCompatResources

import kotlin.math.abs

class OrgPositionChildFragment : BaseFragment() {
    private var binding: StockmarketOrgPositionChildFragmentBinding? = null

    private var chartController: OrgPositionChartController? = null

    private val viewModel: OrgPositionViewModel by viewModels()

    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_org_position_child_fragment
    }

    override fun onViewCreated(rootView: View?) {
        // The binding is bound from the fl_container child, not the root; if that view is missing,
        // binding stays null and every later UI update does nothing.
        val view = rootView?.findViewById<View>(R.id.fl_container)
        if (view != null) {
            binding = StockmarketOrgPositionChildFragmentBinding.bind(view)
        }

        refreshIntroView()

        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set first:
        // an 8dp by 8dp square marker for the position series.
        binding?.tvChartLabel1?.apply {
            val drawable = ShapeUtils.createRectRadius(R.color.color_B13, 1)
            drawable?.apply {
                val dp2px = ScreenUtils.dp2px(8f)
                setBounds(0, 0, dp2px, dp2px)
            }
            setCompoundDrawables(drawable, null, null, null)
        }

        binding?.tvChartLabel2?.apply {
            val drawable = ShapeUtils.createRectRadius(R.color.color_FF8900, 1)
            drawable?.apply {
                // 2dp tall and 4 × 2dp = 8dp wide, so this legend marker reads as a short line
                // rather than a square.
                val dp2px = ScreenUtils.dp2px(2f)
                setBounds(0, 0, dp2px * 4, dp2px)
            }
            setCompoundDrawables(drawable, null, null, null)
        }

        binding?.tvTitle?.setOnClickListener{
            SimpleTextBubbleView.Builder(it.context, it)
                    .setContent(it.context.getString(R.string.stockmarket_top_org_position_prompt))
                    .show()
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // isFirstVisible makes the request and the observer happen only once; the observer is tied
        // to the fragment's own lifecycle.
        if (userVisibleHint && isFirstVisible) {
            viewModel.requestOrgPositionData().observe(this){
                setChartData(it)
            }
        }
    }

    private fun setChartData(pair: Pair<List<OrgPositionBean>, CombinedData>?){
        pair?.apply {
            // Only indices 0 to 5 have table cells; extra beans are ignored, and with fewer beans
            // the remaining cells keep their earlier text.
            for ((index, bean) in first.withIndex()) {
                when(index) {
                    0 -> setItemExcelData(binding?.tvHeader1, binding?.tvContent1, bean.axisLabel, bean.avgPositionStr)
                    1 -> setItemExcelData(binding?.tvHeader2, binding?.tvContent2, bean.axisLabel, bean.avgPositionStr)
                    2 -> setItemExcelData(binding?.tvHeader3, binding?.tvContent3, bean.axisLabel, bean.avgPositionStr)
                    3 -> setItemExcelData(binding?.tvHeader4, binding?.tvContent4, bean.axisLabel, bean.avgPositionStr)
                    4 -> setItemExcelData(binding?.tvHeader5, binding?.tvContent5, bean.axisLabel, bean.avgPositionStr)
                    5 -> setItemExcelData(binding?.tvHeader6, binding?.tvContent6, bean.axisLabel, bean.avgPositionStr)
                }
            }

            // 机构池对比上个季度比例变化
            val preBean = first.getOrNull(first.size - 2)
            val lastBean = first.lastOrNull()
            var upOrDown = ""
            var ratio = "--"
            // With a single bean, getOrNull(size - 2) is getOrNull(-1), which is null, so the
            // ratio stays "--" and the direction word stays empty in the sentence.
            if (lastBean != null) {
                if (preBean?.avgPosition != null && lastBean.avgPosition != null) {
                    // The difference is scaled by 100 and rounded to two decimals, e.g. 0.62 -
                    // 0.58 = 0.04 gives 4. A difference of zero counts as a rise, and the sign
                    // goes only into the direction word.
                    ratio = (lastBean.avgPosition!!.minus(preBean.avgPosition!!)).times(100).let {
                        upOrDown = if (it >= 0) "上涨" else "下降"
                        NumberFormatUtils.number2Round(abs(it), 2)
                    }
                }
                val intro = "${lastBean.year}年${lastBean.period}季度，顶流机构股票平均仓位为${lastBean.avgPositionStr}，" +
                        "比上个季度$upOrDown${ratio}个百分点"
                binding?.tvIntro?.text = intro
            }
        }

        // This runs even when pair is null, so the controller receives nulls in that case.
        binding?.chartView?.apply {
            // The controller is built on the first data and stored, and later emissions reuse it
            // on the same chart view.
            chartController ?: OrgPositionChartController(this).apply {
                chartController = this
            }
            chartController?.setChartData(pair?.first, pair?.second)
        }
    }

    /**
     * Null text views are skipped; null values clear the text.
     */
    private fun setItemExcelData(tvHeader: TextView?, tvContent: TextView?, tvHeaderValue: String?, tvContentValue: String?) {
        tvHeader?.text = tvHeaderValue
        tvContent?.text = tvContentValue
    }

    override fun applySkin() {
        super.applySkin()
        refreshIntroView()
    }

    /**
     * The colour is read through SkinCompatResources on every call, so calling this again after a
     * skin change picks up the new skin's colour.
     */
    private fun refreshIntroView() {
        val bgDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(SkinCompatResources.getColor(
                Utils.getContext(),
                R.color.color_10w1_f8f8f8
            ))
            cornerRadius = ScreenUtils.dp2px(6f).toFloat()
        }
        binding?.tvIntro?.background = bgDrawable
    }

    companion object {
        fun newInstance(): OrgPositionChildFragment {
            return OrgPositionChildFragment()
        }
    }
}
