package com.calnetor.iia.module_common.kotlin.dsl

import android.net.Uri

/**
 * [router] 的参数：跳转的 uri 或 path，以及要带的参数。
 */
class ARouterDslWrapper {
    var uri: Uri? = null
    var path: String? = null
    var p: Params? = null

    /** 要带的参数（String、Int、Boolean） */
    fun params(init: Params.() -> Unit) {
        p = (p ?: Params()).apply(init)
    }

    class Params {
        val map = LinkedHashMap<String, Any?>()

        fun put(key: String, value: Any?) {
            map[key] = value
        }
    }
}
