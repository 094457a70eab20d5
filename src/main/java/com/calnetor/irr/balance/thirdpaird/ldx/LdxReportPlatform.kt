/*
 * Turns URIs under "/platform/ldx" into local jump targets once injectUri has stored one, and
 * check only tests the prefix. getJumpUri returns null for paths ReportManager rejects. It sends
 * any path containing "/loading" to a local loading page with the whole original URL as "rawUrl".
 * All other paths lose the prefix and gain a "domain" parameter.
 */
package com.calnetor.irr.balance.thirdpaird.ldx

import android.net.Uri
import com.calnetor.irr.balance.thirdpaird.IReportPlatform
import com.calnetor.irr.balance.thirdpaird.ReportManager

class LdxReportPlatform : IReportPlatform {
    private var uri: Uri? = null

    override fun check(uri: Uri?): Boolean {
        return uri?.path?.startsWith(LDX_SUB_PATH) ?: false
    }

    override fun injectUri(uri: Uri?) {
        this.uri = uri
    }

    override fun getJumpUri(): Uri? = uri?.run {
        val path = path?.replaceFirst(LDX_SUB_PATH, "")
        // The rejection check runs before the loading test here, so a rejected loading path yields
        // null instead of the loading page.
        if (ReportManager.checkNoNeedJumpByPath(path)) {
            null
        } else {
            val url = toString()
            when {
                (this.path!!.contains("/loading")) -> {
                    buildUpon()
                            .path("/balance/ldx/loading")
                            .appendQueryParameter("rawUrl", url)
                            .build()
                }
                else -> {
                    val doMainUrl = url.run {
                        substring(0, indexOf(encodedPath!!.replaceFirst(LDX_SUB_PATH, "")))
                    }
                    buildUpon()
                            .path(this.path!!.replace(LDX_SUB_PATH, ""))
                            .appendQueryParameter("domain", doMainUrl)
                            .build()
                }
            }

        }
    }

    override fun getCookieIntercept(): LDXCookieIntercept = LDXCookieIntercept()

    companion object {
        const val LDX_SUB_PATH = "/platform/ldx"
    }
}
