/*
 * Binds a section title row: a FeedParentTagBean puts its name into tv_tag_list_title, and any
 * other bean leaves the row unchanged.
 */
package com.calnetor.irr.home.homev3.discovery.holder

import android.content.Context
import android.view.View
import android.widget.TextView

import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.irr.home.R
import com.calnetor.irr.rrp_api.feed.bean.FeedParentTagBean

class FeedTagTitleHolder(context: Context, view: View): BaseHolder<Any>(context, view) {

    override fun setContent(context: Context, bean: Any?) {
        if(bean is FeedParentTagBean) {
            layoutView?.findViewById<TextView>(R.id.tv_tag_list_title)?.let {
                it.text = bean.name
            }
        }
    }
}
