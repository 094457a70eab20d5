package com.calnetor.irr.rrp_api.home.enter

/**
 * A home function entry: its name, title, type, record, tag colour, icon (resource, or the url in
 * desc), route and click id; tag is the entry's own corner tag, if it has one.
 */
data class HomeEnterBean @JvmOverloads constructor(
    val name: String,
    val title: String?,
    val type: String?,
    val homeRecord: HomeRecordEnum?,
    val tagColor: ETagColor?,
    val drawRes: Int,
    val desc: String? = "",
    val routerPath: String?,
    val clickId: Long = 0,
    var tag: String? = null
) {
    /** The icon's url, "" when there is none. */
    val drawResUrl: String get() = desc.orEmpty()
}
