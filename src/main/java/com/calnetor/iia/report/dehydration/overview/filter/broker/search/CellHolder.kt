/*
 * Binds one row of the broker search results: it loads the logo, shows the name, and marks the row
 * when the name appears in selects. A bean that is null or whose type is not 1 is left unbound.
 * The selects list is fixed when the holder is built, so the marks follow the list that was passed
 * in.
 */
package com.calnetor.iia.report.dehydration.overview.filter.broker.search

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.calnetor.common_view.holder.BaseClickHolder
import com.calnetor.iia.module_common.view.image.RoundCornerImageView
import com.calnetor.iia.report.R

class CellHolder(context: Context, view: View, listener: BaseClickHolder.IClickListener<BrokerBean>, var selects: List<String>) :
    BaseClickHolder<BrokerBean>(context, view, listener) {

    private val mLogo: RoundCornerImageView = view.findViewById(R.id.logo)

    init {
        mLogo.setBorder(0, 1, ContextCompat.getColor(context, R.color.color_H3))
    }

    override fun setContent(context: Context?, bean: BrokerBean?) {
        if (bean == null || bean.type != 1) {
            return
        }
        // The default broker logo is shown while loading, when the load fails, and when logoUrl is
        // null.
        Glide.with(context!!)
                .load(bean.logoUrl)
                .placeholder(R.drawable.rrp_report_ic_broker_logo_default)
                .error(R.drawable.rrp_report_ic_broker_logo_default)
                .fallback(R.drawable.rrp_report_ic_broker_logo_default)
                .into(mLogo)
        val title = layoutView.findViewById<TextView>(R.id.name)
        title.text = bean.name
        // The match is exact string equality on the name, so "ABC" in selects does not mark "ABC
        // Securities".
        setSelectedVisibility(selects.contains(bean.name))
    }

    /**
     * Both branches set the check icon and the text colour, because holders are reused: a row that
     * was bound as selected and is then rebound as unselected must have its icon hidden and its
     * colour reset.
     */
    private fun setSelectedVisibility(visibility: Boolean) {
        if (visibility) {
            val selected = layoutView.findViewById<ImageView>(R.id.selected)
            selected.visibility = View.VISIBLE
            val title = layoutView.findViewById<TextView>(R.id.name)
            title.setTextColor(ContextCompat.getColor(mContext, R.color.color_B14))
        } else {
            val selected = layoutView.findViewById<ImageView>(R.id.selected)
            selected.visibility = View.GONE
            val title = layoutView.findViewById<TextView>(R.id.name)
            title.setTextColor(ContextCompat.getColor(mContext, R.color.color_H20))
        }
    }
}
