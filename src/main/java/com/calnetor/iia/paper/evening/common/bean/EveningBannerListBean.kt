package com.calnetor.iia.paper.evening.common.bean

/**
 * 一个位置的横幅列表。
 */
class EveningBannerListBean(val bannerItems: List<EveningDailyBannerBean>? = null)
