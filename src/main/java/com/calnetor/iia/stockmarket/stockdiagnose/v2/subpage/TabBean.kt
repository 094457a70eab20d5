package com.calnetor.iia.stockmarket.stockdiagnose.v2.subpage

import androidx.fragment.app.Fragment

/**
 * A tab of a diagnosis sub page: a web page at [url], or a native [fragment] when it is given.
 * [needShare] lets the page offer sharing when the tab's fragment can share.
 */
data class TabBean(
    val tabName: String,
    val url: String? = null,
    val fragment: Fragment? = null,
    val needShare: Boolean = true
)
