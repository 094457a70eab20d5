/*
 * Lists the report detail tabs in page order with their display labels.
 */
package com.calnetor.iia.report.detailv2

enum class ReportTabEnum(val intro: String) {
    SUMMARY("摘要"), GRAPH("图表"), PDF("原文"), TRANSLATION("翻译")
}
