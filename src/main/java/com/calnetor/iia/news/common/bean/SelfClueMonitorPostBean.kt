package com.calnetor.iia.news.common.bean

/**
 * 自选股信号请求：the tickers asked for and the sentiment (1 good, 2 bad, null all)
 */
class SelfClueMonitorPostBean(val tickers: List<String>?, val sentiment: Int?)
