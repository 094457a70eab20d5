package com.calnetor.irr.home.common.bean

/**
 * 推广横幅列表，按 position 排序显示。
 */
data class PromotionBannerBean(var banners: MutableList<BannerBean>? = null) {
    data class BannerBean(
        var tag: String? = null,
        var subject: String? = null,
        var position: Int? = null
    )
}
