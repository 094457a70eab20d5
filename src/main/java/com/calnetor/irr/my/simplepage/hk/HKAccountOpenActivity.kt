/*
 * Shows a fixed sign-up web page in an X5 web view, copies each page title into the title bar and
 * adds a title-bar share button. On creation it checks a stored flag that defaults to true, and
 * shows a declaration dialog while the flag is still true. The dialog's confirm callback writes
 * false into the same key, so later openings skip the dialog. The flag lives in SPUtils storage,
 * scoped by My.
 */
package com.calnetor.irr.my.simplepage.hk

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_storage.SPUtils
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebChromeClient
import com.calnetor.irr.my.My
import com.calnetor.irr.my.R
import com.calnetor.irr.rrp_api.share.IShareService
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

class HKAccountOpenActivity : DefaultX5WebViewActivity() {

    /**
     * Lazy, so the dialog and its callback are built only when onCreate decides to show it.
     */
    private val declareDialog by lazy {
        HkDeclarationDialog().apply {
            // once the declaration is confirmed it is not shown again
            onConfirmClick = { restoreEnterStatus(this@HKAccountOpenActivity) }
        }
    }

    companion object {
        private const val HK_ACCOUNT_OPEN_URL =
            "https://www.itiger.com/market/business-signup?invite=TIGER2782&noPromotion"
        private const val FIRST_ENTER_HK_ACCOUNT_OPEN = "isFirstEnterHKAccountOpen"

        /**
         * Returns the stored default true when nothing has been saved yet, so the first visit
         * shows the dialog; the cast assumes the stored value is a Boolean.
         */
        private fun isFirstEnter(context: Context): Boolean {
            return SPUtils.getInstance()
                .get(context, FIRST_ENTER_HK_ACCOUNT_OPEN, true, My) as Boolean
        }

        /**
         * Writing false makes isFirstEnter return false on every later call.
         */
        internal fun restoreEnterStatus(context: Context) {
            SPUtils.getInstance().put(context, FIRST_ENTER_HK_ACCOUNT_OPEN, false, My)
        }
    }

    override fun initUrl(): String {
        return HK_ACCOUNT_OPEN_URL
    }

    override fun createWebChromeClient(): WebChromeClient {
        return object : BaseX5WebChromeClient() {
            /**
             * The title may be null, for example before the page has loaded.
             */
            override fun onReceivedTitle(view: WebView?, title: String?) {
                mTitleBar?.setTitleText(title)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //右侧分享按鈕
        mTitleBar.apply {
            setRightButtonResource(R.drawable.common_ic_share_balck)
            // The share uses the current page's favicon and title but always the fixed sign-up
            // URL; if ARouter finds no IShareService, the safe call skips sharing.
            setRightButtonClickListener {
                statusWebView?.webView?.apply {
                    ARouter.getInstance().navigation(IShareService::class.java)?.onShareDialog(
                        this@HKAccountOpenActivity,
                        favicon,
                        title,
                        "极速开户 布局港美股",
                        HK_ACCOUNT_OPEN_URL,
                        true
                    )
                }
            }
        }

        // The tag lookup stops a second dialog from stacking when the activity is recreated and
        // the FragmentManager has already restored a shown instance.
        if (isFirstEnter(this) && supportFragmentManager.findFragmentByTag(HkDeclarationDialog.TAG) == null) {
            declareDialog.show(supportFragmentManager)
        }
    }
}
