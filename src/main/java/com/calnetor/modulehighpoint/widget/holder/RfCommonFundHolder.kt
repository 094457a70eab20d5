/*
 * Binds one fund banner item into a card showing the name, a signed rate colored by its sign, the
 * strategy, a combined line of holding period, minimum purchase and risk level, and a button
 * label. Clicking the card routes to the item's jumpUrl.
 */
package com.calnetor.modulehighpoint.widget.holder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calnetor.modulehighpoint.R
import com.calnetor.modulehighpoint.common.bean.CommonBannerBean
import com.calnetor.modulehighpoint.databinding.HighPointCommonItemFundBannerBinding
import com.calnetor.modulehighpoint.utils.Utils
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class RfCommonFundHolder(var parent: ViewGroup, isRound: Boolean = true) : RfCommonBaseHolder<CommonBannerBean.BannerShowItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.high_point_common_item_fund_banner, parent, false), isRound) {

    override fun setContent(position: Int, result: CommonBannerBean.BannerShowItem) {
        // The binding is re-created from itemView on every bind rather than kept in a field.
        val binding = HighPointCommonItemFundBannerBinding.bind(itemView)
        binding.apply {
            tvFundName.text = result.productName ?: "--"
            tvFundRate.text = result.showValueStr
            // Only the sign of showValue picks among the three colors; the text itself comes from
            // showValueStr, so the two must agree.
            if (result.showValue > 0) {
                tvFundRate.setTextColor(Color.parseColor("#ff4040"))
            } else if (result.showValue < 0) {
                tvFundRate.setTextColor(Color.parseColor("#00b377"))
            } else {
                tvFundRate.setTextColor(Color.parseColor("#999999"))
            }
            tvFundRateDesc.text = result.valueRemark ?: "--"

            tvFundType.text = result.productStrategy ?: "--"
            // Missing parts become "--". For example, holdingPeriod 90 and startBuyMoney 1000000
            // give "90天｜100万起｜" followed by the risk text, because the money is divided by 10000
            // and truncated.
            tvFundTypeDesc.text = "${result.holdingPeriod?.toInt()?.let { "${it}天" } ?:"--" }｜${result.startBuyMoney?.let { "${(it/10000).toInt()}万起" }?:"--"}｜${Utils.toRiskLevel(result.riskLevel)}"
            tvBuy.text = result.buttonMark ?: ""

            root.setOnClickListener { view ->
                Utils.startArouter(result.jumpUrl)
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
