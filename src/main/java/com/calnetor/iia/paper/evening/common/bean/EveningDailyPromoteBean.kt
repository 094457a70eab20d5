package com.calnetor.iia.paper.evening.common.bean

/**
 * 每日一技：标题、小标题、内容，以及学习服务班长的微信名。
 */
class EveningDailyPromoteBean(
    val title: String? = null,
    val subTitle: String? = null,
    val content: String? = null,
    val nickName: String? = null
)
