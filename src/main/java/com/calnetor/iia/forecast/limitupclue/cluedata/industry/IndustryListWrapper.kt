/*
 * Supplies the industry card's row layout and row holder to BaseListLinearLayoutWrapper, so each
 * IndustryBean gets a forecast_item_industry_layout view filled by an IndustryViewHolder; 0 is
 * passed as the wrapper's second argument.
 */
package com.calnetor.iia.forecast.limitupclue.cluedata.industry

import android.content.Context
import android.view.View
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.forecast.R
import com.calnetor.iia.forecast.limitupclue.common.model.IndustryLimitBean
import com.calnetor.iia.module_common.base.wrapper.BaseListLinearLayoutWrapper

/** The industry card's rows, laid out one under another. */
class IndustryListWrapper(rootView: View) : BaseListLinearLayoutWrapper<IndustryLimitBean.IndustryBean>(rootView, 0) {

    override fun getItemLayout(): Int = R.layout.forecast_item_industry_layout

    override fun createItemHolder(context: Context, view: View): BaseHolder<IndustryLimitBean.IndustryBean> =
        IndustryViewHolder(context, view)
}
