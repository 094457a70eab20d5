package com.calnetor.iia.news.trace.bean.request

/**
 * 更换订阅股票的请求体
 */
class TraceChangeStockBean(val goodsId: Int, val tickers: List<String>)
