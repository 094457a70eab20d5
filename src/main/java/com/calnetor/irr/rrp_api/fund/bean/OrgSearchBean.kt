package com.calnetor.irr.rrp_api.fund.bean

/**
 * Institutions found by a search.
 */
data class OrgSearchBean(val items: List<Item?>? = null) {
    /** An institution: its id, name and type. */
    data class Item(val id: String? = null, val orgName: String? = null, val orgType: String? = null)
}
