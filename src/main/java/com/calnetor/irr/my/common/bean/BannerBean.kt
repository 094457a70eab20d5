package com.calnetor.irr.my.common.bean

/**
 * A banner frame of the my page and the advertisement it shows.
 */
data class BannerBean(val advertisement: Advertisement) {
    data class Advertisement(val title: String?, val imgUrl: String?, val url: String = "")
}
