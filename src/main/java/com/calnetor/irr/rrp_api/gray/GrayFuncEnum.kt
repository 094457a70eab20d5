package com.calnetor.irr.rrp_api.gray

/**
 * 灰度功能
 *
 * @param funcId 功能ID
 * @param funcName 功能名称
 */
enum class GrayFuncEnum(val funcId: Int, val funcName: String) {
    // 日志主动收集并上传
    LOG_COLLECTION_AND_UPLOAD(1, "日志主动收集并上传"),
    // 萝卜投研-一键登录
    JPUSH_AHTH_LOGIN(2, "萝卜投研-一键登录"),
    // 萝卜股票-一键登录
    IRA_JPUSH_AUTH_LOGIN(3, "萝卜股票-一键登录"),
    // 养牛赚钱
    CATTLE_RAISING(4, "养牛赚钱"),
    // 首页基金频道灰度
    HOME_FUND_TAB_ENABLE(6, "首页基金频道灰度"),
    // 渠道审核开关
    CHANNEL_EXAMINE_SWITCH(7, "渠道审核开关"),
    // 华为渠道萝小卜审核开关
    ROBO_AI_ENABLE(8, "华为渠道萝小卜审核开关")
}
