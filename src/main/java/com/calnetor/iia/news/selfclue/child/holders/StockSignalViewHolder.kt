/*
 * Renders one stock's signal card from a SelfClueMonitorBean: a header with name, ticker and
 * price, one block per clue group, and an optional row of watch-message tags. setContent drives
 * the build: it calls createStockClueView for each group, which builds its headline clue and, for
 * groups with two or more clues, a hidden list of child rows from createChildSignalView.
 * createMarketListenView then adds the tag row, one createTagView per message. Click handlers pass
 * each clue's landing data to StockClueHelper.stockClueJump, and clue clicks also go to
 * onInvestSignalClickTrack. The two arrow drawables are created once per holder and shared by
 * every group's expand toggle.
 */
package com.calnetor.iia.news.selfclue.child.holders

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.news.R
import com.calnetor.iia.news.common.bean.SelfClueMonitorBean
import com.calnetor.iia.news.common.bean.WatchMessageBean
import com.calnetor.iia.news.databinding.NewsItemMarketListenLayoutBinding
import com.calnetor.iia.news.databinding.NewsItemSelfInvestSignalLayoutBinding
import com.calnetor.iia.news.databinding.NewsItemStockClueLayoutLightBinding
import com.calnetor.iia.news.databinding.NewsItemStockInvestSignalLayoutLightBinding
import com.calnetor.iia.news.utils.NewsTrackUtils
import com.calnetor.iia.news.utils.StockClueHelper
import com.calnetor.irr.rrp_api.feed.bean.StockClueGroupBean
import androidx.core.content.ContextCompat

class StockSignalViewHolder(context: Context, view: View) : BaseHolder<SelfClueMonitorBean>(context, view) {

    /**
     * Bounds are set to the drawable's minimum size because setCompoundDrawables draws with the
     * bounds already on the drawable, unlike the WithIntrinsicBounds variant; without them the
     * arrow would have zero size.
     */
    private val expandDraw: Drawable? by lazy {
        ContextCompat.getDrawable(Utils.getContext(), R.drawable.news_ic_expand_arrow)?.apply {
            bounds = Rect(0, 0, minimumWidth, minimumHeight)
        }
    }
    private val collapseDraw: Drawable? by lazy {
        ContextCompat.getDrawable(Utils.getContext(), R.drawable.news_ic_collapse_arrow)?.apply {
            bounds = Rect(0, 0, minimumWidth, minimumHeight)
        }
    }

    private var binding: NewsItemSelfInvestSignalLayoutBinding? = null
    override fun setContent(context: Context, bean: SelfClueMonitorBean) {
        // The binding is recreated on every bind, so the field always refers to the current
        // layoutView.
        binding = NewsItemSelfInvestSignalLayoutBinding.bind(layoutView)
        binding?.viewClick?.setOnClickListener {
            if(!bean.ticker.isNullOrEmpty()){
                ARouter.getInstance()
                    .build("/stock/detail")
                    .withString("ticker", bean.ticker)
                    .navigation()
            }
        }
        binding?.tvStockName?.text = bean.secName ?: "--"
        binding?.tvTicker?.text = bean.ticker ?: "--"
        binding?.tvPriceAndChg?.apply {
            text = "${bean.getFormatPrice()}  ${bean.getFormatChgPct()}"
            bean.chgColor?.let { setTextColor(it)}
        }
        binding?.llSignals?.apply {
            // The holder is reused for other beans, so old group and tag views are cleared first;
            // otherwise rows from earlier binds would pile up.
            removeAllViews()
            bean.groups?.forEach {
                addView(createStockClueView(this, it))
            }
            if (!bean.watchMessages.isNullOrEmpty()) {
                // The list was checked for null and empty on the line above, so it is non-null
                // here.
                val marketListenView = createMarketListenView(this, bean.watchMessages!!)
                addView(marketListenView)
            }
        }
    }


    /**
     * Builds one group block whose headline shows only the first clue; the other clues appear as
     * child rows when the block is expanded.
     */
    private fun createStockClueView(parent: ViewGroup, clueBean: StockClueGroupBean): View {
        val binding = NewsItemStockInvestSignalLayoutLightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.btnExpend.text = clueBean.subName ?: "--"
        val clue = clueBean.clues?.firstOrNull()
        // When hasMore is true the title uses the group's subName, otherwise the first clue's
        // tagName; if the chosen value is null it shows "--". Example: hasMore = false with a
        // first clue tagged "A" shows "A".
        binding.tvTitle.text = (if (clueBean.hasMore == true) clueBean.subName else clue?.tagName) ?: "--"
        if (clue != null) {
            binding.tvDetail.text = clue.title
            binding.tvDate.text = clue.formatMonth
            binding.tvTime.text = clue.formatTime
        }
        binding.ivIndic.setImageResource(
            if (clue?.isToday == true) R.drawable.news_oval_stroke_r7_2dp
            else R.drawable.news_oval_stroke_h3_2dp_light
        )
        //利空利多
        StockClueHelper.formatStockClueSentiment(clue?.sentiment).let {
            if (!it.isNullOrEmpty()) {
                with(binding.tvTag) {
                    visibility = View.VISIBLE
                    text = it
                    // Sentiment 2 gets the negative background and G3 text; any other sentiment
                    // that formats to a non-empty label gets the default background and R7 text.
                    if (clue?.sentiment == 2) {
                        setBackgroundResource(R.drawable.news_rect_invest_signal_tag_bg_negative)
                        setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_G3))
                    } else {
                        setBackgroundResource(R.drawable.news_rect_invest_signal_tag_bg)
                        setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_R7))
                    }
                }
            } else {
                binding.tvTag.visibility = View.GONE
            }
        }
        StockClueHelper.formatDetailBtnText(clue?.landingType).let {
            if (it.isNotEmpty()) {
                binding.btnDetail.apply {
                    visibility = View.VISIBLE
                    text = it
                }
                // The jump is attached to the detail text, not to btnDetail; btnDetail only
                // becomes visible with the label.
                binding.tvDetail.setOnClickListener { _ ->
                    StockClueHelper.stockClueJump(clue?.landingType, clue?.params, clue?.infoUrl, clue?.copyrightLock)
                    onInvestSignalClickTrack(clue, clueBean.subName)
                }
            } else {
                binding.btnDetail.visibility = View.GONE
            }
        }

        // The toggle shows only for two or more clues: with 3 clues it is VISIBLE, with 1 or with
        // a null list it is GONE.
        binding.btnExpend.visibility = if ((clueBean.clues?.size ?: 0) > 1) View.VISIBLE else View.GONE
        binding.btnExpend.setOnClickListener {
            // The toggle keeps no flag of its own; it reads groupDetail's current visibility, so
            // the expanded state lives in the views and restarts whenever the block is inflated
            // again.
            if (binding.groupDetail.visibility == View.VISIBLE) {
                binding.groupDetail.visibility = View.GONE
                binding.llItems.visibility = View.VISIBLE
                binding.btnExpend.text = "收起列表"
                binding.btnExpend.setCompoundDrawables(null, null, collapseDraw, null)
            } else {
                binding.groupDetail.visibility = View.VISIBLE
                binding.llItems.visibility = View.GONE
                binding.btnExpend.text = clueBean.subName ?: "--"
                // The expand arrow goes back together with the subName label, the same text the
                // button gets before any click.
                binding.btnExpend.setCompoundDrawables(null, null, expandDraw, null)
            }
        }

        binding.llItems.apply {
            removeAllViews()
            // Child rows are built whenever the expand toggle is shown (two or more clues).
            if ((clueBean.clues?.size ?: 0) > 1) {
                val list = clueBean.clues
                // isLast is true only for the final index, so with 3 clues rows 0 and 1 show a
                // divider and row 2 does not.
                list?.forEachIndexed { index, bean ->
                    addView(
                        createChildSignalView(this, bean, index == list.size - 1, clueBean.subName)
                    )
                }
            }
        }
        return binding.root
    }

    /**
     * Builds one child row. It differs from the headline by using formatDate instead of month and
     * time, and it has no sentiment tag or today indicator.
     */
    private fun createChildSignalView(
        parent: ViewGroup,
        itemClue: StockClueGroupBean.ClueBean,
        isLast: Boolean = false,
        subName: String?
    ): View {
        val binding = NewsItemStockClueLayoutLightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.tvTitle.text = itemClue.tagName
        binding.tvDetail.text = itemClue.title
        binding.tvDate.text = itemClue.formatDate
        StockClueHelper.formatDetailBtnText(itemClue.landingType).let {
            if (it.isNotEmpty()) {
                binding.btnDetail.apply {
                    visibility = View.VISIBLE
                    text = it
                }
                binding.tvDetail.setOnClickListener { _ ->
                    StockClueHelper.stockClueJump(itemClue.landingType, itemClue.params, itemClue.infoUrl, itemClue.copyrightLock)
                    onInvestSignalClickTrack(itemClue, subName)
                }
            } else {
                binding.btnDetail.visibility = View.GONE
            }
        }
        binding.dividerLine.visibility = if (isLast) View.GONE else View.VISIBLE
        return binding.root
    }


    private fun createMarketListenView(parent: ViewGroup, watchMessages: List<WatchMessageBean?>): View {
        val binding = NewsItemMarketListenLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.llTags.apply {
            removeAllViews()
            // Null entries still produce a tag, with null text and the colors for a message
            // without params.
            watchMessages.forEachIndexed { index, bean ->
                val taView = createTagView(context, index, bean)
                addView(taView)
            }
        }
        return binding.root
    }

    private fun createTagView(context: Context, index: Int, tagBean: WatchMessageBean?): View {
        // The colors depend only on whether params exist: with params, a fixed hex background and
        // B13 text; without them, H14 background and H22 text.
        val hasParams = tagBean?.params != null
        val bgColor = if (hasParams) Color.parseColor("#EBF2FF")
        else ContextCompat.getColor(Utils.getContext(), R.color.color_H14)
        val txtColor = if (hasParams) ContextCompat.getColor(context, R.color.color_B13)
        else ContextCompat.getColor(context,R.color.color_H22)
        return TextView(context).apply {
            setTextColor(txtColor)
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(bgColor)
                cornerRadius = ScreenUtils.dp2px(2.0F).toFloat()
            }
            textSize = 13.0F
            typeface = Typeface.DEFAULT_BOLD
            minHeight = ScreenUtils.dp2px(26.0F)
            // Padding is 6dp on the left and right with none at the top and bottom; the 26dp
            // minHeight sets the height and the text is centered.
            ScreenUtils.dp2px(6.0F).let { setPadding(it, 0, it, 0) }
            gravity = Gravity.CENTER
            text = tagBean?.tagName
            // The first tag keeps the parent's default layout params, and each later tag gets a
            // 5dp left margin, so the space appears only between tags.
            if (index > 0) {
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    leftMargin = ScreenUtils.dp2px(5.0F)
                }
            }
            setOnClickListener {
                // Tags use the two-argument stockClueJump with only landingType and params, and
                // their clicks are not tracked.
                StockClueHelper.stockClueJump(tagBean?.landingType, tagBean?.params)
            }
        }
    }


    /**
     * Tracking returns without a call when the clue or its landingType is null; the ticker and id
     * sent come from the clue's params and may be null.
     */
    fun onInvestSignalClickTrack(itemClue: StockClueGroupBean.ClueBean?, subName: String?) {
        if (itemClue == null) return
        val type = itemClue.landingType ?: return
        NewsTrackUtils.clickSelfClueCellClick(type, itemClue.params?.ticker, itemClue.params?.id, subName)
    }
}
