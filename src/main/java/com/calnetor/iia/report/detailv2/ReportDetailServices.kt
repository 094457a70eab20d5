package com.calnetor.iia.report.detailv2

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.report.common.net.ReportServiceKt
import com.calnetor.irr.rrp_api.history.BrowseHistoryService
import com.calnetor.irr.rrp_api.rrpvip.RrpVipService

/** The report API on the gateway. */
internal fun createApiService(): ReportServiceKt = ApiServiceGenerator.createService(ReportServiceKt::class.java)

/** The browse history provider; null while no module provides it. */
internal fun createBrowseHistoryService(): BrowseHistoryService? = ARouter.getInstance().navigation(BrowseHistoryService::class.java)

/** The membership provider; null while no module provides it. */
internal fun createVipService(): RrpVipService? = ARouter.getInstance().navigation(RrpVipService::class.java)
