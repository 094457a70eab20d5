/*
 * Binds the placeholder row of the followed-analyst list. It ignores the bean, and a tap anywhere
 * on the row runs the supplied callback.
 */
package com.calnetor.iia.report.main.follow.holders

import android.content.Context
import android.view.View

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common_view.holder.BaseHolder

class EmptyAnalystHolder(context: Context, view: View, val itemClickBlock:() -> Unit) :
    BaseHolder<MultiItemEntity>(context, view) {
    override fun setContent(context: Context, bean: MultiItemEntity) {
        layoutView?.setOnClickListener {
            itemClickBlock()
        }
    }
}
