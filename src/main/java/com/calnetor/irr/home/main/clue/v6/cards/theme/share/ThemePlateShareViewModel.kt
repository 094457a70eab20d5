/*
 * Fetches the share record for a feed and turns it into a ready-to-share bean. The first call's
 * data gets a support page link built from its launchId and signature. If the record has no QR
 * code URL, a second call is made with that link and the returned QR URL is copied onto the same
 * bean. Both calls go through RxJavaUtils.observableIo(), and nothing runs until the caller
 * subscribes.
 */
package com.calnetor.irr.home.main.clue.v6.cards.theme.share

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.home.common.IService
import com.calnetor.irr.home.main.clue.v6.utils.HomeCardUtils
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ThemePlateShareViewModel : ViewModel() {
    /**
     * Built on the first call to getFriendSupportInfo and reused for both requests after that.
     */
    private val api by lazy { ApiServiceGenerator.createService(IService::class.java) }

    fun getFriendSupportInfo(feedId: Long): Observable<FriendSupportBean> {
        return api.postThemeShareRecord(CommonConfig.getRrpMammonSubUrl(), feedId)
            .compose(RxJavaUtils.observableIo())
            .map {
                val data = it.data
                if (data != null) {
                    // Query parameters are added through Uri.Builder, which encodes them, so
                    // unusual characters in launchId or signature stay inside their parameter.
                    val uri = Uri.parse(CommonConfig.mRobotWebBaseUrl + "/theme/support")
                    val url = uri.buildUpon()
                        .appendQueryParameter("launchId", data.launchId.toString())
                        .appendQueryParameter("signature", data.signature.toString())
                        .build().toString()
                    // The bean is changed in place, so flatMap below reads this supportUrl from
                    // the same object.
                    data.supportUrl = HomeCardUtils.getShareUrl(url)
                    data
                } else {
                    null
                }
            }
            .flatMap {
                val qrUrl = it.qrCodeUrl
                // Request a QR code only when the server has not returned one yet
                if (qrUrl.isNullOrBlank()) {
                    // The body sends the support link set in map above, so that step must run
                    // first.
                    val jsonObject = JSONObject()
                    jsonObject.put("launchId", it.launchId)
                    jsonObject.put("shareUrl", it.supportUrl)
                    val jsonStr = jsonObject.toString()
                    val requestBody = jsonStr.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    api.postThemeShareRecordQrcode(CommonConfig.getRrpMammonSubUrl(), requestBody)
                        .compose(RxJavaUtils.observableIo())
                        .map { result ->
                            val data = result.data
                            if (data != null) {
                                // Copies the new QR URL onto the first call's bean, so only one
                                // bean holds both the link and the QR URL.
                                it.qrCodeUrl = data.qrCodeUrl
                                it
                            } else {
                                null
                            }
                        }
                } else {
                    // If a QR URL already exists, the bean is emitted unchanged and no second
                    // request is made.
                    Observable.just(it)
                }
            }
    }
}
