package com.calnetor.iia.module_common.base.x5webview

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.irr.rrp_api.share.IShareService

/**
 * Receives the mini program's cover image and then shares the mini program (page path [path]) to
 * WeChat, with the page's share URL as the fallback web page. The progress shown before loading is
 * hidden either way; a failed image shows a toast and shares nothing.
 */
class MiniProgramShareTarget(
    private val activity: BaseActivity,
    private val jsCallBack: X5MRoboJsCallBack,
    private val title: String,
    private val desc: String,
    private val path: String
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.hideProgress()
        ARouter.getInstance().navigation(IShareService::class.java)
            ?.onShareProgram(activity, title, desc, jsCallBack.getShareUrl(), resource, path)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        activity.hideProgress()
        ToastUtils.showShortToastSafe(activity, "分享图片加载失败")
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
