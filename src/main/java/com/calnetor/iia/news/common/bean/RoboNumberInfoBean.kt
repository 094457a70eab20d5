/*
 * Two counters that read 0 until a response sets them.
 */
package com.calnetor.iia.news.common.bean

/**
 * 机器人号统计：动态数、获赞数
 */
class RoboNumberInfoBean {
    var paperCount: Int = 0
    var thumbUpCount: Int = 0
}
