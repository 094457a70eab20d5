/*
 * Shows the diagnosis screen for one stock: it links the stock and its related index to their
 * detail routes and shows the index name, a correlation ratio, a summary line and day, week and
 * month conclusions. ARouter fills `ticker` and `name` in `onCreate`, then `init` wires the clicks
 * and observes `diagnoseResource`. Finally `init` calls `requestData(ticker)`, and each emission
 * repaints the views.
 */
package com.calnetor.iia.stockmarket.foresight.diagnose

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketActivityForesightDiagnoseBinding
import com.calnetor.iia.stockmarket.foresight.common.bean.StockDiagnoseBean

class ForesightDiagnoseActivity : BaseActivity() {
    /**
     * Stays null when `cl_container` is not found, so every view access below goes through safe
     * calls and does nothing in that case.
     */
    private var binding: StockmarketActivityForesightDiagnoseBinding? = null

    @JvmField
    var ticker = ""

    @JvmField
    var name = ""

    private val viewModel: ForesightDiagnoseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before `init()`, which reads `ticker` and `name` for the first label, the
        // detail route and the data request.
        ARouter.getInstance().inject(this)
        StatusBarUtils.setStatusBarColor(this, Color.rgb(0x20, 0x84, 0xf6))
        // Binds to a view already in the content layout rather than inflating a new one.
        val layout = findViewById<View>(R.id.cl_container)
        if (layout != null) {
            binding = StockmarketActivityForesightDiagnoseBinding.bind(layout)
        }
        init()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_activity_foresight_diagnose
    }


    private fun init() {
        binding?.titleBar?.apply {
            setLeftButtonClickListener {
                finish()
            }
            setRightTextClickListener {
                ARouter.getInstance().build("/stockmarket/stock/search").navigation()
            }
        }

        binding?.tvStock?.apply {
            // A blank name shows "--" until the first emission replaces it with `secShortName`.
            text = if(name.isNotBlank()) name else "--"
            setOnClickListener {
                ARouter.getInstance().build("/stock/detail")
                    .withString("ticker", ticker)
                    .navigation()
            }
        }

        binding?.btnSearch?.setOnClickListener {
            ARouter.getInstance().build("/stockmarket/stock/search").navigation()
        }

        // A null emission is ignored and the views keep their last values.
        viewModel.diagnoseResource.observe(this) { data ->
            data?.let {
                binding?.tvStock?.text = it.secShortName
                binding?.tvIndex?.apply {
                    text = it.indexName
                    // The listener reads `indexSecId` from the emission that set it, so each new
                    // emission rebinds it.
                    setOnClickListener { _ ->
                        ARouter.getInstance().build("/stock/index/detail")
                            .withString("secId", data.indexSecId)
                            .navigation()
                    }
                }
                // With a null coefficient the ratio keeps its previous text.
                it.coefficient?.let { value ->
                    binding?.tvRatio?.text = NumberFormatUtils.number2Round(value)
                }
                // Builds the summary sentence around `indexName` and sets it on every non-null
                // emission.
                val info = "该股经智能分析诊断，与 ${it.indexName} 相关性较大，有较大概率与该指数走势相似。（仅供参考）"
                binding?.tvSummary?.text = info
                // Null entries are skipped, and dimensions other than "day", "week" and "month"
                // are ignored; a dimension missing from the list leaves its view as it was.
                it.predictionList?.filterNotNull()?.forEach { item ->
                    when(item.dimension) {
                        "day" -> refreshItemView(item, binding?.tvDayValue)
                        "week" -> refreshItemView(item, binding?.tvWeekValue)
                        "month" -> refreshItemView(item, binding?.tvMonthValue)
                        else -> {
                        }
                    }
                }
            }
        }

        // Called after the observer is registered.
        viewModel.requestData(ticker)
    }


    /**
     * Picks the text colour from `changeType`: 1 uses `color_R7`, -1 uses `color_G3`, and any
     * other value (for example 0) uses `color_H20`.
     */
    private fun refreshItemView(info: StockDiagnoseBean.PredictionBean, textView: TextView?){
        val color = when(info.changeType) {
            1 -> ContextCompat.getColor(this, R.color.color_R7)
            -1 -> ContextCompat.getColor(this, R.color.color_G3)
            else -> ContextCompat.getColor(this, R.color.color_H20)
        }
        textView?.apply {
            text = info.conclusion
            setTextColor(color)
        }
    }
}
