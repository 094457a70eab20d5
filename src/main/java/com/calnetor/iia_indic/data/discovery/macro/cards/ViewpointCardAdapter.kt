/*
 * Binds each ViewpointBean.Item to a row, putting orgName and title into their text views. The row
 * layout defaults to the macro viewpoint item but can be passed in.
 */
package com.calnetor.iia_indic.data.discovery.macro.cards

import com.calnetor.iia_indic.R
import com.calnetor.iia_indic.common.beans.ViewpointBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * One institution's viewpoint: the institution and the title of its report.
 */
class ViewpointCardAdapter(layout: Int = R.layout.indic_item_macro_viewpoint_layout) :
    BaseQuickAdapter<ViewpointBean.Item, BaseViewHolder>(layout) {

    override fun convert(helper: BaseViewHolder, item: ViewpointBean.Item) {
        helper.setText(R.id.tv_org, item.orgName)
            .setText(R.id.tv_title, item.title)
    }
}
