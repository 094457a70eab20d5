/*
 * Inflates a simple fund row once and fills it from a FundItemBean on each setContent call. The
 * name, ticker and type come straight from the bean, and an industry group is shown only when an
 * industry is present. The change cell shows either the weekly yield or the change percentage,
 * chosen by isMoneyFund. The two change views are cached in fields during setContent, so they stay
 * null until the first call.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.fund.common

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.fund.common.beans.FundItemBean

class FundItemViewHolder(val context: Context): IBaseViewHold<FundItemBean> {
    /**
     * Inflated with no parent, so the root's layout params are not applied until a caller attaches
     * the view.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.item_funds_simple_layout, null)
    private var tvChgPct: TextView? = null
    private var tvChgPctLabel: TextView? = null

    override fun getRootView(): View {
        return rootView
    }

    @SuppressLint("SetTextI18n", "UseCompatTextViewDrawableApis")
    override fun setContent(position: Int, data: FundItemBean) {
        rootView.let {
            tvChgPct = it.findViewById<TextView>(R.id.tv_chgPct)
            tvChgPctLabel = it.findViewById<TextView>(R.id.tv_chgPct_label)
            it.findViewById<TextView>(R.id.tv_funds)?.apply {
                text = data.fundsName
                // The golden drawable needs explicit bounds because setCompoundDrawables does not
                // size it. Non-golden rows pass null, which removes an icon left from earlier
                // data.
                setCompoundDrawables(if (data.isGolden) ContextCompat.getDrawable(rootView.context, R.drawable.dy_fund_ic_golden_selection).apply {
                    this?.setBounds(0, 0, this.minimumWidth, this.minimumHeight)
                } else null, null, null, null)
            }
            it.findViewById<TextView>(R.id.tv_funds_ticker)?.apply {
                text = data.ticker
            }
            it.findViewById<TextView>(R.id.tv_funds_type)?.apply {
                text = data.type
            }
            // Null, empty or whitespace-only industry hides the whole group.
            if (data.industry.isNullOrBlank()) {
                it.findViewById<Group>(R.id.group_industry)?.visibility = View.GONE
            } else {
                it.findViewById<Group>(R.id.group_industry)?.visibility = View.VISIBLE
                it.findViewById<TextView>(R.id.tv_funds_industry)?.apply {
                    text = data.industry
                }
            }
        }

        // Money funds show the weekly yield under the seven-day annualized label. Other funds show
        // the one-year change.
        if (data.isMoneyFund) {
            tvChgPct?.text = data.weeklyYieldStr
            tvChgPct?.setTextColor(data.weeklyYieldColor)
            tvChgPctLabel?.text = "七日年化"
        } else {
            tvChgPct?.text = data.chgPctStr
            tvChgPct?.setTextColor(data.chgPctColor)
            tvChgPctLabel?.text = "近一年涨跌幅"
        }
    }

    override fun setBottomLineVisible(visible: Int) {
        rootView.findViewById<View>(R.id.view_divider)?.visibility = visible
    }
}
