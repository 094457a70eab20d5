package com.calnetor.iia.report.ai.stockdetail

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity

/**
 * The AI report's stock detail (route /outreport/ai/stockdetail), a page of the robot web site as the
 * clue detail is.
 */
class AiReportStockDetailActivity : DefaultX5WebViewActivity() {
    override fun initUrl(): String? = CommonConfig.INSTANCE.mRobotWebBaseUrl + "/ai/stock"
}
