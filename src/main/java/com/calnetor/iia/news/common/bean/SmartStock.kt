/*
 * One stock entry; every field stays null until a response fills it.
 */
package com.calnetor.iia.news.common.bean

/**
 * 研选个股；selected 为已订阅
 */
class SmartStock {
    var ticker: String? = null
    var shortName: String? = null
    var selected: Boolean? = null
}
