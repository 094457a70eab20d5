package com.calnetor.iia.search.v2.common.info

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.iia.search.v2.common.SearchItemEnum

/** A section title among the search results. */
class SearchSectionInfo(val title: String) : MultiItemEntity {
    override fun getItemType(): Int = SearchItemEnum.SEARCH_SECTION.ordinal
}

/** A divider between two sections of the search results. */
class SearchDividerInfo : MultiItemEntity {
    override fun getItemType(): Int = SearchItemEnum.SEARCH_DIVIDER.ordinal
}
