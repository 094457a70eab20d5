/*
 * Holds one history row and binds a keyword string into its TextView; the click listener is handed
 * to the base holder.
 */
package com.calnetor.iia.report.dehydration.search.history

import android.content.Context
import android.view.View
import android.widget.TextView

import com.calnetor.common_view.holder.BaseClickHolder
import com.calnetor.iia.report.R

class CellHolder(context: Context, view: View, l: BaseClickHolder.IClickListener<String>)
    : BaseClickHolder<String>(context, view, l) {

    var keyword: TextView = view.findViewById(R.id.keyword)

    /**
     * A null value leaves the row with empty text.
     */
    override fun setContent(context: Context?, value: String?) {
        keyword.text=value
    }
}
