/*
 * Renders one institution entry in the recommend list. onViewCreated binds the ll_content subtree
 * and wires the tips-icon bubble. bindData then fills the texts, avatar and colors from an OrgBean
 * and sets the tap routes. bindData needs onViewCreated to have set binding first; before that, or
 * when the bean is null, it does nothing.
 */
package com.calnetor.iia.fund.topflow.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_imageloader.Imageloader
import com.calnetor.common_utils.Utils
import com.calnetor.iia.fund.R
import com.calnetor.iia.fund.common.beans.OrgBean
import com.calnetor.iia.fund.databinding.DyFundOrgContentLayoutBinding
import com.calnetor.iia.fund.topflow.utils.TopFlowUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.irr.balance_api.EMallToolKit

class OrgContentView : BaseStatusCardView {
    /**
     * Bound to the ll_content child, not the whole layout. It stays null if that child is missing,
     * and then every later binding call does nothing.
     */
    private var binding: DyFundOrgContentLayoutBinding? = null

    constructor(ctx: Context) : super(ctx) {}
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {}

    override fun getLayout(): Int {
        return R.layout.dy_fund_org_content_layout
    }

    override fun onViewCreated(rootView: View?) {
        val contentView = rootView?.findViewById<View>(R.id.ll_content)
        binding = contentView?.let { DyFundOrgContentLayoutBinding.bind(it) }
        // The bubble explains how the estimated profit figure and its cost basis are derived.
        // bindData shows the icon only at position 0.
        binding?.ivTipsIcon?.setOnClickListener { v ->
            TopFlowUtils.showBriefBubble(
                "预亏浮盈是一个估算值，并不完全等于真实的机构持仓盈亏，仅作为参考，市场有风险，投资需谨慎！\n如果在季报披露的公告，取该季度的平均价作为机构的平均成本；若是出自定增公告，则按定增价作为成本；多次买入则根据股本进行加权平均。",
                v
            )
        }
    }

    override fun destroy() {
    }

    fun bindData(position: Int, bean: OrgBean?) {
        if (bean == null) {
            return
        }
        binding?.apply {
            // Tapping the card opens the organization info web page through ARouter's Uri routing.
            // Nothing happens when orgId is null.
            this.root.setOnClickListener {
                bean.orgId?.let {
                    val url = CommonConfig.mRobotWebBaseUrl + "/organization/info?id=${bean.orgId}&hideNavBar=1"
                    ARouter.getInstance().build(Uri.parse(url)).navigation()
                }
            }
            this.tvInfoValue1.setOnClickListener {
                // A masked fund name ("***") leads to the mall tools page instead of the stock detail
                if (bean.orgId != null && bean.fundName?.contains("***") != true) {
                    ARouter.getInstance().build("/stock/detail")
                        .withString("ticker", bean.tickerSymbol ?: "")
                        .navigation()
                } else {
                    ARouter.getInstance().build("/mall/goods/detail/tools")
                        .withString("type", EMallToolKit.RENOWNED_ORG.name)
                        .navigation()
                }
            }
            // Only the first list item shows the tips icon: position 0 shows it, and position 1
            // and later hide it.
            this.ivTipsIcon.isVisible = position == 0
            Imageloader.showImageView(context, R.drawable.dy_fund_ic_default_org_header, bean.avatar, ivImg, null, null)
            // fresh is nullable, so the tag shows only when it is exactly true.
            this.tvNewTag.isVisible = bean.fresh == true
            this.tvName.text = bean.orgName
            this.tvDesc.text = bean.tagsStr
            this.tvContent.text = bean.description
            this.tvInfoKey1.text = bean.operation
            this.tvInfoValue1.text = bean.fundName
            this.tvInfoValue2.text = bean.predictRetStr
            // The color is the resource id that TopFlowUtils.getColorByChgPct returns for
            // predictRet, resolved against the application context.
            this.tvInfoValue2.setTextColor(ContextCompat.getColor(Utils.getContext(), TopFlowUtils.getColorByChgPct(bean.predictRet)))
        }
    }

}
