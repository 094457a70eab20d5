package com.calnetor.iia_indic.common.beans

/**
 * The institutions' viewpoints of one day (dateStr as shown); each opens its report by id.
 */
data class ViewpointBean(
    val dateStr: String? = null,
    val dataList: List<Item>? = null
) {
    data class Item(
        val id: Long? = null,
        val orgName: String? = null,
        val title: String? = null
    )
}
