/*
 * Renders one broker row in the broker search list. It loads the logo with Glide, shows the name,
 * and shows a check mark with highlighted text when the name appears in the selects list passed in
 * by the owner.
 */
package com.calnetor.iia.report.search.filter.broker.search

import com.calnetor.iia.report.dehydration.overview.filter.broker.search.BrokerBean
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.calnetor.common_view.holder.BaseClickHolder
import com.calnetor.iia.module_common.view.image.RoundCornerImageView
import com.calnetor.iia.report.R

class CellHolder(context: Context, view: View, listener: BaseClickHolder.IClickListener<BrokerBean>, var selects: List<String>) : BaseClickHolder<BrokerBean>(context, view, listener) {

    private val mLogo: RoundCornerImageView = view.findViewById(R.id.logo)


    init {
        mLogo.setBorder(0, 1, ContextCompat.getColor(context, R.color.color_H3))
    }

    override fun setContent(context: Context?, bean: BrokerBean?) {
        // Null beans and beans whose type is not 1 leave the row untouched.
        if (bean == null || bean.type != 1) return
        // The same default logo covers loading, a failed load and a null logoUrl.
        Glide.with(context!!).load(bean.logoUrl)
            .placeholder(R.drawable.rrp_report_ic_broker_logo_default)
            .error(R.drawable.rrp_report_ic_broker_logo_default)
            .fallback(R.drawable.rrp_report_ic_broker_logo_default)
            .into(mLogo)

        layoutView.findViewById<TextView>(R.id.name).text = bean.name
        // Selection is matched by broker name, so two brokers with the same name show the same
        // state.
        setSelectedVisibility(selects.contains(bean.name))
    }

    /**
     * true shows the check mark and colors the name color_B14; false hides the check with GONE and
     * colors the name color_H20.
     */
    private fun setSelectedVisibility(visibility: Boolean) {
        if (visibility) {
            layoutView.findViewById<ImageView>(R.id.selected).visibility = View.VISIBLE
            layoutView.findViewById<TextView>(R.id.name).setTextColor(ContextCompat.getColor(mContext, R.color.color_B14))
        } else {
            layoutView.findViewById<ImageView>(R.id.selected).visibility = View.GONE
            layoutView.findViewById<TextView>(R.id.name).setTextColor(ContextCompat.getColor(mContext, R.color.color_H20))
        }
    }

}
