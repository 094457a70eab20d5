/*
 * Holds one live show entry for the home page: ids, cover and link URLs, state codes, start and
 * stop times as strings, and booking state with its count.
 */
package com.calnetor.irr.home.common.bean

data class LiveShowHomePageBean(
    val id: Long,
    val uuid: String,
    val title: String,
    val imgUrl: String,//背景封面
    val pageUrl: String,//直播链接
    val status: Boolean,//直播是否有效
    val pushState: Int,
    val aliveState: Int,//回放状态：是否已转回放
    val aliveType: Int,
    val aliveMode: Int,
    val createMode: Int,
    val isPublic: Int,
    val startAt: String,
    val zbStartAt: String,
    val zbStopAt: String,
    val sourceShopName: String,
    val booked: Boolean,
    val bookAmount: Int
)
