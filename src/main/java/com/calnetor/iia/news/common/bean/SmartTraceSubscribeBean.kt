package com.calnetor.iia.news.common.bean

/**
 * 研选个股列表，按行业分组
 */
class SmartTraceSubscribeBean : ArrayList<SmartTraceSubscribeBeanItem>()
