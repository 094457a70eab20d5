/*
 * Fills one industry row from an IndustryBean: its name, its change as a percent, and the counts
 * of its rising and limit-up stocks.
 */
package com.calnetor.iia.forecast.limitupclue.cluedata.industry

import android.content.Context
import android.view.View
import android.widget.TextView
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.forecast.R
import com.calnetor.iia.forecast.limitupclue.common.model.IndustryLimitBean
import com.calnetor.iia.module_common.utils.NumberFormatUtils

/** An industry row: its name, change, and how many of its stocks rose and hit the limit. */
class IndustryViewHolder(context: Context, itemView: View) : BaseHolder<IndustryLimitBean.IndustryBean>(context, itemView) {

    override fun setContent(context: Context?, bean: IndustryLimitBean.IndustryBean?) {
        // A null bean returns at once and leaves the row's views unchanged.
        bean ?: return
        layoutView.findViewById<TextView>(R.id.tv_name).text = bean.name
        // chgPct is a fraction: 0.0123 becomes 1.23, is passed to number2Round with 2, and gets a
        // percent sign.
        layoutView.findViewById<TextView>(R.id.tv_chg).text = NumberFormatUtils.number2Round(bean.chgPct * 100, 2) + "%"
        layoutView.findViewById<TextView>(R.id.tv_up_num).text = bean.upNum.toString()
        layoutView.findViewById<TextView>(R.id.tv_up_limit_num).text = bean.upLimitNum.toString()
    }
}
