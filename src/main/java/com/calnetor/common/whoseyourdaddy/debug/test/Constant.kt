package com.calnetor.common.whoseyourdaddy.debug.test

/**
 * The server the debug screen's sample requests go to.
 */
object Constant {
    const val BASE_URL = "https://app.service-stg.example/"
}
