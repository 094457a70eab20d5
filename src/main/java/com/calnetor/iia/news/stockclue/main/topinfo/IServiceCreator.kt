package com.calnetor.iia.news.stockclue.main.topinfo

import com.calnetor.iia.module_common.net.ApiServiceGenerator

/**
 * Creates the Retrofit services of the stock clue pages.
 */
object IServiceCreator {
    fun <T> create(clazz: Class<T>): T = ApiServiceGenerator.createService(clazz)
}
