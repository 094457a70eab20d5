/*
 * Shows forecast precision values per day, week and month for four stock indices, filled from the
 * view model's score data. onCreate sets the status bar colour, binds the existing container to
 * the view binding, then calls init. init must come after the binding step because every view
 * access goes through that nullable binding. init wires the back button and observes
 * requestScoreData. Each result goes to bindScores, which picks a row by the item's index name and
 * hands it to setItemData to fill the three texts and route taps on the title.
 */
package com.calnetor.iia.stockmarket.foresight.score

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketActivityIndexForesightScoreBinding
import com.calnetor.iia.stockmarket.foresight.common.bean.ForesightPredictBean

class IndexForesightScoreActivity : BaseActivity() {


    private val viewModel by viewModels<IndexForesightScoreViewModel>()

    private var binding: StockmarketActivityIndexForesightScoreBinding? = null

    override fun getContentLayoutRes(): Int = R.layout.stockmarket_activity_index_foresight_score

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, Color.rgb(32, 132, 246))
        // The binding is attached to the existing cl_container view rather than inflated. If that
        // view is absent, binding stays null and all later view updates are skipped through the
        // safe calls.
        findViewById<View>(R.id.cl_container)?.let { binding = StockmarketActivityIndexForesightScoreBinding.bind(it) }
        init()
    }

    private fun init() {
        binding?.titleBar?.setLeftButtonClickListener {
            finish()
        }
        // Every result delivered to this observer is bound again, overwriting the texts and click
        // listeners set by the previous one.
        viewModel.requestScoreData().observe(this) { result: List<ForesightPredictBean?>? ->
            bindScores(result)
        }
    }

    private fun bindScores(result: List<ForesightPredictBean?>?) {
        // A null list changes nothing, and null items are dropped. Items are matched by exact
        // index name, and names outside the four cases are ignored. A repeated name rebinds the
        // same row, so the last item wins.
        if (result != null) {
            for (item in result.filterNotNull()) {
                when (item.indexName) {
                    "上证50" -> {
                        setItemData(
                            item.precisionList, binding?.tvSz50Day,
                            binding?.tvSz50Week,
                            binding?.tvSz50Month,
                            binding?.tvSz50, item.secId
                        )
                    }
                    "创业板指" -> {
                        setItemData(
                            item.precisionList, binding?.tvCybzDay,
                            binding?.tvCybzWeek,
                            binding?.tvCybzMonth,
                            binding?.tvCybz, item.secId
                        )
                    }
                    "沪深300" -> {
                        setItemData(
                            item.precisionList, binding?.tvHs300Day,
                            binding?.tvHs300Week,
                            binding?.tvHs300Month,
                            binding?.tvHs300, item.secId
                        )
                    }
                    "中证500" -> {
                        setItemData(
                            item.precisionList, binding?.tvZz500Day,
                            binding?.tvZz500Week,
                            binding?.tvZz500Month,
                            binding?.tvZz500, item.secId
                        )
                    }
                }
            }
        }
    }

    private fun setItemData(
        precisionList: List<ForesightPredictBean.Precision?>?,
        tvDay: TextView?,
        tvWeek: TextView?,
        tvMonth: TextView?,
        tvTitle: TextView?,
        secId: String?
    ) {
        // Each precision goes to the text for its dimension, and other dimensions are skipped. A
        // null list leaves all three texts unchanged, and with duplicate dimensions the later
        // entry overwrites the earlier one.
        if (precisionList != null) {
            for (item in precisionList.filterNotNull()) {
                when (item.dimension) {
                    "day" -> tvDay?.text = item.precision
                    "week" -> tvWeek?.text = item.precision
                    "month" -> tvMonth?.text = item.precision
                }
            }
        }
        // The click listener is set even when precisionList is null, and it replaces any earlier
        // listener on each bind. The route receives secId as it is, including null.
        tvTitle?.setOnClickListener {
            ARouter.getInstance().build("/stock/index/detail")
                .withString("secId", secId)
                .navigation()
        }
    }
}
