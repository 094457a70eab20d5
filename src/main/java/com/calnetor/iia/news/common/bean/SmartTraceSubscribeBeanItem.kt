/*
 * One industry name with its stocks; both may be null.
 */
package com.calnetor.iia.news.common.bean

/**
 * 一个行业的研选个股
 */
class SmartTraceSubscribeBeanItem {
    var industryName: String? = null
    var stocks: List<SmartStock>? = null
}
