/*
 * Binds one investment-signal card in a stock-clue list; only an InvestSignalInfo item is drawn,
 * and other item types leave the views untouched. The first clue of the group fills the summary
 * area (title, date, time, detail text, today indicator, sentiment tag). Every clue, the first
 * included, is also inflated into a row in llItems. The toggle button switches between the summary
 * group and that list by swapping its text and arrow, and setContent sets the starting state from
 * the clue count and subName. Taps on detail text, in the summary or in a row, jump through
 * StockClueHelper and then report a click through onInvestSignalClickTrack.
 */
package com.calnetor.iia.news.stockclue.holders

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.news.R
import com.calnetor.iia.news.databinding.NewsItemStockClueLayoutBinding
import com.calnetor.iia.news.databinding.NewsItemStockInvestSignalLayoutBinding
import com.calnetor.iia.news.stockclue.child.StockClueViewModel
import com.calnetor.iia.news.stockclue.infos.InvestSignalInfo
import com.calnetor.iia.news.utils.NewsTrackUtils
import com.calnetor.iia.news.utils.StockClueHelper
import com.calnetor.irr.rrp_api.feed.bean.StockClueGroupBean
import com.calnetor.irr.rrp_api.track.ITrackService
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class InvestSignalViewHolder(context: Context, view: View, var viewModel: StockClueViewModel):
    BaseHolder<MultiItemEntity>(context, view) {
    /**
     * Reassigned at the start of every setContent; the click listeners set there capture it, so
     * they always act on the current binding.
     */
    private lateinit var binding: NewsItemStockInvestSignalLayoutBinding

    override fun setContent(context: Context, bean: MultiItemEntity) {
        // Must run before any view access in setContent, because every later step and listener
        // reads this binding.
        binding = NewsItemStockInvestSignalLayoutBinding.bind(layoutView)
        if (bean is InvestSignalInfo) {
            val stockClueList = bean.originBean.clues
            val clueData = stockClueList?.firstOrNull()
            // Picks the title: hasMore true gives the group's subName, while false or null gives
            // the first clue's tagName; if the chosen value is null, "--" is shown below.
            var title = if (bean.originBean.hasMore == true) {
                bean.originBean.subName
            } else {
                clueData?.tagName
            }
            binding.tvTitle.text = title ?: "--" // 标题
            binding.tvDate.text = clueData?.formatMonth
            binding.tvTime.text = clueData?.formatTime
            binding.tvDetail.text = clueData?.title
            // 日期指示图标，当天的线索高亮
            val indicRes = when (clueData?.isToday) {
                true -> R.drawable.news_oval_stroke_r7_2dp
                else -> R.drawable.news_oval_stroke_h3_2dp_light
            }
            binding.ivIndic.setImageResource(indicRes)
            // 投资信号中展示情感标签
            StockClueHelper.formatStockClueSentiment(clueData?.sentiment).let {
                if (!it.isNullOrEmpty()) {
                    binding.tvTag.visibility = View.VISIBLE
                    binding.tvTag.text = it
                    if (clueData?.sentiment == 2) {
                        binding.tvTag.setBackgroundResource(R.drawable.news_rect_invest_signal_tag_bg_negative)
                        binding.tvTag.setTextColor(ContextCompat.getColor(context, R.color.color_G3))
                    } else {
                        binding.tvTag.setBackgroundResource(R.drawable.news_rect_invest_signal_tag_bg)
                        binding.tvTag.setTextColor(ContextCompat.getColor(context, R.color.color_R7))
                    }
                } else {
                    binding.tvTag.visibility = View.GONE
                }
            }

            // Elvis binds tighter than >, so this reads (size ?: 0) > 1: a null list counts as 0,
            // and a single clue hides the button.
            if (stockClueList?.size ?: 0 > 1) { // 展开查看列表
                binding.btnExpend.visibility = View.VISIBLE
                // 个股线索默认展开列表，其余默认收起
                if (bean.originBean.subName == "个股线索") {
                    binding.groupDetail.visibility = View.GONE
                    binding.llItems.visibility = View.VISIBLE
                    binding.btnExpend.text = "收起列表"
                    binding.btnExpend.setCompoundDrawables(null, null, collapseDraw, null)
                } else {
                    binding.groupDetail.visibility = View.VISIBLE
                    binding.llItems.visibility = View.GONE
                    binding.btnExpend.text = bean.originBean.subName
                    binding.btnExpend.setCompoundDrawables(null, null, expandDraw, null)
                }
            } else { // 只有一条时隐藏展开按钮，按钮文字重置
                binding.btnExpend.visibility = View.GONE
                binding.groupDetail.visibility = View.VISIBLE
                binding.llItems.visibility = View.GONE
                binding.btnExpend.text = bean.originBean.subName
                binding.btnExpend.setCompoundDrawables(null, null, expandDraw, null)
            }

            // 展示展开列表的数据
            binding.llItems.apply {
                // Clears the rows from the previous bind; without it, repeated binds would keep
                // appending rows.
                removeAllViews()
                // The lambda's clueData shadows the outer first clue. Only the row at index size -
                // 1 has its divider hidden, so with 3 clues rows 0 and 1 show dividers.
                stockClueList?.forEachIndexed { index, clueData ->
                    addView(createChildSignalView(this, clueData, index == stockClueList.size - 1,  bean.originBean.subName))
                }
            }

            // Uses llItems visibility as the current state and flips to the opposite of the two
            // starting layouts; the tracking hooks run after the swap.
            binding.btnExpend.setOnClickListener { view ->
                if (binding.llItems.visibility == View.VISIBLE) {
                    binding.groupDetail.visibility = View.VISIBLE
                    binding.llItems.visibility = View.GONE
                    binding.btnExpend.text = bean.originBean.subName
                    binding.btnExpend.setCompoundDrawables(null, null, expandDraw, null)
                } else {
                    binding.groupDetail.visibility = View.GONE
                    binding.llItems.visibility = View.VISIBLE
                    binding.btnExpend.text = "收起列表"
                    binding.btnExpend.setCompoundDrawables(null, null, collapseDraw, null)
                }
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            // An empty label hides the button, clears the detail listener and makes tvDetail
            // non-clickable, so a clue with no landing label cannot be tapped.
            StockClueHelper.formatDetailBtnText(clueData?.landingType).let { label -> // 按钮展示label
                if (label.isNotEmpty()) {
                    binding.btnDetail.visibility = View.VISIBLE
                    binding.btnDetail.text = label
                    // The jump is attached to the detail text, not to btnDetail, which here only
                    // displays the label.
                    binding.tvDetail.setOnClickListener { view ->
                        StockClueHelper.stockClueJump(clueData?.landingType, clueData?.params, clueData?.infoUrl, clueData?.copyrightLock)
                        onInvestSignalClickTrack(clueData, bean.originBean.subName)
                        ViewClickHookAop.trackViewOnClick(view)
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                } else {
                    binding.btnDetail.visibility = View.GONE
                    binding.btnDetail.text = ""
                    binding.tvDetail.setOnClickListener(null)
                    binding.tvDetail.isClickable = false
                }
            }

        }
    }

    private val trackService: ITrackService by lazy {
        ARouter.getInstance().navigation(ITrackService::class.java)
    }
    /**
     * Loaded lazily from the application context. Bounds are set to the minimum size because
     * setCompoundDrawables uses the bounds already on the drawable; without them the arrow would
     * not be drawn. The value is null if loading fails, and then no arrow is shown.
     */
    private val expandDraw: Drawable? by lazy {
        ContextCompat.getDrawable(Utils.getContext(), R.drawable.news_ic_expand_arrow)?.apply {
            this.setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }
    /**
     * Built the same way as expandDraw and shown while the list is expanded.
     */
    private val collapseDraw: Drawable? by lazy {
        ContextCompat.getDrawable(Utils.getContext(), R.drawable.news_ic_collapse_arrow)?.apply {
            this.setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    /**
     * 展开列表的投资info，投资信号子集独立展示
     */
    private fun createChildSignalView(parent: ViewGroup, itemClue: StockClueGroupBean.ClueBean, isLast:Boolean = false,
                                      secondTitle: String?) : View {
        // Inflated with attachToRoot false, because the caller adds the returned root to llItems
        // itself.
        val itemBinding = NewsItemStockClueLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        itemBinding.tvTitle.text = itemClue.tagName
        itemBinding.tvDetail.text = itemClue.title
        itemBinding.tvDate.text = itemClue.formatDate
        StockClueHelper.formatDetailBtnText(itemClue.landingType).let { label -> // 按钮展示label
            if (label.isNotEmpty()) {
                itemBinding.btnDetail.visibility = View.VISIBLE
                itemBinding.btnDetail.text = label
                itemBinding.tvDetail.setOnClickListener { view ->
                    StockClueHelper.stockClueJump(itemClue.landingType, itemClue.params, itemClue.infoUrl, itemClue.copyrightLock)
                    onInvestSignalClickTrack(itemClue, secondTitle)
                    ViewClickHookAop.trackViewOnClick(view)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            } else {
                itemBinding.btnDetail.text = ""
            }
        }
        // Hides the separator under the last row so the list does not end with a line.
        itemBinding.dividerLine.visibility = if (isLast) View.GONE else View.VISIBLE
        return itemBinding.root
    }

    /**
     * Sends a track only when the clue and its landingType are non-null; ticker and id are passed
     * through even if they are null.
     */
    fun onInvestSignalClickTrack(itemClue: StockClueGroupBean.ClueBean?, subName: String?) {
        itemClue?.landingType?.let { landingType->
            NewsTrackUtils.clickStockClueCellTrack(landingType, itemClue.params?.ticker, itemClue.params?.id, subName)
        }
    }
}
