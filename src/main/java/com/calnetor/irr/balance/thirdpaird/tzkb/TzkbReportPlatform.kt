/*
 * Recognises URIs whose path starts with the tzkb sub-path and rewrites them into in-app jump
 * targets. injectUri must run before getJumpUri, which reads the stored uri, while check only
 * tests a uri and stores nothing. A loading path becomes a local loading route that carries the
 * raw URL, and any other path is stripped of the sub-path and gets a domain parameter.
 */
package com.calnetor.irr.balance.thirdpaird.tzkb

import android.net.Uri
import com.calnetor.irr.balance.thirdpaird.IReportPlatform
import com.calnetor.irr.balance.thirdpaird.ReportManager

class TzkbReportPlatform : IReportPlatform {
    private var uri: Uri? = null
    override fun injectUri(uri: Uri?) {
        this.uri = uri
    }

    override fun check(uri: Uri?): Boolean {
        return (uri?.path)?.startsWith(TZKB_SUB_PATH) == true
    }

    override fun getJumpUri(): Uri? {
        return uri?.let {
            val path = it.path?.replaceFirst(TZKB_SUB_PATH, "")
            // When ReportManager reports that the stripped path needs no jump, the stored uri is
            // returned unchanged.
            if (!ReportManager.checkNoNeedJumpByPath(path)) {
                val raw = it.toString()
                if (it.path!!.contains("/loading")) {
                    it.buildUpon()
                        .path("/balance/tzkb/loading")
                        .appendQueryParameter("rawUrl", raw)
                        .build()
                } else {
                    val domain = raw.substring(0, raw.indexOf(it.encodedPath!!.replaceFirst(TZKB_SUB_PATH, "")))

                    it.buildUpon()
                        .path(it.path!!.replace(TZKB_SUB_PATH, ""))
                        .appendQueryParameter("domain", domain)
                        .build()
                }
            } else it
        }
    }

    override fun getCookieIntercept(): TZKBCookieIntercept {
        return TZKBCookieIntercept()
    }

    companion object {
        const val TZKB_SUB_PATH = "/platform/tzkb"
    }

}
