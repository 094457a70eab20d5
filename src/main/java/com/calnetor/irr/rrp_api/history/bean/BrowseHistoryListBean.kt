package com.calnetor.irr.rrp_api.history.bean

/**
 * A page of browse history and the total count.
 */
data class BrowseHistoryListBean(val total: Int = 0, val list: List<ItemBean> = emptyList()) {
    /** One viewed item: its id at the source, title, source, publish time (ms) and BrowseHistoryEnum type. */
    data class ItemBean(
        val originId: String = "",
        val title: String = "",
        val sourceName: String = "",
        val publishTime: Long = 0,
        val type: Int = 0,
        val infoUrl: String? = null,
        val copyrightLock: Boolean? = null
    )
}
