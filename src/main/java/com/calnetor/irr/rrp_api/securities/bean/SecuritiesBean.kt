/*
 * Mutable holder for one securities entry whose fields all accept null, with a nested Config of
 * feature switches.
 */
package com.calnetor.irr.rrp_api.securities.bean

/**
 * 后台接口返回SecuritiesBean Bean
 */
data class SecuritiesBean(
    var domain: String?,// 对应ISecurities定义的Domain字段
    var name: String?,
    var photo: String?,
    var promotion: String?,
    var summary: String?,
    var config: Config?, // 某些功能特殊开关的配置
    var accountUrl: String?) {
    /**
     * Omitted arguments default to detailType 0 and status true.
     */
    data class Config(
        val detailType: Int = 0, // 个股详情页的业务板块
        val status: Boolean = true // 是否可用
    )
}
