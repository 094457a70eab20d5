package com.calnetor.iia.stockmarket.stockdiagnose.model

/**
 * 诊断体验提示：type 为 STOCK_DIAG_START（领取体验）或 STOCK_DIAG_END（体验结束）。
 */
class DiagnoseNoticeBean {
    var type: String? = null
}
