package com.calnetor.iia.report.ai.stocklist

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity

/**
 * The AI report's stock list (route /outreport/ai/stocklist), a page of the robot web site as the
 * clue detail is.
 */
class AiReportStockListActivity : DefaultX5WebViewActivity() {
    override fun initUrl(): String? = CommonConfig.INSTANCE.mRobotWebBaseUrl + "/ai/stocks"
}
