/*
 * Renders one stock-clue group as a list row. The first clue fills a summary card, and when the
 * group reports more clues, an expand button swaps that card for an inline list with one child
 * view per clue. The view model is called only when a group has exactly one loaded clue but
 * reports more; the tap then asks it for the sub list instead of toggling. Tapping a clue's detail
 * text jumps through StockClueHelper and then sends a click track event, but only when that clue
 * has a non-empty detail button label.
 */
package com.calnetor.iia.news.stockclue.main.providers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.calnetor.common_utils.Utils
import com.calnetor.iia.news.R
import com.calnetor.iia.news.databinding.NewsItemStockClueLayoutLightBinding
import com.calnetor.iia.news.databinding.NewsItemStockInvestSignalLayoutLightBinding
import com.calnetor.iia.news.stockclue.main.StockClueMainViewModel
import com.calnetor.iia.news.stockclue.main.infos.StockClueItemInfo
import com.calnetor.iia.news.utils.NewsTrackUtils
import com.calnetor.iia.news.utils.StockClueHelper
import com.calnetor.irr.rrp_api.feed.bean.StockClueGroupBean

/**
 * The view model is used only to request a group's sub clue list from the expand button.
 */
class StockClueItemProvider(val viewModel: StockClueMainViewModel) : BaseItemProvider<StockClueItemInfo, BaseViewHolder>() {

    /**
     * Bounds are set here because setCompoundDrawables, unlike the intrinsic-bounds variant, draws
     * nothing for a drawable without bounds. The lazy delegate loads each drawable once per
     * provider.
     */
    private val expandDraw by lazy {
        ContextCompat.getDrawable(Utils.getContext(), R.drawable.news_ic_expand_arrow)?.also {
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
        }
    }

    private val collapseDraw by lazy {
        ContextCompat.getDrawable(Utils.getContext(), R.drawable.news_ic_collapse_arrow)?.also {
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
        }
    }

    /**
     * The constant 2 ties StockClueItemInfo rows to this provider, so no other provider in the
     * same adapter should return it.
     */
    override fun viewType(): Int {
        return 2
    }

    override fun layout(): Int {
        return R.layout.news_item_stock_invest_signal_layout_light
    }

    override fun convert(helper: BaseViewHolder, data: StockClueItemInfo, position: Int) {
        // Binds to the recycled itemView instead of inflating, so every view state below must be
        // set on each call or it keeps the previous row's values.
        val binding = NewsItemStockInvestSignalLayoutLightBinding.bind(helper.itemView)
        val clueBean = data.clueBean
        // Only the first clue feeds the summary card. With no clues, the date, time and detail
        // texts are set to null.
        val itemClue = clueBean.clues?.firstOrNull()

        binding.apply {
            tvDate.text = itemClue?.formatMonth
            tvTime.text = itemClue?.formatTime
            tvDetail.text = itemClue?.title
            // If hasMore is true, the title is subName; otherwise it is the first clue's tagName.
            // If the chosen value is null, "--" is shown.
            tvTitle.text = (if (clueBean.hasMore == true) {
                clueBean.subName
            } else {
                itemClue?.tagName
            }) ?: "--"

            val drawRes = if (itemClue?.isToday() == true) {
                R.drawable.news_oval_stroke_r7_2dp
            } else {
                R.drawable.news_oval_stroke_h3_2dp_light
            }
            ivIndic.setImageResource(drawRes)

            // A sentiment value of 2 selects the alternate background and G3 text color. Any other
            // value with a non-empty formatted label gets the default background and R7.
            val sentimentStr = StockClueHelper.formatStockClueSentiment(itemClue?.sentiment)
            if (sentimentStr.isNullOrEmpty()) {
                tvTag.visibility = View.GONE
            } else {
                tvTag.visibility = View.VISIBLE
                tvTag.text = sentimentStr
                if (itemClue?.sentiment == 2) {
                    tvTag.setBackgroundResource(R.drawable.news_rect_invest_signal_tag_bg_negative)
                    tvTag.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_G3))
                } else {
                    tvTag.setBackgroundResource(R.drawable.news_rect_invest_signal_tag_bg)
                    tvTag.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_R7))
                }
            }

            if (clueBean.hasMore == true) {
                btnExpend.visibility = View.VISIBLE
            } else {
                btnExpend.visibility = View.GONE
            }
            // Clears child views left from an earlier binding of this recycled row, otherwise
            // children from several groups would pile up.
            llItems.removeAllViews()
            // The child for the last clue hides its divider.
            clueBean.clues?.forEachIndexed { index, clue ->
                llItems.addView(createChildSignalView(llItems, clue, index == clueBean.clues!!.size - 1, data.clueBean.subName))
            }

            // The starting state comes from shouldExpand, which only takes effect when hasMore is
            // true.
            if (clueBean.hasMore == true && data.shouldExpand == true) {
                groupDetail.visibility = View.GONE
                llItems.visibility = View.VISIBLE
                btnExpend.text = "收起列表"
                btnExpend.setCompoundDrawables(null, null, collapseDraw, null)
            } else {
                groupDetail.visibility = View.VISIBLE
                llItems.visibility = View.GONE
                btnExpend.text = clueBean.subName
                btnExpend.setCompoundDrawables(null, null, expandDraw, null)
            }

            // The listener is replaced on every bind and captures this clueBean. Toggling changes
            // only the views, not data.shouldExpand, so a later rebind goes back to the state that
            // shouldExpand gives.
            btnExpend.setOnClickListener {
                // When subType is null, tapping the button does nothing.
                if (clueBean.subType != null) {
                    // only one clue loaded so far: fetch the full sub list instead of toggling
                    if (clueBean.hasMore == true && clueBean.clues?.size == 1) {
                        viewModel.requestSubClueList(clueBean.subType!!)
                    } else {
                        if (llItems.visibility == View.VISIBLE) {
                            groupDetail.visibility = View.VISIBLE
                            llItems.visibility = View.GONE
                            btnExpend.text = clueBean.subName
                            btnExpend.setCompoundDrawables(null, null, expandDraw, null)
                        } else {
                            groupDetail.visibility = View.GONE
                            llItems.visibility = View.VISIBLE
                            btnExpend.text = "收起列表"
                            btnExpend.setCompoundDrawables(null, null, collapseDraw, null)
                        }
                    }
                }
            }

            // An empty label both hides btnDetail and, below, clears the tvDetail listener, so a
            // recycled row cannot keep the previous clue's jump.
            val text = StockClueHelper.formatDetailBtnText(itemClue?.getLandingType()).also {
                if (it.isEmpty()) {
                    btnDetail.visibility = View.GONE
                } else {
                    btnDetail.visibility = View.VISIBLE
                    btnDetail.text = it
                }
            }
            if (text.isNotEmpty()) {
                tvDetail.setOnClickListener {
                    StockClueHelper.stockClueJump(itemClue?.landingType, itemClue?.params, itemClue?.infoUrl, itemClue?.copyrightLock)
                    onInvestSignalClickTrack(itemClue, clueBean.subName)
                }
            } else {
                tvDetail.setOnClickListener(null)
            }
        }
    }

    /**
     * 子列表
     */
    private fun createChildSignalView(parent: ViewGroup, itemClue: StockClueGroupBean.ClueBean, isLast: Boolean = false, subName: String?): View {
        // attachToRoot is false because the caller adds the returned root with addView.
        val viewBinding = NewsItemStockClueLayoutLightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        viewBinding.apply {
            tvTitle.text = itemClue.tagName
            tvDetail.text = itemClue.title
            tvDate.text = itemClue.formatDate

            // Each child view is freshly inflated, so a clue with an empty label simply gets no
            // click listener.
            val text = StockClueHelper.formatDetailBtnText(itemClue.landingType).also {
                if (it.isEmpty()) {
                    btnDetail.visibility = View.GONE
                } else {
                    btnDetail.visibility = View.VISIBLE
                    btnDetail.text = it
                }
            }
            if (text.isNotEmpty()) {
                tvDetail.setOnClickListener {
                    StockClueHelper.stockClueJump(itemClue.landingType, itemClue.params, itemClue.infoUrl, itemClue.copyrightLock)
                    onInvestSignalClickTrack(itemClue, subName)
                }
            }

            dividerLine.visibility = if (isLast) View.GONE else View.VISIBLE
        }
        return viewBinding.root
    }

    /**
     * Nothing is tracked when the clue or its landing type is null. Ticker and id are passed along
     * even when they are null.
     */
    fun onInvestSignalClickTrack(itemClue: StockClueGroupBean.ClueBean?, subName: String?) {
        val landingType = itemClue?.getLandingType()
        if (itemClue != null && landingType != null) {
            NewsTrackUtils.clickInvestSignalListTrack(landingType, itemClue.getParams()?.getTicker(), itemClue.getParams()?.getId(), subName)
        }
    }
}
