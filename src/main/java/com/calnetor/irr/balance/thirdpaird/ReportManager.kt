/*
 * Keeps a registry of report platforms and sends each URI to the first platform whose check
 * accepts it. init must run before check or getPlatform: the pool starts empty, so until then they
 * return false and null.
 */
package com.calnetor.irr.balance.thirdpaird

import android.net.Uri
import com.calnetor.iia.module_common.base.x5webview.X5WebViewManager
import com.calnetor.irr.balance.Balance
import com.calnetor.irr.balance.thirdpaird.dfgs.DfgsReportPlatform
import com.calnetor.irr.balance.thirdpaird.ldx.LdxReportPlatform
import com.calnetor.irr.balance.thirdpaird.shgsec.ShgsecReportPlatform
import com.calnetor.irr.balance.thirdpaird.tzkb.TzkbReportPlatform

object ReportManager {

    /**
     * The set keeps insertion order, so lookups test platforms in the order init adds them.
     */
    private val platformPool by lazy { LinkedHashSet<IReportPlatform>() }

    fun init() {
        injectPlatform(DfgsReportPlatform())
        injectPlatform(TzkbReportPlatform())
        injectPlatform(ShgsecReportPlatform())
        injectPlatform(LdxReportPlatform())
    }

    private fun injectPlatform(platform: IReportPlatform) {
        platformPool.add(platform)
        // Each interceptor is registered with the web view manager when its platform is added.
        platform.getCookieIntercept()?.let {
            X5WebViewManager.addCookieIntercept(it)
        }
    }

    fun check(uri: Uri) : Boolean {
        return platformPool.firstOrNull { it.check(uri) } != null
    }

    fun getPlatform(uri: Uri): IReportPlatform? {
        // Passes the URI to the matched platform before returning it. A null result means no
        // platform accepted the URI.
        return platformPool.firstOrNull { it.check(uri) }?.also {
            it.injectUri(uri)
        }
    }

    fun checkNoNeedJumpByPath(path: String?): Boolean {
        // A null path yields false.
        return path?.let { Balance.INSTANCE.noNeedJumpPaths.contains(it) } ?: false
    }

}
