/*
 * Copies selected query parameters, here only serviceKey, from the current page URL onto a jump
 * URL before navigation. The post hook returns the URL unchanged, and init does nothing.
 */
package com.calnetor.irr.web

import android.content.Context
import android.net.Uri
import com.calnetor.irr.rrp_api.web.WebInterceptService

class WebInterceptServiceImpl : WebInterceptService {
    private val interceptQueryKeyList = listOf("serviceKey")

    override fun init(context: Context?) {
    }

    override fun onOverrideUrlPost(rawUrl: String?): String? = rawUrl?.run { this }


    override fun onOverideUrlPre(rawUrl: String?, jumpUrl: String): String? {
        rawUrl ?: return null
        return try {
            val rawUri = Uri.parse(rawUrl)
            val jumpUri = Uri.parse(jumpUrl)
            val urlRes = jumpUri.buildUpon().apply {
                interceptQueryKeyList.forEach {
                    rawUri?.getQueryParameter(it).run {
                        // A missing or blank value leaves the jump URL without that key.
                        if (!(this.isNullOrBlank())) {
                            this@apply.appendQueryParameter(it, this)
                        }
                    }
                }
            }.build().toString()
            return urlRes.takeIf { it != jumpUrl }
        } catch (e: Exception) {
            null
        }
    }
}
