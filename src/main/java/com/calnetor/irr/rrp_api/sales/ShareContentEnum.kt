package com.calnetor.irr.rrp_api.sales

/**
 * Kinds of content a sales share can carry; type is the server's value.
 */
enum class ShareContentEnum(val type: String) {
    REPORT("report"),
    NEWS("news"),
    FEED("feed")
}
