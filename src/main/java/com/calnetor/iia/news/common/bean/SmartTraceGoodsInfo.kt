/*
 * A goods entry whose lowest price comes both as a raw number and as ready text; every field may
 * be null.
 */
package com.calnetor.iia.news.common.bean

/**
 * 智能跟踪商品；minGoodsPrice.price 以分计，priceStr 为格式化后的元
 */
class SmartTraceGoodsInfo {
    var name: String? = null
    var summary: String? = null
    var symbol: String? = null
    var ordered: Boolean? = null
    var minGoodsPrice: GoodsPrice? = null

    class GoodsPrice {
        var price: Double? = null
        var priceStr: String? = null
    }
}
