/*
 * Loads a web page built from the ticker and goodsId arguments, and connects it to a native
 * comment dialog. The page opens the dialog with an "openComment" JS call whose JSON supplies the
 * prefilled text, the placeholder and a request id. Sending returns the escaped text to the page
 * under that id. PDF links go to a native viewer. The page reloads when the activity-shared view
 * model reports an auth result after a subscription change.
 */
package com.calnetor.iia.news.trace.stock.pages.discuss

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewFragment
import com.calnetor.iia.module_common.base.x5webview.X5MRoboJsCallBack
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient
import com.calnetor.iia.news.trace.detail.SimpleCommentDialog
import com.calnetor.iia.news.trace.main.event.TraceEventListViewModel
import com.calnetor.irr.rrp_api.trace.ISmartTraceService
import com.google.android.material.internal.ViewUtils
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.json.JSONObject

class TraceDiscussFragment : DefaultX5WebViewFragment() {

    companion object {
        /**
         * Stores both values under the keys that the generated injector reads back in onCreate.
         */
        fun newInstance(
            goodsId: String,
            ticker: String
        ): TraceDiscussFragment {
            return TraceDiscussFragment().apply {
                arguments = Bundle().apply {
                    putString("goodsId", goodsId)
                    putString("ticker", ticker)
                }
            }
        }
    }

    @JvmField
    var ticker: String = ""

    @JvmField
    var goodsId: String = ""

    /**
     * The view model is scoped to the host activity, so auth results posted there reach this
     * fragment.
     */
    private val viewModel by activityViewModels<TraceEventListViewModel>()

    private val traceService by lazy {
        ARouter.getInstance().navigation(ISmartTraceService::class.java)
    }

    /**
     * Holds the id from the latest openComment call that carried "_requestId". Sending is refused
     * while it is blank. It keeps its old value when a later call omits the key.
     */
    private var requestId = ""

    /**
     * The send handler checks the text first, then the request id, and shows a toast for whichever
     * fails.
     */
    private val commentDialog by lazy {
        SimpleCommentDialog(this@TraceDiscussFragment.context).apply {
            setOnSendClickListener {
                val text = commentText
                if (text.isNullOrBlank()) {
                    ToastUtils.showShortToastSafe(this@TraceDiscussFragment.context, "评论内容为空")
                } else if (requestId.isBlank()) {
                    ToastUtils.showShortToastSafe(this@TraceDiscussFragment.context, "评论失败")
                } else {
                    // escape the comment so it stays inside the JS string literal
                    val escaped = text.replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r")
                    // For input a'b the callback receives 'a\'b', a quoted JS literal. The dialog
                    // closes only on this path.
                    nativeToH5Helper?.nativeCallback(requestId, "'$escaped'")
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and the observer setup, so ticker and goodsId
        // already hold the argument values.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        initLiveData()
    }

    private fun initLiveData() {
        viewModel.traceAuthRes.observe(this) {
            // Reloads only when the subscription state changed and the ticker now has auth. Any
            // other auth result is ignored.
            if (traceService.isSubscribedChange && viewModel.hasAuth(ticker)) {
                reload()
            }
        }
    }

    private fun reload() {
        // Requests the initial URL again. Does nothing if the web view is null.
        statusWebView?.loadUrl(initUrl())
    }

    override fun initUrl(): String {
        // Example: ticker ABC and goodsId 7 give
        // base/intel/track/stock/comment?ticker=ABC&goodsId=7. The path replaces any base path,
        // and the values are URL-encoded.
        return Uri.parse(CommonConfig.mRobotWebBaseUrl)
            .buildUpon()
            .path("/intel/track/stock/comment")
            .appendQueryParameter("ticker", ticker)
            .appendQueryParameter("goodsId", goodsId)
            .build()
            .toString()
    }

    override fun createClient(): WebViewClient {
        return object : DefaultX5WebViewClient(statusWebView!!, true) {
            // PDF links open in the native PDF viewer
            override fun interceptOverrideUrl(view: WebView, url: String): Boolean {
                // Only URLs ending exactly in ".pdf" are intercepted. Returning true stops the web
                // view from loading them itself.
                if (url.endsWith(".pdf")) {
                    ARouter.getInstance()
                        .build("/pdf/detail")
                        .withString("url", url)
                        .withString("password", "PDF_PASSWORD_PLACEHOLDER")
                        .navigation()
                    return true
                }
                return super.interceptOverrideUrl(view, url)
            }
        }
    }

    override fun createJsCallBack(): BaseX5WebView.IJsCallBack {
        return object : X5MRoboJsCallBack(statusWebView!!) {
            override fun onJsCall(callType: String, param: String?, exParam: String?) {
                when (callType) {
                    "openComment" -> {
                        // Resetting first means a call with no parameters shows an empty box
                        // instead of the previous text.
                        commentDialog.setDefaultComment("")
                        if (!param.isNullOrBlank()) {
                            // Malformed JSON makes the JSONObject constructor throw a
                            // JSONException here.
                            val jsonObject = JSONObject(param)
                            if (jsonObject.has("text")) {
                                val text = jsonObject.getString("text")
                                if (!text.isNullOrBlank()) {
                                    commentDialog.setDefaultComment(text.trim())
                                }
                            } else {
                                commentDialog.setDefaultComment("")
                            }
                            // A missing "placeholder" key clears the hint instead of keeping the
                            // previous one.
                            val hintText = if (jsonObject.has("placeholder")) {
                                jsonObject.getString("placeholder")
                            } else {
                                ""
                            }
                            commentDialog.setHintText(hintText)
                            if (jsonObject.has("_requestId")) {
                                requestId = jsonObject.getString("_requestId")
                            }
                        }
                        // When the dialog is already open, repeated calls only update its text,
                        // hint and request id.
                        if (!commentDialog.isShowing) {
                            ViewUtils.requestFocusAndShowKeyboard(commentDialog.editText)
                            commentDialog.showDialog()
                        }
                    }
                    else -> {
                        // Any other call type goes to the base handler.
                        super.onJsCall(callType, param, exParam)
                    }
                }
            }
        }
    }
}
