/*
 * Decides whether a link clicked inside the in-app web page may be opened there. processUrl runs
 * the URL through the actionEnable flag and filterUrl; an accepted URL is emitted on dstUrl from
 * inside callSuspendMethod, and a rejected one only shows a short toast telling the user to use a
 * browser.
 */
package com.calnetor.iia.news.detail

import android.net.Uri

import androidx.lifecycle.ViewModel

import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.kotlin.dsl.callSuspendMethod

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class OuterNewsWebViewModel : ViewModel() {

    /**
     * Created with no replay and no extra buffer, so a URL emitted while nothing collects dstUrl
     * is dropped and not delivered later.
     */
    private val _dstUrl = MutableSharedFlow<String>()
    val dstUrl: SharedFlow<String> = _dstUrl.asSharedFlow()

    private var actionEnable = true
    private var actionDisposable: Disposable? = null

    fun loadUrlLimit() {

    }

    fun processUrl(url: String?) {
        if (actionEnable && filterUrl(url)) {
            callSuspendMethod {
                LogUtils.i("processUrl dstUrl=$url")
                // The non-null assertion holds because filterUrl returns true only for a non-null
                // url.
                _dstUrl.emit(url!!)
            }
        } else {
            ToastUtils.showShortToastSafe(Utils.getContext(), "当前页面无法跳转，如需进一步访问，请通过浏览器打开")
        }
    }

    /**
     * Only http(s) pages are allowed; apk downloads and app-store hosts are rejected.
     */
    fun filterUrl(url: String?): Boolean {
        // Stays false for null input, for a parse exception and for any rule that fails.
        var result = false
        if (url != null) {
            try {
                val uri = Uri.parse(url)
                if (uri != null) {
                    if (uri.scheme == "http" || uri.scheme == "https") {
                        val p = uri.path
                        val isApk = p?.endsWith(".apk") ?: false

                        if (!isApk
                                && uri.host != "a.app.qq.com"
                                && uri.host != "sj.qq.com"
                        ) {
                            result = true
                        }
                    }
                }
            } catch (exception: Exception) {
            }
        }
        return result
    }

}
