/*
 * Two gateway sub-service paths whose url re-reads the current gateway address on each access.
 */
package com.calnetor.iia.module_common

/**
 * 网关下的子服务路径，url 随当前网关地址变化。
 */
enum class ESubUrl(private val path: String) {
    ADVENTURE("/rrp_adventure/mobile"),
    MAMMON("/rrp_mammon/mobile");

    val url: String
        get() = CommonConfig.gateWayBaseUrl + path
}
