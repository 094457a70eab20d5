/*
 * Product card filled from a HighPointItemBean: text fields fall back to "--", the rate is
 * coloured by the sign of showValue, and a summary line joins holding period, minimum purchase and
 * risk level. Tapping opens item.jumpUrl, or a detail page built from the product code when that
 * URL is null or empty.
 */
package com.calnetor.modulehighpoint.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.modulehighpoint.common.bean.HighPointItemBean
import com.calnetor.modulehighpoint.databinding.HightPointDetailNormalChildBinding
import com.calnetor.modulehighpoint.utils.HighPointManager
import com.calnetor.modulehighpoint.utils.Utils

class HighPointNormalChildView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy { HightPointDetailNormalChildBinding.inflate(LayoutInflater.from(context)) }

    init {
        initView()
    }

    private fun initView() {
        addView(binding.root)
    }

    fun setContent(item: HighPointItemBean) {
        binding.tvFundTitle.text = item.productName ?: "--"
        binding.tvFundRate.text = item.showValueStr
        val value = item.showValue
        // Three colours: one for values above zero, one for below zero, one for exactly zero.
        if (value > 0) {
            binding.tvFundRate.setTextColor(Color.parseColor("#ff4040"))
        } else if (value < 0 ) {
            binding.tvFundRate.setTextColor(Color.parseColor("#00b377"))
        } else {
            binding.tvFundRate.setTextColor(Color.parseColor("#999999"))
        }
        binding.tvFundRateDesc.text = item.showFieldDesc ?: "--"
        binding.tvFundType.text = item.productStrategy ?: "--"
        // Example: holdingPeriod 90 and startBuyMoney 1000000 give "90天｜100万起｜" followed by the
        // text from Utils.toRiskLevel; a null period or amount shows as 0.
        binding.tvFundTypeDes.text =
            "${item.holdingPeriod ?: 0}天｜${(item.startBuyMoney ?: 0) / 10000}万起｜${Utils.toRiskLevel(
                item.riskLevel
            )}"
        binding.tvFundDes.text = item.recommendedReason ?: "--"

        binding.root.setOnClickListener {
            // 跳转
            if (item.jumpUrl.isNullOrEmpty()) {
                // productId and the manager's platform name become query parameters, appended
                // after the fixed flags of the detail path.
                val query = "&productCode=" + item.productId + "&appName=" + HighPointManager.getInstance().platform.platform
                val url = "${CommonConfig.rfWebBaseUrl}/highend/detail?dyNewVC=1&hideNavBar=1" + query
                Utils.startArouter(url)
            } else {
                Utils.startArouter(item.jumpUrl)
            }
        }
    }
}
