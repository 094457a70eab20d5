package com.calnetor.irr.rrp_api.goods.bean

/**
 * Goods pop-up: its kind (e.g. GOODS_EXPIRE), title, text and where a click goes.
 */
data class GoodsPopBean(val title: String? = null, val content: String? = null, val jumpUrl: String? = null, val type: String? = null)
