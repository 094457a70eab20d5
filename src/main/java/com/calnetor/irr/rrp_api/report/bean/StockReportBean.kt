package com.calnetor.irr.rrp_api.report.bean

/**
 * A page of a stock's research reports; callers only hand it on.
 */
class StockReportBean
