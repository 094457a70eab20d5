/*
 * Declares a routable sharing provider for titled content with a description and link. It can send
 * to chat, moments, weibo, SMS or a mini-program, either directly or through a share dialog. The
 * dialog entry point is overloaded: plain, with a light flag, with a mini-program path and
 * preview, or with an image bitmap or file path in place of a url. A screenshot variant takes a
 * ShareParamsBean that bundles these values with listeners and config.
 */
package com.calnetor.irr.rrp_api.share

import android.content.Context
import android.graphics.Bitmap

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.servicethirdparty.EPlatform

interface IShareService : IProvider {
    fun onShareLink(context: Context?, iconBitmap: Bitmap?, title: String, desc: String, url: String, platForm: EPlatform?)
    fun onShareDialog(
            context: Context?, iconBitmap: Bitmap?,
            title: String, desc: String, url: String
    )

    fun onShareDialog(
            context: Context?, iconBitmap: Bitmap?,
            title: String, desc: String, url: String, isLight: Boolean
    )

    fun onShareDialog(
            context: Context?, iconBitmap: Bitmap?,
            title: String, desc: String, url: String, isLight: Boolean,
            miniProgramPath: String?, miniProgramPreviewImg: Bitmap?
    )

    fun onShareSms(context: Context?, iconBitmap: Bitmap?,
                   title: String, desc: String, url: String?)

    /**
     * Unlike the other direct shares, iconBitmap and url are non-null here.
     */
    fun onShareWeibo(context: Context?, iconBitmap: Bitmap,
                     title: String, desc: String, url: String)

    fun onShareMoment(context: Context?, iconBitmap: Bitmap?,
                      title: String, desc: String, url: String?)

    fun onShareWechart(context: Context?, iconBitmap: Bitmap?,
                       title: String, desc: String, url: String?)

    /**
     * programId defaults to null, so callers may omit it; launchMiniProgram likewise has overloads
     * with and without an id.
     */
    fun onShareProgram(context: Context?, title: String, desc: String, url: String, bitmap: Bitmap?, programPath: String, programId: String? = null)

    /**
     * pos 为当前选中的item
     * infos 为图片地址的集合
     */
    fun openSharePhotoBrowser(context: Context?, pos: Int, infos: String)
    fun onShareDialog(
            context: Context?, title: String, desc: String,
            bitmap: Bitmap, isLight: Boolean
    )

    fun onShareDialog(
            context: Context?, title: String, desc: String,
            filePathName: String, isLight: Boolean
    )
    fun onScreenshotShareDialog(params: ShareParamsBean);

    fun isWeiboAvailable(): Boolean

    fun launchMiniProgram(path: String)
    fun launchMiniProgram(programId: String, path: String)
}
