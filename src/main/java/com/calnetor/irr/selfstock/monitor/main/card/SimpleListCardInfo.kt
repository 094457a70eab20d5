package com.calnetor.irr.selfstock.monitor.main.card

/**
 * A list card: title, icon, time, its rows (text and route, blank for none), and a button.
 */
class SimpleListCardInfo(
    val titleIcon: Int,
    val itemList: List<Pair<String, String>>,
    val jumpPair: Pair<String, String>?
) {
    var title: String? = null
    var timeStr: String? = null
}
