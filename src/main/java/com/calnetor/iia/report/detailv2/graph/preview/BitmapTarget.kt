/*
 * Receives a chart bitmap from Glide and opens the share dialog with it, or shows a short toast
 * when loading fails.
 */
package com.calnetor.iia.report.detailv2.graph.preview

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.Toast
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calnetor.servicethirdparty.share.ShareDialogFactory

/**
 * Shares the loaded chart image, as the graph list's share does.
 */
class BitmapTarget(private val activity: Activity) : CustomTarget<Bitmap>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        Toast.makeText(activity, "图片分享失败，请稍后再试", Toast.LENGTH_SHORT).show()
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Empty title and text, so only the image is passed, with WeChat Moments, WeChat friends
        // and Weibo enabled and isWhite set.
        ShareDialogFactory("", "", resource, activity)
            .wechatCircle(true)
            .wechatFriend(true)
            .weibo(true)
            .isWhite(true)
            .getShareDialog(activity).show()
    }

    /**
     * Nothing to release: the target keeps no reference to the bitmap.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
