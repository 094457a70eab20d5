/*
 * Turns URIs whose path starts with "/platform/dfgs" into local jump targets and supplies the
 * cookie interceptor for them. check only tests the prefix, injectUri stores the URI, and
 * getJumpUri reads that stored URI. The loading and tutor-live paths map to a fixed loading page,
 * and paths ReportManager rejects give null. Other paths lose the prefix and carry a "domain"
 * query parameter.
 */
package com.calnetor.irr.balance.thirdpaird.dfgs

import android.net.Uri
import com.calnetor.irr.balance.thirdpaird.IReportPlatform
import com.calnetor.irr.balance.thirdpaird.ReportManager

class DfgsReportPlatform : IReportPlatform {
    private var uri: Uri? = null

    override fun check(uri: Uri?): Boolean {
        return uri?.path?.startsWith(DFGS_SUB_PATH) ?: false
    }

    override fun injectUri(uri: Uri?) {
        this.uri = uri
    }

    override fun getJumpUri(): Uri? = uri?.run {
        val path = path?.replaceFirst(DFGS_SUB_PATH, "")
        // this.path is the full, unstripped path. The local path shadows it inside run and holds
        // the stripped form.
        if (this.path.equals(DFGS_SUB_PATH + "/loading") ||
                this.path.equals(DFGS_SUB_PATH + "/tutor/live")) {
            buildUpon()
                    .path("/balance/dfgs/loading/page")
                    .build()
        } else if (ReportManager.checkNoNeedJumpByPath(path)) {
            null
        } else {
            val doMainUrl = toString().run {
                substring(0, indexOf(encodedPath!!.replaceFirst(DFGS_SUB_PATH, "")))
            }
            // replace removes every occurrence of the prefix, not only the first.
            buildUpon()
                    .path(this.path!!.replace(DFGS_SUB_PATH, ""))
                    .appendQueryParameter("domain", doMainUrl)
                    .build()
        }
    }

    override fun getCookieIntercept(): DFGSCookieIntercept = DFGSCookieIntercept()

    companion object {
        const val DFGS_SUB_PATH = "/platform/dfgs"
    }
}
