/*
 * Told when the web view finishes loading a page.
 */
package com.calnetor.iia.module_common.base.x5webview.inter

import com.tencent.smtt.sdk.WebView

/**
 * 页面加载完成。
 */
interface IPageFinishListener {
    fun onPageLoadFinish(view: WebView?, url: String?)
}
