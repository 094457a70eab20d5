package com.calnetor.iia.fund.main.feed

/**
 * 首页聪明钱动态的一条线索：标题、正文、配图，它提到的基金与市场标的（名称与跳转目标），
 * 发布专栏与时间。
 */
data class ClueViewBean(
    val id: Long,
    val title: String?,
    val content: String?,
    val imgUrl: String?,
    val fundModels: List<Pair<String, TargetModel>>,
    val marketModels: List<Pair<String, TargetModel>>,
    val columnLogo: String?,
    val columnName: String?,
    val publishTime: String?,
    val readCount: Long
) {
    /** 一个标的：标签、类型（1 基金，2-5 市场标的）、代码与名称 */
    data class TargetModel(val tag: String?, val type: Int?, val targetId: String, val targetName: String?)
}
