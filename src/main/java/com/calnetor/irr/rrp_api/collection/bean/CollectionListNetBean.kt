package com.calnetor.irr.rrp_api.collection.bean

/**
 * A page of the user's collections.
 */
data class CollectionListNetBean(val list: MutableList<ListBean>? = null, val total: Int = 0) {
    /** One collected item; value holds its content entries. */
    data class ListBean(
        val objectId: String = "",
        val title: String? = null,
        val name: String? = null,
        val logo: String? = null,
        val publishDate: String? = null,
        val value: List<ValueBean> = emptyList()
    )

    /** A content entry of a collected item. */
    data class ValueBean(val title: String? = null, val publishDate: Long? = null, val imgUrl: String? = null)
}
