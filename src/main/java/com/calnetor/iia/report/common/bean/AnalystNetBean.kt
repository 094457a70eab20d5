package com.calnetor.iia.report.common.bean

/**
 * The analysts the user follows.
 */
data class AnalystNetBean(val contactList: List<ItemBean>? = null) {
    /** One followed analyst; cid is the analyst's id. */
    data class ItemBean(
        val cid: Long = 0,
        val name: String? = null,
        val orgName: String? = null,
        val imgUrl: String? = null,
        val userRealName: String? = null,
        val portraitUrl: String? = null
    )
}
