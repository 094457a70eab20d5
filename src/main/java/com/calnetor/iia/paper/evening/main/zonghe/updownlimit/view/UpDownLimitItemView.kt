/*
 * A vertical card for one limit-up or limit-down stock. init inflates the item layout into this
 * view and sets a click listener. setData stores the bean and writes every text, so one view can
 * be rebound to another stock. A click reads the stored bean at click time and opens /stock/detail
 * with its ticker.
 */
package com.calnetor.iia.paper.evening.main.zonghe.updownlimit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.paper.R

/**
 * 涨停或跌停的一只自选股：名称、涨跌、消息情感、封板类型，下一交易日涨（跌）停概率（有权限时），
 * 以及封单、封流比、首次与最后封板时间、连板数、开板次数、流通市值。点击打开个股详情。
 */
class UpDownLimitItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** All texts are already formatted; chgColor is a colour resource. */
    class DataBean(
        val isUp: Boolean,
        val hasAuth: Boolean,
        val sentimentLabel: String,
        val limitTypeLabel: String,
        val sentiment: Double,
        val stockName: String,
        val ticker: String,
        val chgPct: String,
        @ColorRes val chgColor: Int,
        val probTitle: String,
        val prob: String,
        val bidVolume: String,
        val sealingRatio: String,
        val firstLimit: String,
        val limitNum: String,
        val bidValue: String,
        val openLimitTimes: String,
        val lastLimit: String,
        val negMarketValue: String
    )

    /**
     * Null until setData runs, so a click before then does nothing.
     */
    private var data: DataBean? = null

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.paper_evening_up_down_limit_item, this)
        setOnClickListener {
            data?.let {
                ARouter.getInstance().build("/stock/detail").withString("ticker", it.ticker).navigation()
            }
        }
    }

    fun setData(bean: DataBean) {
        data = bean
        text(R.id.tv_stock_name, bean.stockName)
        // chgColor is a resource id; ContextCompat turns it into a colour value before it is
        // applied.
        text(R.id.tv_chg_pct, bean.chgPct).setTextColor(ContextCompat.getColor(context, bean.chgColor))
        text(R.id.tv_sentiment, bean.sentimentLabel)
        text(R.id.tv_limit_type, bean.limitTypeLabel)
        text(R.id.tv_prob_title, bean.probTitle)
        // The probability is a paid figure: without the goods' permission it stays hidden.
        text(R.id.tv_prob, if (bean.hasAuth) bean.prob else "--")
        // tv_detail gets two lines separated by double spaces. The first holds bid volume, sealing
        // ratio, first limit time and limitNum. The second holds bid value, open times, last limit
        // time and float market value.
        text(R.id.tv_detail, "封单量 ${bean.bidVolume}  封流比 ${bean.sealingRatio}  首次封板 ${bean.firstLimit}  ${bean.limitNum}\n" +
                "封单额 ${bean.bidValue}  开板 ${bean.openLimitTimes}  最后封板 ${bean.lastLimit}  流通市值 ${bean.negMarketValue}")
    }

    /**
     * Finds a TextView in the inflated layout, sets its text and returns it, so callers can style
     * it further, as setData does for the colour.
     */
    private fun text(id: Int, value: CharSequence): TextView =
        findViewById<TextView>(id).also { it.text = value }
}
