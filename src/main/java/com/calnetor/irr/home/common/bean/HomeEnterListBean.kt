package com.calnetor.irr.home.common.bean

/**
 * 首页功能入口配置，version 为配置版本，随请求带回服务端。
 */
data class HomeEnterListBean(
    var version: Int = 0,
    var functionsList: List<Functions>? = null
)
