package com.calnetor.irr.home.common.bean

/**
 * 首页功能入口的一项配置：funcId 对应本地入口的 title；color 为角标颜色，remoteTag 为 "ACTIVITY" 时是活动入口。
 */
data class Functions(
    var funcId: String? = null,
    var title: String? = null,
    var img: String? = null,
    var routePath: String? = null,
    var color: Int? = null,
    var defaultTag: String? = null,
    var remoteTag: String? = null
)
