package com.calnetor.iia.paper.evening.common.bean

/**
 * 一条横幅：图片与点开的链接。
 */
class EveningDailyBannerBean(
    var imgUrl: String? = null,
    var linkUrl: String? = null
)
