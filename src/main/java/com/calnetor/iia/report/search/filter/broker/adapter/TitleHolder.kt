/*
 * Binds a String bean into a header row by writing it into the row's title TextView, which is
 * looked up again on each setContent call.
 */
package com.calnetor.iia.report.search.filter.broker.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.report.R

class TitleHolder internal constructor(context: Context, itemView: View) : BaseHolder<String>(context, itemView) {
    override fun setContent(context: Context, bean: String) {
        layoutView.findViewById<TextView>(R.id.title).text = bean
    }
}
