/*
 * Chat card for a stock diagnosis: title, name, description, an integer score with an emoji, a
 * six-axis radar chart and a comment. initView binds the layout, sets both chart axes to 0–100
 * with no labels or legend, and makes the click area open the diagnosis detail page. Results come
 * through the base card, which passes the DiagnoseScoreCardViewModel result to setCardContent. A
 * null result shows the status view's no-data state.
 */
package com.calnetor.iia.stockmarket.chat.cards.diagnose.score

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.chat.cards.BaseCardBean
import com.calnetor.iia.stockmarket.chat.cards.BaseChatCard
import com.calnetor.iia.stockmarket.common.bean.response.AiChatDiagnoseScoreBean
import com.calnetor.iia.stockmarket.databinding.StockAichatCardDiagnoseScoreBinding
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry

class DiagnoseScoreCard(ctx: Context): BaseChatCard<AiChatDiagnoseScoreBean>(ctx) {
    override fun getLayout(): Int {
        return R.layout.stock_aichat_card_diagnose_score
    }

    private var binding: StockAichatCardDiagnoseScoreBinding? = null

    override fun initView(root: View) {
        // Binding stays null if stock_root is missing, and every later use is null-safe, so the
        // card then renders nothing.
        binding = root.findViewById<View>(R.id.stock_root)?.let { StockAichatCardDiagnoseScoreBinding.bind(it) }
        binding?.run {
            stockSvStatusView.bindContainerView(this.stockGroupContainer)
            stockVClickArea.setOnClickListener {
                jumpDiagnoseDetail()
            }
            with(rcChart) {
                xAxis?.setAxisMinimum(0f)
                xAxis?.setAxisMaximum(100f)
                yAxis?.setAxisMinimum(0f)
                yAxis?.setAxisMaximum(100f)

                description?.isEnabled = false
                // Web alpha 0 hides the radar's web lines.
                setWebAlpha(0)
                isRotationEnabled = false
                setNoDataTextColor(Color.rgb(199, 199, 199))
                // A blank no-data text keeps the empty chart bare until data arrives.
                setNoDataText(" ")
                setNoDataTextSize(12)
                isHighlightPerTapEnabled = false
                setMinOffset(0f)
                legend?.isEnabled = false
                // disable description text
                description?.isEnabled = false
                // disable label
                xAxis?.setDrawLabels(false)

                yAxis?.setDrawLabels(false)
                // Forcing six labels over 0–100 gives steps of 20, even though the labels are
                // hidden.
                yAxis?.setLabelCount(6, true)
            }
            // The animation starts once, at view init; later data is only invalidated, not
            // re-animated.
            this.rcChart.animateXY(1400, 1400)
        }
    }

    private var viewModel: DiagnoseScoreCardViewModel? = null
    /**
     * The base calls this only for a bind without cached data, so each such bind gets a fresh view
     * model tied to that bean.
     */
    override fun initViewModel(cardBean: BaseCardBean?) {
        viewModel = DiagnoseScoreCardViewModel(cardBean)
    }

    override fun getViewModel(): DiagnoseScoreCardViewModel? {
        return viewModel
    }

    override fun setCardContent(bean: AiChatDiagnoseScoreBean?) {
        // A null bean shows no-data; otherwise null fields fall back to "--" or zero.
        bean?.run {
            renderInfo(this)
            renderScore(this.score)
            renderComment(this.comment)
        } ?: binding?.stockSvStatusView?.onNoDataFail()
    }

    override fun showLoading(vararg text: String) {
        binding?.stockSvStatusView?.showLoading(*text)
    }

    override fun hideLoading() {
        binding?.stockSvStatusView?.hideLoading()
    }

    private fun renderInfo(bean: AiChatDiagnoseScoreBean?) {
        binding?.run {
            stockTvTitle.text = bean?.tipsStr ?: "--"
            stockTvStockName.text = bean?.name ?: "--"
            stockTvDesc.text = bean?.descStr ?: "--"
        }
    }

    private fun renderScore(score: AiChatDiagnoseScoreBean.ScoreBean?) {
        binding?.run {
            this.stockTvDiagnoseScoreValue.text = score?.scoreInt?.toString() ?: "--"
            this.stockTvDiagnoseScorePrompt.text = score?.percentStr

            // For example, 79 gets the higher emoji, 70 to 78 gets normal, and 69 gets lower. A
            // missing score also gets normal.
            val drawableRes = score?.scoreInt?.let {
                when {
                    it > 78 -> R.drawable.stock_ic_emoji_score_higher
                    it >= 70 -> R.drawable.stock_ic_emoji_score_normal
                    else -> R.drawable.stock_ic_emoji_score_lower
                }
            } ?: R.drawable.stock_ic_emoji_score_normal
            this.stockIvDiagnoseScoreEmoji.setImageResource(drawableRes)

            rcChart.apply {
                // Entry order fixes each metric's axis. A missing metric plots at 0 rather than
                // being dropped, so there are always six axes.
                val entries = ArrayList<RadarEntry>().apply {
                    add(RadarEntry(score?.quality?.toFloat() ?: 0f))
                    add(RadarEntry(score?.trend?.toFloat() ?: 0f))
                    add(RadarEntry(score?.risk?.toFloat() ?: 0f))
                    add(RadarEntry(score?.industry?.toFloat() ?: 0f))
                    add(RadarEntry(score?.institution?.toFloat() ?: 0f))
                    add(RadarEntry(score?.valuation?.toFloat() ?: 0f))
                }
                val set = RadarDataSet(entries, "").apply {
                    setDrawValues(false)
                    // Line and fill colours are 0, which is transparent, so only fillDrawable
                    // paints the shape.
                    color = 0
                    fillColor = 0
                    setDrawFilled(true)
                    fillDrawable = ContextCompat.getDrawable(Utils.getContext(), R.drawable.stock_bg_diagnose_ldt)
                    color = 0
                    lineWidth = 1f
                    setDrawIcons(true)
                }

                data = RadarData(set)
                invalidate()
            }

        }
    }

    private fun renderComment(comment: AiChatDiagnoseScoreBean.CommentBean?) {
        binding?.run {
            this.stockTvContent.text = comment?.messageStr ?: "--"
        }
    }

    private fun jumpDiagnoseDetail() {
        // Navigation happens only when the bound card has a targetId, which is passed as the
        // ticker extra; otherwise the click does nothing.
        bindData?.cardBean?.targetId?.let {
            // 诊股v2
            ARouter.getInstance()
                .build("/stockmarket/stock/stockDiagnose/v2")
                .withString("ticker", it)
                .navigation()
        }
    }
}
