/*
 * Shows a screen of early-warning risk scores that the activity asks EarlyWarnViewModel to load,
 * then fills four cards from the EarlyScoresBean it gets back. initLiveData registers the observer
 * before it shows the loading state and calls fetchEarlyScores, so the result always reaches a
 * live observer. A null result hides the content group and shows the no-data state, and a non-null
 * result fills the cards and shows the group.
 */
package com.calnetor.irr.balance.prewarning.page.score

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.ActivityEarlyScoresBinding
import com.calnetor.irr.balance.prewarning.bean.EarlyScoresBean
import com.calnetor.irr.balance.prewarning.page.main.EarlyWarnViewModel

class EarlyScoresActivity : BaseActivity() {

    private lateinit var binding: ActivityEarlyScoresBinding
    private val viewModel: EarlyWarnViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The translucent status bar is set before super.onCreate, and the title bar is then
        // pushed down by autoViewMarginTop so it is not drawn under the status bar.
        StatusBarUtils.translucentStatusBar(this, true)
        super.onCreate(savedInstanceState)
        binding = ActivityEarlyScoresBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val titleBar = binding.commonTitleBar
        StatusBarStyleUtils.autoViewMarginTop(titleBar, false)

        titleBar.setLeftButtonClickListener {
            finish()
        }

        initLiveData()
    }

    private fun initLiveData(){
        viewModel.apply {
            earlyScoresRes.observe(this@EarlyScoresActivity){
                hideLoading()
                // The loading view is hidden on every result, and null is the only case treated as
                // failure.
                if (it == null){
                    loadFailed()
                    binding.groupContent.visibility = View.GONE
                }else {
                    render(it)
                    binding.groupContent.visibility = View.VISIBLE
                }
            }
            showLoading()
            fetchEarlyScores()
        }
    }

    private fun render(bean: EarlyScoresBean){
        binding.apply {
            // A null strongRiskCount is shown as "--" inside the sentence instead of the word
            // null.
            tvCard1Content.text = "总计 ${bean.strongRiskCount?:"--"} 只强风险个股"
            tvCard2Val.text = bean.fallCountStr
            tvCard3Val.text = bean.tipsStr
            tvCard4StockName.text = bean.stockName
            // The stock name opens the stock detail page only when a ticker is present, and
            // otherwise it stays plain text.
            bean.maxFallStockTicker?.let { ticker ->
                tvCard4StockName.setOnClickListener {
                    ARouter.getInstance().build("/stock/detail")
                        .withString("ticker", ticker)
                        .navigation()
                }
            }

            tvCard4Chg.text = bean.chgPctStr
            tvCard4Date.text = bean.selectedDateStr
        }
    }

    private fun showLoading(){
        binding.commonStatusView.showLoading()
    }

    private fun hideLoading(){
        binding.commonStatusView.hideLoading()
    }

    private fun loadFailed(){
        // The no-data state is shown and its text is recolored to the module's W1 color.
        binding.commonStatusView.onNoDataFail()
        binding.commonStatusView.getContentTextView()?.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_W1))
    }
}
