/*
 * Binds a section title row: it always shows the bean's title, and shows the tag view only when
 * the tag text is not empty.
 */
package com.calnetor.iia.report.main.rank.holders

import android.content.Context
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.report.R
import com.calnetor.iia.report.main.rank.model.RankTitleCellBean

class RankTitleHolder(context: Context, view: View) : BaseHolder<MultiItemEntity>(context, view) {
    override fun setContent(context: Context, bean: MultiItemEntity) {
        if (bean is RankTitleCellBean) {
            layoutView?.findViewById<TextView>(R.id.tv_title)?.text = bean.title
            layoutView?.findViewById<TextView>(R.id.tv_tag)?.let { textView ->
                with(bean) {
                    // Visibility is set in both branches, so a recycled row cannot keep an earlier
                    // tag. GONE also removes the tag's space from the layout.
                    if (tagStr.isNotEmpty()) {
                        textView.visibility = View.VISIBLE
                        textView.text = tagStr
                    } else {
                        textView.visibility = View.GONE
                    }
                }
            }
        }
    }
}
