/*
 * Shows the top summary card: an optional recommended clue, a block-trade card (cardOrg1) and an
 * average-position card (cardOrg2). onViewCreated binds the layout and sets static labels and
 * click routes in initView. It then subscribes to TopFlowOrgViewModel and calls fetchTopInfo. Each
 * emitted OrgTopInfoBean goes to render, which stores it so the recommend image click can read its
 * feedId. A null emission hides the whole view.
 */
package com.calnetor.iia.fund.topflow.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.fund.R
import com.calnetor.iia.fund.common.beans.OrgTopInfoBean
import com.calnetor.iia.fund.databinding.DyFundOrgInfoLayoutBinding
import com.calnetor.iia.fund.topflow.pages.main.TopFlowOrgViewModel
import com.calnetor.iia.fund.topflow.utils.TopFlowUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView

class OrgInfoView(ctx: Context, attrs: AttributeSet?) : BaseStatusCardView(ctx, attrs) {
    /**
     * Holds the last bean given to render. The recommend image click reads it and does nothing
     * until a clue with a feedId arrives.
     */
    private var orgInfoBean: OrgTopInfoBean? = null
    private var binding: DyFundOrgInfoLayoutBinding? = null
    private var viewModel: TopFlowOrgViewModel? = null

    override fun getLayout(): Int {
        return R.layout.dy_fund_org_info_layout
    }

    override fun onViewCreated(rootView: View?) {
        val contentView = rootView?.findViewById<View>(R.id.ll_content)
        binding = contentView?.let { DyFundOrgInfoLayoutBinding.bind(it) }
        initView()
        initLiveData(context)
    }

    override fun destroy() {
    }

    /**
     * The view model comes from the host context's ViewModelStore, so views in the same host share
     * one instance. If the context isn't a ViewModelStoreOwner, viewModel stays null and nothing
     * is observed or fetched. If it isn't a LifecycleOwner, the fetch still runs but nothing is
     * rendered.
     */
    private fun initLiveData(ctx: Context) {
        if (ctx is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(ctx)[TopFlowOrgViewModel::class.java]
        }
        if (ctx is LifecycleOwner) {
            viewModel?.topFlowInfoResource?.observe(ctx) {
                isVisible = if (it != null) {
                    render(it)
                    true
                } else {
                    false
                }
            }
        }
        // Runs on every onViewCreated, so each created view asks for its own fetch.
        viewModel?.fetchTopInfo()
    }

    private fun initView() {
        binding?.run {
            ivRecommendImg.setOnClickListener {
                if (orgInfoBean?.clueBean?.feedId != null) {
                    ARouter.getInstance().build("/news/clue/detail")
                        .withLong("id", orgInfoBean?.clueBean?.feedId?.toLong() ?: 0L)
                        .navigation()
                }
            }

            // render never changes cardOrg1's arrows or value color; it only updates its texts.
            cardOrg1.ivRise.isVisible = false
            cardOrg1.ivFall.isVisible = false
            cardOrg1.tvOrgName.text = "大宗交易"
            cardOrg1.ivTipsIcon.isVisible = false
            cardOrg1.tvOrgValue.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_H20))
            cardOrg1.root.setOnClickListener {
                ARouter.getInstance().build("/announce/event/data")
                    .withInt("dataType", 6).navigation()
            }

            // cardOrg2 starts in the fall styling, and render switches it once an orgTopFlowBean
            // arrives.
            cardOrg2.clContent.setBackgroundResource(R.drawable.dy_fund_shape_rect270_f1fff6_f8fffb_r4)
            cardOrg2.ivFall.isVisible = true
            cardOrg2.tvOrgName.text = "顶流机构"
            cardOrg2.ivTipsIcon.setOnClickListener {
                TopFlowUtils.showBriefBubble(
                    "平均仓位为顶流公募基金的混合型基金平均仓位，不包括股票型基金（股票型基金由于存在最低仓位限制，参考价值不大）",
                    it
                )
            }
            cardOrg2.root.setOnClickListener {
                ARouter.getInstance().build("/stockmarket/position/hold")
                    .withInt("tab", 1)
                    .navigation()
            }
        }
    }

    private fun render(bean: OrgTopInfoBean) {
        orgInfoBean = bean
        binding?.apply {
            // The clue area shows only when clueBean is present, and its texts are filled only in
            // that case.
            groupTopArea.isVisible = if (bean.clueBean != null) {
                tvRecommendLabel.text = bean.clueBean.description
                tvRecommendContent.text = bean.clueBean.title
                tvRecommendTime.text = bean.clueBean.publishTimeStr
                true
            } else {
                false
            }

            bean.orgTopFlowBean?.also {
                // A null average position counts as 0.0, which takes the non-positive branch. For
                // example, 0.0 or -1.2 show the fall arrow and the initial background, while 3.5
                // shows the rise arrow.
                val value = it.avgPosition ?: 0.0
                val resId: Int
                if (value > 0.0) {
                    cardOrg2.ivRise.isVisible = true
                    cardOrg2.ivFall.isVisible = false
                    resId = R.drawable.dy_fund_shape_rect270_fff5f5_fffafa_r4
                } else {
                    cardOrg2.ivRise.isVisible = false
                    cardOrg2.ivFall.isVisible = true
                    resId = R.drawable.dy_fund_shape_rect270_f1fff6_f8fffb_r4
                }
                val colorId = TopFlowUtils.getColorByChgPct(value)
                cardOrg2.clContent.setBackgroundResource(resId)
                cardOrg2.tvOrgValue.setTextColor(ContextCompat.getColor(Utils.getContext(), colorId))
                cardOrg2.tvOrgValue.text = it.avgPositionStr
                cardOrg2.tvOrgContent.text = it.periodStr
            }

            bean.orgCommoditiesBean?.also {
                // tradeVal is divided by 10000 and printed with two decimals plus 亿. For example,
                // 123456.0 becomes 12.35亿, and a null tradeVal prints 0.00亿.
                val value = it.tradeVal?.div(10000) ?: 0.0
                cardOrg1.tvOrgValue.text =
                    String.format("%.2f", value) + "亿"
                cardOrg1.tvOrgContent.text = it.tradeDateStr
            }
        }
    }

}
