/*
 * Handles calls made from web page JavaScript by dispatching on the call type. It either opens a
 * URL through a routed service or builds a shareable poster. For the poster, the page sends a
 * background image URL and a QR placement object, and Glide loads the background into
 * LoadShareImageWithUserQrCodeTarget, which receives this instance. combineBitmapAndShare then
 * loads the QR image into CombineBitmapAndShareTarget, and combineBitmap draws the scaled QR onto
 * a copy of the background. Both image loads skip the memory cache, so each call fetches from disk
 * cache or network.
 */
package com.calnetor.irr.balance

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.image.ImageUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.x5webview.WebViewJsManager
import com.calnetor.irr.balance.common.Request
import com.calnetor.irr.rrp_api.thirdparty.ISunKongService
import org.json.JSONObject

class BalanceJsCallNative : WebViewJsManager.IJsCallNative {

    private val activityRequest: Request by lazy {
        createActivityRequest()
    }

    /**
     * Returns true for the two known call types even when their own handling later fails or does
     * nothing, and false for any other call type.
     */
    override fun onJsCallNative(jsCallBack: Any, context: Context,
                       callType: String, callStr: String?, exParam1: Any?, exParam2: Any?): Boolean {
        var callSucc = true
        when (callType) {
            "shareImageWithUserQrCode" -> {
                // A logged-out user is routed to the input page instead, and the share request is
                // not kept for after login.
                if (User.isLogin()) {
                    onShareImageWithUserQrCode(context, callStr)
                } else {
                    ARouter.getInstance().build("/dycloud/mobile/input").navigation()
                }
            }
            "openInApplet" -> {
                openInApplet(callStr)
            }
            else -> {
                callSucc = false
            }
        }
        return callSucc
    }

    private fun openInApplet(callStr: String?) {
        try {
            // A null or malformed callStr throws here and is caught below, so the call silently
            // does nothing.
            val jsonObject = JSONObject(callStr)
            if (jsonObject.has("url")) {
                val url = jsonObject.getString("url")
                ARouter.getInstance().navigation(ISunKongService::class.java).onOpenAccount(url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onShareImageWithUserQrCode(context: Context, callStr: String?) {
        try {
            // Expects an object such as {"imageUrl": "...", "qrCode": {"x":..,"y":..}}; a qrCode
            // value that is not a JSON object fails the cast on the next lines and is caught.
            val jsonObject = JSONObject(callStr)
            if (jsonObject.has("imageUrl") && jsonObject.has("qrCode")) {
                val imageUrl = jsonObject.getString("imageUrl")
                val qrCode = jsonObject.get("qrCode") as JSONObject
                // The progress indicator is shown only when both checks pass, so an empty imageUrl
                // or a non-BaseActivity context leaves the request ignored without feedback.
                if (imageUrl.isNotEmpty() && context is BaseActivity) {
                    context.showProgress(true, "")
                    loadShareImageWithUserQrCode(context, imageUrl, qrCode)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadShareImageWithUserQrCode(context: BaseActivity, imageUrl: String, qrCode: JSONObject) {
        Glide.with(context).asBitmap()
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(true).into(
                    LoadShareImageWithUserQrCodeTarget(
                        context,
                        this,
                        qrCode
                    )
                )
    }

    internal fun combineBitmapAndShare (activity: BaseActivity, qrCodeUrl: String?, bgBitmap: Bitmap, qrCode: JSONObject, recycle: Boolean) {
        // If qrCodeUrl is null or empty, or the activity is finishing, no load starts and no
        // target callback runs.
        if (activity.isFinishing) return
        if (!qrCodeUrl.isNullOrEmpty()) {
            Glide.with(activity).asBitmap().load(qrCodeUrl).diskCacheStrategy(
                DiskCacheStrategy.DATA
            ).skipMemoryCache(true).into(
                CombineBitmapAndShareTarget(
                    activity,
                    this,
                    bgBitmap,
                    qrCode,
                    recycle
                )
            )
        }
    }

    internal fun onShareFail() {
        Toast.makeText(Utils.getContext(), "分享失败，请重试！", Toast.LENGTH_SHORT).show()
    }

    /**
     * Draws bg at full size onto a new ARGB_8888 bitmap, then the foreground scaled and placed
     * from qrCode. For {"x":10,"y":20,"width":100,"height":80} the QR is scaled to 100x80 at
     * (10,20), and adding "w":120 makes it 120x120.
     */
    internal fun combineBitmap(bg: Bitmap, foreground: Bitmap, qrCode: JSONObject, recycle: Boolean): Bitmap {
        val bitmap = Bitmap.createBitmap(bg.width, bg.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(bg, 0f, 0f, null)
        // A missing or non-integer "x" or "y" throws, and the result is then the background alone.
        try {
            val x = qrCode.getInt("x")
            val y = qrCode.getInt("y")
            val wScaled = if (qrCode.has("width"))
                qrCode.getInt("width") else 0
            val w = if (qrCode.has("w"))
                qrCode.getInt("w") else wScaled

            val hScaled = if (qrCode.has("height"))
                qrCode.getInt("height") else 0
            // "w" also overrides the height, keeping the code square
            val h = if (qrCode.has("w"))
                qrCode.getInt("w") else hScaled
            val scaledForegroundBitmap = ImageUtils.scale(foreground, w, h, recycle)
            canvas.drawBitmap(scaledForegroundBitmap, x.toFloat(), y.toFloat(), null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        canvas.save()
        canvas.restore()
        // With recycle true, both inputs are unusable after this call, so callers must not draw
        // them again.
        if (recycle) {
            bg.recycle()
            foreground.recycle()
        }
        return bitmap
    }

    private fun createActivityRequest(): Request {
        return Request()
    }
}
