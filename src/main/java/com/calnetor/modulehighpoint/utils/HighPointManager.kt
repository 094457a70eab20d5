package com.calnetor.modulehighpoint.utils

import com.calnetor.modulehighpoint.R

/**
 * The high-end pages' layouts by route, and the platform the detail pages are asked for.
 */
class HighPointManager private constructor() {

    /** The app the pages run in, as the web pages name it (appName). */
    enum class Platform(val platform: String) {
        RRP("rrp")
    }

    var platform: Platform = Platform.RRP

    private val layouts = mutableMapOf("/highend/main_real" to R.layout.high_point_activity_main)

    fun getLayoutByKey(key: String): Int? = layouts[key]

    companion object {
        private val sInstance by lazy { HighPointManager() }

        @JvmStatic
        fun getInstance(): HighPointManager = sInstance
    }
}
