/*
 * Shows the period's strongest-rising industry, its top three leading stocks, institutional
 * viewpoints and the other high-gain industries, and turns each tap into an ARouter navigation.
 * onViewCreated binds the layout, then initView sets up click handlers and both list adapters,
 * then registerObserver gets a BlindBoxMainViewModel from the host context and observes two
 * LiveData lists. In the industry list, the first element fills the header and leading-stock texts
 * and the rest fill rvIndustry. The viewpoint list fills rvPoint and also rebuilds the period
 * labels. Click handlers read the view model's current value at tap time instead of capturing
 * data.
 */
package com.calnetor.irr.balance.blindbox.main.cards.industry

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.blindbox.main.BlindBoxMainViewModel
import com.calnetor.irr.balance.common.beans.BestIndustryBean
import com.calnetor.irr.balance.databinding.BalanceStrongIndustryCardBinding

class IndustryCard(context: Context, attrs: AttributeSet?)
    : BaseStatusCardView(context, attrs) {

    private var viewModel: BlindBoxMainViewModel? = null
    private var binding: BalanceStrongIndustryCardBinding? = null

    private var pointRvAdapter: InnerPointRvAdapter? = null
    private var industryRvAdapter: InnerIndustryRvAdapter? = null

    override fun onViewCreated(itemView: View?) {
        // Binding is made from the content_view child, not the root; if itemView is null, binding
        // stays null and every later binding?. call does nothing.
        itemView?.let { binding = BalanceStrongIndustryCardBinding.bind(it.findViewById(R.id.content_view)) }
        // initView must run before registerObserver so both adapters exist when an observer first
        // delivers data; otherwise the setNewData calls on the nullable fields are silently
        // skipped.
        initView()
        registerObserver()
    }

    override fun getLayout(): Int {
        return R.layout.balance_strong_industry_card
    }

    private fun initView() {
        binding?.tvIndustry?.setOnClickListener {
            // The first element is the one the observer shows as the strongest industry; nothing
            // happens if the view model is unset or the list is empty.
            viewModel?.industryChgPctResource?.value?.firstOrNull()?.run {
                ARouter.getInstance()
                        .build("/market/plate/detail")
                        .withString("id", industrySymbol)
                        .withString("type", "industry")
                        .withString("market", industryName)
                        .navigation()
            }
        }

        // Position indexes the strongest industry's leadingStocks; with getOrNull, tapping the
        // third slot when only two stocks exist does nothing.
        val onClickStockBlock: (position: Int) -> Unit = { position ->
            viewModel?.industryChgPctResource?.value?.firstOrNull()
                    ?.run { leadingStocks.getOrNull(position) }?.run {
                        ARouter.getInstance()
                                .build("/stock/detail")
                                .withString("ticker", stockTicker)
                                .navigation()
                    }
        }

        binding?.tvStock1?.setOnClickListener { onClickStockBlock(0) }
        binding?.tvStock2?.setOnClickListener { onClickStockBlock(1) }
        binding?.tvStock3?.setOnClickListener { onClickStockBlock(2) }

        binding?.btnIndustry?.let {
            it.text = HtmlCompat.fromHtml("紧跟市场，开启 <font color=#3d7dff>行业轮动></font>", HtmlCompat.FROM_HTML_MODE_COMPACT)
            it.setOnClickListener { _ ->
                ARouter.getInstance().build("/rotation/industry/main").navigation()
            }
        }

        // The null check keeps one adapter and its listeners across repeated initView calls, while
        // the RecyclerView is reattached to it each time.
        if (pointRvAdapter == null) {
            pointRvAdapter = InnerPointRvAdapter()
            pointRvAdapter?.setOnItemClickListener { _, _, position ->
                pointRvAdapter?.getItem(position)?.run {
                    ARouter.getInstance()
                            .build("/feed/detail")
                            .withLong("id", id)
                            .navigation()
                }
            }
        }
        binding?.rvPoint?.adapter = pointRvAdapter
        // Caps the recycled-view pool for view type 0 at three holders.
        binding?.rvPoint?.recycledViewPool?.setMaxRecycledViews(0, 3)
        pointRvAdapter?.setEmptyView(R.layout.balance_item_empty_layout, binding?.rvPoint)
        // The loading text only applies to this first empty view; later setEmptyView calls in the
        // observers inflate the layout again without setting it.
        pointRvAdapter?.emptyView?.findViewById<TextView>(R.id.tv_empty)?.text = "加载中..."

        // 其他累计涨幅高的行业
        if (industryRvAdapter == null) {
            industryRvAdapter = InnerIndustryRvAdapter()
            industryRvAdapter?.setOnItemClickListener { _, _, position ->
                industryRvAdapter?.getItem(position)?.run {
                    ARouter.getInstance()
                            .build("/market/plate/detail")
                            .withString("id", industrySymbol)
                            .withString("type", "industry")
                            .withString("market", industryName)
                            .navigation()
                }
            }
            // Fires for tv_intro, registered through addOnClickListener in convert, and opens that
            // row's first leading stock if it has one.
            industryRvAdapter?.setOnItemChildClickListener { _, _, position ->
                industryRvAdapter?.getItem(position)?.run {
                    leadingStocks.firstOrNull()?.run {
                        ARouter.getInstance()
                                .build("/stock/detail")
                                .withString("ticker", stockTicker)
                                .navigation()
                    }
                }
            }
        }
        binding?.rvIndustry?.adapter = industryRvAdapter
        binding?.rvIndustry?.recycledViewPool?.setMaxRecycledViews(0, 3)
        industryRvAdapter?.setEmptyView(R.layout.balance_item_empty_layout, binding?.rvIndustry)
        industryRvAdapter?.emptyView?.findViewById<TextView>(R.id.tv_empty)?.text = "加载中..."
    }

    private fun registerObserver() {
        // The view model comes from the host's ViewModelStore, so it is the one other users of
        // that store see; if the context is not an owner, viewModel stays null, nothing is
        // observed and every click handler is a no-op.
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(BlindBoxMainViewModel::class.java)

            if (context is LifecycleOwner) {
                viewModel?.institutionPointResource?.observe(context as LifecycleOwner, Observer {
                    pointRvAdapter?.setNewData(it)

                    if (it.isNullOrEmpty()) {
                        pointRvAdapter?.setEmptyView(R.layout.balance_item_empty_layout, binding?.rvPoint)
                    }

                    // Labels are rebuilt from viewModel.period only when viewpoints arrive, so
                    // they reflect the period current at that emission.
                    binding?.tvHintLabel?.text = "是近一${viewModel?.period?.transName}最强涨幅行业"
                    binding?.tvTop3Label?.text = "该行业近一${viewModel?.period?.transName}领涨股 TOP 3"
                    binding?.tvPointTitle?.text = "该行业近一${viewModel?.period?.transName}机构观点"
                    binding?.tvChgPctTitle?.text = "近一${viewModel?.period?.transName}其他累计涨幅高的行业"
                })
                viewModel?.industryChgPctResource?.observe(context as LifecycleOwner, Observer {
                    // An empty or null list clears rvIndustry, but the header industry, percentage
                    // and stock texts keep whatever they showed before.
                    if (it.isNullOrEmpty()) {
                        industryRvAdapter?.setNewData(null)
                        industryRvAdapter?.setEmptyView(R.layout.balance_item_empty_layout, binding?.rvIndustry)
                        return@Observer
                    }
                    // 第一个为最强, 其他行业
                    it.first().run {
                        binding?.tvIndustry?.text = industryName
                        binding?.tvChgPct?.text = chgPctStr

                        // A null isPositive counts as a rise: red for rising, green otherwise.
                        val textColor = if (isPositive != false) Color.parseColor("#DC0000") else Color.parseColor("#17b449")
                        binding?.tvChgPct?.setTextColor(textColor)

                        // Only indexes 0 to 2 reach a text view; further stocks are ignored, and
                        // with fewer than three the remaining slots keep their earlier text.
                        leadingStocks.forEachIndexed { index, stock ->
                            val color = if (stock.totalIncrease >= 0) "#ff4439" else "#17b449"
                            val text = HtmlCompat.fromHtml("${stock.stockName}<font color=$color>${stock.totalIncreaseStr}</font>", HtmlCompat.FROM_HTML_MODE_COMPACT)
                            when (index) {
                                0 -> binding?.tvStock1?.text = text
                                1 -> binding?.tvStock2?.text = text
                                2 -> binding?.tvStock3?.text = text
                            }
                        }
                    }

                    // Drops the strongest industry: a list of 4 gives rows for indexes 1 to 3, and
                    // a list of 1 gives an empty list.
                    industryRvAdapter?.setNewData(it.subList(1, it.size))
                })
            }
        }
    }

    /**
     * Observers are bound to the host's lifecycle, so nothing is released here.
     */
    override fun destroy() {
    }

    /**
     * An inner class because convert reads the outer binding to size the bar.
     */
    private inner class InnerIndustryRvAdapter(layoutResId: Int = R.layout.balance_item_industry_chg_pct_layout) : BaseQuickAdapter<BestIndustryBean.Top4IncreaseIndustry, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: BestIndustryBean.Top4IncreaseIndustry) {
            helper.setText(R.id.tv_industry, item.industryName)
                    .setText(R.id.tv_chgPct, item.chgPctStr)
                    .setText(R.id.tv_intro, "领涨：${item.leadingStockStr ?: "--"}${item.leadingStockChgPctStr}")
                    .addOnClickListener(R.id.tv_intro)

            // 设置背景图
            val view = helper.getView<View>(R.id.view_bar)
            // Uses the same rule as the header, where a null isPositive picks the rising
            // background.
            view.setBackgroundResource(
                    if (item.isPositive != false) R.drawable.balance_rect_solid_f92d4f_corners_6 else R.drawable.balance_rect_solid_g3_corners_6
            )

            // The bar width scales the list width minus 150dp by barRatio: a 1080px list with
            // 150dp = 450px gives 630, and a barRatio of 0.5 gives 315px. Before layout the list
            // width is 0, maxWidth is negative, and the bar keeps its layout width.
            val maxWidth = binding?.rvIndustry!!.width - ScreenUtils.dp2px(150f)
            if (maxWidth > 0) {
                view.layoutParams.width = (maxWidth * item.barRatio).toInt()
            }
        }
    }

    /**
     * Each row shows only the viewpoint title; the tap handler set in initView uses the item's id.
     */
    private class InnerPointRvAdapter(layoutResId: Int = R.layout.balance_item_institution_point) : BaseQuickAdapter<BestIndustryBean.FeedItemBean, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: BestIndustryBean.FeedItemBean) {
            helper.setText(R.id.tv_point, item.title)
        }
    }

}
