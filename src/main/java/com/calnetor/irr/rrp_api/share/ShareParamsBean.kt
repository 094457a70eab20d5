/*
 * Bundles arguments for onScreenshotShareDialog, with required values in the constructor and
 * optional settings as mutable properties.
 */
package com.calnetor.irr.rrp_api.share

import android.app.Activity
import android.graphics.Bitmap

/**
 * template 监听分享平台回调
 * eg:小程序需监听
 */
data class ShareParamsBean(
        val context: Activity,           //Activity监听分享平台回调
        val title: String,
        val desc: String,
        val mode: Int,
        val isLight: Boolean) {          //UIMode

    /**
     * Properties declared in the body are left out of the data class's equals, hashCode and copy.
     */
    var config: ShareConfig? = null        //分享配置
    var iconBitmap: Bitmap? = null
    var targetUrl: String? = null           //目标地址
    var shareClickListener: IShareClickListener? = null
    var shareResultListener: IShareResultListener? = null
    var filePathName: String? = null        //图片地址
}
