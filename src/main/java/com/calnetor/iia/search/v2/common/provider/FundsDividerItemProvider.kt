/*
 * Registers the divider row for the search list. It maps the SEARCH_DIVIDER view type to the
 * divider layout and binds nothing, because that layout needs no data for each row.
 */
package com.calnetor.iia.search.v2.common.provider

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.calnetor.iia.search.R
import com.calnetor.iia.search.v2.common.SearchItemEnum

class FundsDividerItemProvider : BaseItemProvider<MultiItemEntity, BaseViewHolder>() {
  override fun viewType(): Int {
    return SearchItemEnum.SEARCH_DIVIDER.ordinal
  }

  override fun layout(): Int {
    return R.layout.search_item_divider_layout
  }

  override fun convert(helper: BaseViewHolder, data: MultiItemEntity?, position: Int) {

  }
}
