/*
 * Shows the industry a stock belongs to, with its name and weekly change, and opens that
 * industry's detail page when tapped. Every constructor inflates the layout into this view;
 * callers then pass an Industry to bindData, which hides the view for null and otherwise fills the
 * texts, colors the change by its sign, sets the click route and shows the view.
 */
package com.calnetor.irr.balance.blindbox.main.cards.stock

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.common.beans.Industry
import com.calnetor.irr.balance.databinding.BalanceStockIndustryLayoutBinding

/**
 * 个股特色->所属行业 包含的内容有：
 * 1.行业名字
 * 2.行业本周涨幅
 *
 * @param context
 */
class StockIndustryView : ConstraintLayout {

    /**
     * Set by init from every constructor, so it is ready before bindData can run.
     */
    private lateinit var mBinding : BalanceStockIndustryLayoutBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init()
    }

    private fun init() {
        mBinding = BalanceStockIndustryLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Bind data 绑定数据
     *
     * @param bean
     */
    @SuppressLint("SetTextI18n")
    fun bindData(bean: Industry?) {
        if(null == bean) {
            isVisible = false
            return
        }

        mBinding.apply {
            tvIndustryName?.text = bean.industryName
            tvIndustryUpdateRate?.text = bean.industryWeeklyChgPctStr
            // A positive change uses the fixed color #E02020 and a negative one uses
            // tc_market_die_light; zero keeps whatever color the text already had.
            when {
                bean.industryWeeklyChgPct > 0 -> tvIndustryUpdateRate?.setTextColor(Color.parseColor("#E02020"))
                bean.industryWeeklyChgPct < 0 -> tvIndustryUpdateRate?.setTextColor(ContextCompat.getColor(tvIndustryUpdateRate.context,R.color.tc_market_die_light))
                else -> {}
            }
        }

        // Routes through ARouter with the industry code as id and the industry name as market,
        // each falling back to an empty string when null; each bind replaces the previous
        // listener.
        setOnClickListener {
            ARouter.getInstance()
                .build("/market/plate/detail")
                .withString("id", bean.industryCode ?: "")
                .withString("type", "industry")
                .withString("market", bean.industryName ?: "")
                .navigation()
        }
        isVisible = true
    }
}
