/*
 * Contract that ReportManager queries in order: it tests a URI with check, passes the matched URI
 * to injectUri, and may supply a cookie interceptor.
 */
package com.calnetor.irr.balance.thirdpaird

import android.net.Uri
import com.calnetor.iia.module_common.base.x5webview.intercept.ICookieIntercept

interface IReportPlatform {

    fun check(uri: Uri?) : Boolean

    fun getJumpUri() : Uri?

    fun injectUri(uri: Uri?)

    fun getCookieIntercept(): ICookieIntercept?
}
