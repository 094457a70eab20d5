/*
 * Report list tabs, each holding the tag text sent as derReportTag.
 */
package com.calnetor.iia.report.dehydration.overview

enum class ReportTagType(val reportTag: String) {
    //智能推荐
    SMART_RECOMMEND("智能推荐"),
    //上调目标价
    UP_TARGET_PRICE("上调目标价"),
    //上调盈利预测
    UP_PROFIT_PREDICTION("上调盈利预测"),
    //深度
    DEEP_REPORT("深度报告"),
}
