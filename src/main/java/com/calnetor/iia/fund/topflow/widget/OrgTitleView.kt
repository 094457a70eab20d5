/*
 * Displays a title row whose date text is set by bindData. onViewCreated must have found tv_date
 * first, or bindData does nothing; a null string leaves the text empty.
 */
package com.calnetor.iia.fund.topflow.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.calnetor.iia.fund.R
import com.calnetor.iia.module_common.base.card.BaseStatusCardView

class OrgTitleView(ctx: Context) : BaseStatusCardView(ctx) {

    private var tvDate: TextView? = null
    
    override fun getLayout(): Int {
        return R.layout.dy_fund_org_title_layout
    }

    override fun onViewCreated(rootView: View?) {
        tvDate = rootView?.findViewById(R.id.tv_date)
    }

    override fun destroy() {
    }

    fun bindData(bean: String?) {
        tvDate?.text = bean
    }

}
