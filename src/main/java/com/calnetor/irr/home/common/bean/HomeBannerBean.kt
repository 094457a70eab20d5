/*
 * Every field is nullable with a default, so a JSON parser can build it with no arguments;
 * ExtraData nests a second picture address.
 */
package com.calnetor.irr.home.common.bean

/**
 * 首页弹窗/横幅广告：标题、图片与跳转链接（图片可在 extraData 中）。
 */
data class HomeBannerBean(
    var title: String? = null,
    var imgUrl: String? = null,
    var link: String? = null,
    var jumpUrl: String? = null,
    var extraData: ExtraData? = null
) {
    data class ExtraData(var imgUrl: String? = null)
}
