/*
 * Inflates a detailed fund row once and fills it from a FundItemBean on each setContent call.
 * Compared with the simple row, it adds a second, daily figure and a net-value group, and it marks
 * golden funds with a separate icon view. isMoneyFund chooses one of two branches, and each branch
 * sets both labels, both values and their colors, then hides or shows the net-value group. The
 * bottom-line hook does nothing for this row.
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

class FundPreciseViewHolder(val context: Context): IBaseViewHold<FundItemBean> {
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.item_fund_precise_layout, null)
    private var tvChgPct: TextView? = null
    private var tvChgPctLabel: TextView? = null
    private var tvDayChgPct: TextView? = null
    private var tvDayChgPctLabel: TextView? = null
    private var groupView: Group? = null

    override fun getRootView(): View {
        return rootView
    }

    override fun setBottomLineVisible(visible: Int) {

    }

    @SuppressLint("SetTextI18n")
    override fun setContent(position: Int, data: FundItemBean) {
        rootView.let {
            tvChgPct = it.findViewById<TextView>(R.id.tv_chgPct)
            tvChgPctLabel = it.findViewById<TextView>(R.id.tv_chgPct_label)
            tvDayChgPct = it.findViewById<TextView>(R.id.tv_day_chgPct)
            tvDayChgPctLabel = it.findViewById<TextView>(R.id.tv_day_chgPct_label)
            // Looked up again and cached on every call. These fields stay null before the first
            // setContent.
            groupView = it.findViewById<Group>(R.id.group_net)

            it.findViewById<TextView>(R.id.tv_funds)?.apply {
                text = data.fundsName
            }
            it.findViewById<TextView>(R.id.tv_ticker)?.apply {
                text = data.ticker
            }
            it.findViewById<TextView>(R.id.tv_funds_type)?.apply {
                text = data.type
            }
            it.findViewById<View>(R.id.iv_golden_funds)?.apply {
                // GONE rather than INVISIBLE, so a non-golden row gives up the icon's space.
                visibility = if (data.isGolden) View.VISIBLE else View.GONE
            }
        }

        if (data.isMoneyFund) {
            tvChgPctLabel?.text = "七日年化"
            // For money funds the date is embedded in the daily label, because the net-value group
            // is hidden in this branch.
            tvDayChgPctLabel?.text = "万份收益 ${data.date}"
            groupView?.visibility = View.GONE
            tvChgPct?.text = data.weeklyYieldStr
            tvChgPct?.setTextColor(data.weeklyYieldColor)
            tvDayChgPct?.text = data.dailyProfitStr
            // Daily profit always uses the fixed color_H23 resource rather than a color taken from
            // the bean.
            tvDayChgPct?.setTextColor(ContextCompat.getColor(rootView.context, R.color.color_H23))
        } else {
            tvChgPctLabel?.text = "近一年涨跌幅"
            tvDayChgPctLabel?.text = "日涨跌幅"
            groupView?.visibility = View.VISIBLE
            tvChgPct?.text = data.chgPctStr
            tvChgPct?.setTextColor(data.chgPctColor)
            tvDayChgPct?.text = data.dayChgPctStr
            tvDayChgPct?.setTextColor(data.dayChgPctColor)
            // The net value and its date are written only in this branch. The money-fund branch
            // does not clear them.
            rootView.findViewById<TextView>(R.id.tv_net_value)?.text = data.netValueStr
            rootView.findViewById<TextView>(R.id.tv_net_value_date)?.text = data.date
        }
    }
}
