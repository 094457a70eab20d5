package com.calnetor.modulehighpoint.common.bean

/**
 * The banners of the high-end page: image banners on top, fund cards below.
 */
data class CommonBannerBean(val list: List<BannerShowItem>? = null) {

    /** A banner: its image, or the fund it shows (name, return and its words, strategy, terms). */
    data class BannerShowItem(
        val imageUrl: String? = null,
        val jumpUrl: String? = null,
        val productName: String? = null,
        val showValueStr: String? = null,
        val showValue: Double = 0.0,
        val valueRemark: String? = null,
        val productStrategy: String? = null,
        val holdingPeriod: Double? = null,
        val startBuyMoney: Double? = null,
        val riskLevel: Int? = null,
        val buttonMark: String? = null
    )
}
