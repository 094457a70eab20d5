/*
 * Hosts an H5 detail page in an X5 web view and lets the page open a native comment dialog. On
 * create, an injected URL is placed on the intent before the base activity sets up. When the page
 * sends an "openComment" call, the dialog is filled from its JSON parameter and shown, and the
 * request id from that call is kept. On send, the comment is passed back to the page under that id
 * as a quoted JavaScript string. Every other JS call goes to the base callback.
 */
package com.calnetor.iia.news.trace.detail

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.X5MRoboJsCallBack
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.google.android.material.internal.ViewUtils
import com.tencent.smtt.sdk.WebViewClient
import org.json.JSONObject

class SmartTraceDetailActivity : DefaultX5WebViewActivity() {

    /**
     * Exposed as a plain field so the ARouter inject call in onCreate can fill it; empty when the
     * route passes no value.
     */
    @JvmField
    var rawUrl: String = ""

    /**
     * Keeps the last "_requestId" from an openComment call and is never cleared, so a call without
     * that key reuses the previous id. While it is blank, send shows a failure toast and leaves
     * the dialog open.
     */
    private var requestId: String = ""

    private val commentDialog by lazy {
        SimpleCommentDialog(this).apply {
            setOnSendClickListener {
                // Inside apply, this refers to the dialog, so this is the text typed into it, not
                // an activity field.
                val commentText = this.commentText
                if (commentText.isNullOrBlank()) {
                    ToastUtils.showShortToastSafe(this@SmartTraceDetailActivity, "评论内容为空")
                    return@setOnSendClickListener
                }
                if (requestId.isBlank()) {
                    ToastUtils.showShortToastSafe(this@SmartTraceDetailActivity, "评论失败")
                } else {
                    // The dialog is dismissed only after the text reaches the page; an empty or
                    // failed send leaves it open.
                    nativeToH5Helper?.nativeCallback(requestId, toJsStringLiteral(commentText))
                    this.dismiss()
                }
            }
        }
    }

    /**
     * JSONObject.quote wraps the text in double quotes and escapes it, so a"b becomes "a\"b".
     * U+2028 and U+2029 stay raw in JSON but end a line in older JavaScript, so they are escaped
     * as well.
     */
    private fun toJsStringLiteral(text: String): String =
        JSONObject.quote(text).replace("\u2028", "\\u2028").replace("\u2029", "\\u2029")

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before the blank check below, or rawUrl would still be empty.
        ARouter.getInstance().inject(this)

        if (rawUrl.isNotBlank()) {
            // Added before super.onCreate so anything the base class reads from the intent during
            // setup already sees it.
            intent.putExtra("url", rawUrl)
        }
        super.onCreate(savedInstanceState)
    }

    override fun createClient(): WebViewClient {
        return CreateClientWebViewClient(statusWebView!!)
    }

    override fun createJsCallBack(): BaseX5WebView.IJsCallBack {
        // Like createClient, this throws if statusWebView is null when it is called.
        return object : X5MRoboJsCallBack(statusWebView!!) {
            override fun onJsCall(callType: String, param: String?, exParam: String?) {
                if (callType == "openComment") {
                    // Resets the text first so an old draft is cleared even when param is missing
                    // or blank.
                    commentDialog.setDefaultComment("")
                    if (!param.isNullOrBlank()) {
                        // JSONObject throws JSONException when param is not valid JSON.
                        val paramJson = JSONObject(param)
                        if (paramJson.has("text")) {
                            val text = paramJson.getString("text")
                            if (!text.isNullOrBlank()) {
                                commentDialog.setDefaultComment(text.trim())
                            }
                        } else {
                            commentDialog.setDefaultComment("")
                        }

                        val placeholderStr = if (paramJson.has("placeholder")) {
                            paramJson.getString("placeholder")
                        } else {
                            ""
                        }
                        // 设置提示文字
                        commentDialog.setHintText(placeholderStr)
                        if (paramJson.has("_requestId")) {
                            requestId = paramJson.getString("_requestId")
                        }
                    }

                    if (!commentDialog.isShowing) {
                        // 弹出键盘
                        ViewUtils.requestFocusAndShowKeyboard(commentDialog.editText)
                        commentDialog.showDialog()
                    }
                } else {
                    super.onJsCall(callType, param, exParam)
                }
            }
        }
    }

}
