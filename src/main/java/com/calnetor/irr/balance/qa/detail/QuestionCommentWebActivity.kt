/*
 * Shows an H5 page in the X5 web view and adds two native features: a comment dialog that the page
 * opens through the "openComment" JS call, and a share button on question detail pages. The page
 * sends a request id with openComment. When the user sends, the typed text goes back to the page
 * through nativeToH5Helper under that id. All other JS calls fall through to the base callback.
 */
package com.calnetor.irr.balance.qa.detail

import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.X5MRoboJsCallBack
import com.calnetor.iia.module_common.base.x5webview.X5StatusWebView
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.news.trace.detail.SimpleCommentDialog
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.qa.QARouterPath
import com.calnetor.irr.rrp_api.action.cowfeeding.CowFeedingType
import com.calnetor.irr.rrp_api.action.event.ActionEvent
import com.google.android.material.internal.ViewUtils
import org.json.JSONObject

@Route(path = QARouterPath.ROUTER_QUESTION_COMMENT_WEB_ACTIVITY)
class QuestionCommentWebActivity: DefaultX5WebViewActivity() {

    @Autowired(name = X5StatusWebView.ARG_RAW_URL)
    @JvmField
    var rawUrl: String = ""

    /**
     * Id from the latest openComment call that carried one; the send handler needs it to route the
     * reply, and it is kept when later calls omit it.
     */
    private var requestId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so rawUrl, which initUrl returns, already holds the
        // routed value while the base activity sets up.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initUrl(): String {
        return rawUrl
    }

    /**
     * Built on first use and then reused, so every openComment call shares one dialog and one send
     * listener.
     */
    private val commentDialog by lazy {
        SimpleCommentDialog(this).apply {
            setOnSendClickListener {
                val commentText = this.commentText
                if (commentText.isNullOrBlank()) {
                    ToastUtils.showShortToast(this@QuestionCommentWebActivity, "评论内容为空")
                    return@setOnSendClickListener
                }
                if (requestId.isNullOrBlank()) {
                    ToastUtils.showShortToast(this@QuestionCommentWebActivity, "评论失败")
                    return@setOnSendClickListener
                }
                // Escape the text so it stays a single quoted JS string literal
                val escapedText = commentText.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r")
                // The quoted literal hands the page a JS string; the dialog closes only when both
                // the text and a request id were present.
                nativeToH5Helper?.nativeCallback(requestId!!, "'$escapedText'")
                dismiss()
            }
        }
    }

    override fun createJsCallBack(): BaseX5WebView.IJsCallBack? {
        return object : X5MRoboJsCallBack(statusWebView!!) {
            override fun onJsCall(callType: String, param: String?, exParam: String?) {
                when(callType){
                    "openComment" -> {
                        // Cleared first so text from an earlier call does not show when the new
                        // param has none.
                        commentDialog.setDefaultComment("")
                        if (!param.isNullOrBlank()) {
                            param.let {
                                // param is parsed as a JSON object whose optional keys are text,
                                // used for the prefill, and _requestId, used for the reply.
                                val tmp = JSONObject(it)
                                if (tmp.has("text")) {
                                    val text = tmp.getString("text")
                                    if (!text.isNullOrBlank()) {
                                        commentDialog.setDefaultComment(text.trim())
                                    }
                                } else {
                                    commentDialog.setDefaultComment("")
                                }
                                if (tmp.has("_requestId")) {
                                    requestId = tmp.getString("_requestId")
                                }
                            }
                        }
                        // A dialog that is already on screen is not reopened; focus and the
                        // keyboard are requested on its edit box before it is shown.
                        if (!commentDialog.isShowing) {
                            ViewUtils.requestFocusAndShowKeyboard(commentDialog.editText)
                            commentDialog.showDialog()
                        }
                    }
                    else -> super.onJsCall(callType, param, exParam)
                }
            }

        }
    }

    override fun refreshNavBar() {
        super.refreshNavBar()
        if (rawUrl.isBlank()) return
        // Only the question detail path gets the share button; other paths keep the base title bar
        // as refreshed above.
        when (Uri.parse(rawUrl).path) {
            "/qa/question/detail"-> {
                mTitleBar?.setRightButtonVisible(true)
                mTitleBar?.run {
                    // Share data is read once, when the nav bar refreshes, so a later click shares
                    // that snapshot; a missing share URL falls back to the page URL.
                    val jsonObject = JSONObject().apply {
                        try {
                            put("title", jsNativeCallBack?.shareTitle ?: "")
                            put("desc", jsNativeCallBack?.shareDesc ?: "")
                            put("url", jsNativeCallBack?.shareUrl ?: initUrl())
                            put("imgUrl", jsNativeCallBack?.shareImg ?: "")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    setRightButtonVisible(true)
                    setRightButtonResource(R.drawable.common_ic_share)
                    setRightButtonClickListener {
                        jsNativeCallBack?.doShare(jsonObject.toString(), "share")
                        // After the share call, an action event named after SHARE_QA is posted on
                        // the bus.
                        BusManager.getBus().post(ActionEvent(CowFeedingType.SHARE_QA.name))
                    }
                }
            }
        }
    }
}
