package com.calnetor.irr.balance.vip.bean

/**
 * One member right: its title, bubble tag, icon and the page it opens.
 */
data class Rights(val title: String?, val tag: String?, val iconUrl: String?, val targetUrl: String?)
