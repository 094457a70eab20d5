/*
 * Turns URIs whose path starts with "/strategic-mall-web" into local jump targets after injectUri
 * stores one. getJumpUri gives null when ReportManager rejects the stripped path. Otherwise it
 * removes the prefix and adds "isShgStrategy=1" and a "domain" parameter, with no special loading
 * case.
 */
package com.calnetor.irr.balance.thirdpaird.shgsec

import android.net.Uri
import com.calnetor.irr.balance.thirdpaird.IReportPlatform
import com.calnetor.irr.balance.thirdpaird.ReportManager

class ShgsecReportPlatform : IReportPlatform {
    private var uri: Uri? = null

    override fun injectUri(uri: Uri?) {
        this.uri = uri
    }

    override fun check(uri: Uri?): Boolean {
        return uri?.path?.startsWith(SHGSEC_SUB_PATH) ?: false
    }

    override fun getJumpUri(): Uri? = uri?.run {
        val path = path?.replaceFirst(SHGSEC_SUB_PATH, "")
        if (ReportManager.checkNoNeedJumpByPath(path)) {
            null
        } else {
            buildUpon()
                    .path(this.path!!.replace(SHGSEC_SUB_PATH, ""))
                    .appendQueryParameter("isShgStrategy", "1")
                    .appendQueryParameter("domain", toString().run {
                        substring(0, indexOf(encodedPath!!.replaceFirst(SHGSEC_SUB_PATH, "")))
                    })
                    .build()
        }
    }

    override fun getCookieIntercept(): ShgsecCookieIntercept = ShgsecCookieIntercept()

    companion object {
        const val SHGSEC_SUB_PATH = "/strategic-mall-web"
    }
}
