package com.calnetor.irr.balance

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.irr.rrp_api.share.IShareService
import org.json.JSONObject

/**
 * The share image of "shareImageWithUserQrCode": once it is loaded, the user's QR code named by
 * qrCode's "url" is loaded onto it. A failed load ends the progress with the share failure toast.
 */
internal class LoadShareImageWithUserQrCodeTarget(
    private val activity: BaseActivity,
    private val callNative: BalanceJsCallNative,
    private val qrCode: JSONObject
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val qrCodeUrl = qrCode.optString("url")
        if (qrCodeUrl.isEmpty()) {
            activity.hideProgress()
            callNative.onShareFail()
            return
        }
        callNative.combineBitmapAndShare(activity, qrCodeUrl, resource, qrCode, true)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        activity.hideProgress()
        callNative.onShareFail()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

/**
 * The user's QR code: drawn onto the share image where qrCode says, and the result offered in the
 * share dialog.
 */
internal class CombineBitmapAndShareTarget(
    private val activity: BaseActivity,
    private val callNative: BalanceJsCallNative,
    private val bgBitmap: Bitmap,
    private val qrCode: JSONObject,
    private val recycle: Boolean
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.hideProgress()
        if (activity.isFinishing) return
        val bitmap = callNative.combineBitmap(bgBitmap, resource, qrCode, recycle)
        ARouter.getInstance().navigation(IShareService::class.java)
            ?.onShareDialog(activity, "", "", bitmap, true)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        activity.hideProgress()
        callNative.onShareFail()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
