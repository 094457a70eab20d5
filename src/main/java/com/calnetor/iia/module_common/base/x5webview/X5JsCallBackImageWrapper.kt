/*
 * Handles a save-to-album request sent as JSON from page script. It either saves one downloaded
 * image, or it downloads a foreground and a background image, draws the scaled foreground onto the
 * background at a given rectangle, saves the merged result and reports success back to the page
 * under the request id. Nothing happens unless the view's context is a BaseActivity, whose
 * progress indicator is shown while downloads run. Downloads go through Glide and finish in
 * callbacks. saveBitmapToDisk toasts the outcome and recycles the bitmap it is given.
 */
package com.calnetor.iia.module_common.base.x5webview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calnetor.common_utils.image.ImageUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.compat.ScopedStorageCompatUtils
import java.io.File
import org.json.JSONObject

class X5JsCallBackImageWrapper(private val webView: View,
                               private val nativeToH5Helper: X5NativeToH5Helper?) {
    private val context: Context = webView.context

    /**
     * {"imgUrl":"a"} takes the single-image path. Adding "bgUrl",
     * "position":{"x":10,"y":20,"w":100,"h":50} and "_requestId":"7" takes the merge path. Without
     * "imgUrl" nothing is done, and any parse error is only printed.
     */
    fun doSaveToAblum(param: String?) {
        try {
            // A null parameter is parsed as an empty object, which has no "imgUrl", so nothing is
            // saved.
            val jsonObject = JSONObject(param ?: "{}")
            if (jsonObject.has("imgUrl")) {
                val imgUrl = jsonObject.getString("imgUrl")
                if (jsonObject.has("bgUrl") && jsonObject.has("position")) {
                    val bgUrl = jsonObject.getString("bgUrl")
                    // getString throws if "_requestId" is absent; the catch below swallows the
                    // error, so neither a save nor a callback to the page happens.
                    val requestId = jsonObject.getString("_requestId")
                    val position = jsonObject.getJSONObject("position")
                    restoreTwoPicture(imgUrl, bgUrl, position, requestId)
                } else {
                    restorePicture(imgUrl)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun restorePicture(imgUrl: String?) {
        if (context is BaseActivity) {
            downloadAndSave(imgUrl)
        }
    }

    /**
     * A non-null URL is downloaded to a file by Glide and then decoded. A null URL saves a
     * snapshot of the web view instead, and no progress indicator is shown for it.
     */
    private fun downloadAndSave(imgUrl: String?) {
        if (context is BaseActivity) {
            if (imgUrl != null) {
                context.showProgress(true, "")
                Glide.with(context)
                        .download(imgUrl)
                        .into(object : CustomTarget<File>() {
                            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                                // decodeFile returns null for a file it cannot decode;
                                // saveBitmapToDisk then reports failure.
                                val bitmap = BitmapFactory.decodeFile(resource.absolutePath)
                                saveBitmapToDisk(bitmap, context)
                                (context as BaseActivity).hideProgress()
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                (context as BaseActivity).hideProgress()
                                ToastUtils.showShortToastSafe(context, "保存失败")
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
            } else {
                val bitmap = ImageUtils.view2Bitmap(webView)
                saveBitmapToDisk(bitmap, context)
            }
        }
    }

    /**
     * 融合图片效果
     *
     * @param imgUrl    前景图片
     * @param bgUrl     背景图片
     * @param position      前景图的位置以及宽度高度
     * @param requestId     回调给H5的请求id
     */
    private fun restoreTwoPicture(imgUrl: String?, bgUrl: String?, position: JSONObject, requestId: String) {
        if (context is BaseActivity) {
            // If either URL is null or empty, nothing runs: no progress, no save and no callback
            // to the page.
            if (!imgUrl.isNullOrEmpty() && !bgUrl.isNullOrEmpty()) {
                (context as BaseActivity).showProgress(true, "")
                // The downloads run one after the other; the background download starts only after
                // the foreground download succeeds.
                downLoadBitmap(imgUrl){ bitmap ->
                    if (bitmap != null) {
                        downLoadBitmap(bgUrl){ bitmapQrcode ->
                            if (bitmapQrcode != null) {
                                // combineBitmap takes the background first, so the bgUrl bitmap
                                // becomes the canvas and the imgUrl bitmap is drawn on top of it.
                                val resultBitmap = combineBitmap(bitmapQrcode, bitmap, position)
                                val saved = saveBitmapToDisk(resultBitmap, context)
                                // The page gets a result only when both downloads succeed; a
                                // failed download just hides the progress and sends no callback.
                                nativeToH5Helper?.nativeCallbackBoolean(requestId, saved)
                            }
                            hideActivityProgress()
                        }
                    } else {
                        hideActivityProgress()
                    }
                }
            }
        }
    }

    private fun hideActivityProgress() {
        // Download callbacks can arrive after the activity has started finishing, so the progress
        // indicator is hidden only while it is still live.
        if (context is BaseActivity && !(context as BaseActivity).isFinishing) {
            (context as BaseActivity).hideProgress()
        }
    }

    /**
     * The callback receives the bitmap, or null on a load failure; if the request is cleared
     * before either happens, the callback is never invoked.
     */
    private fun downLoadBitmap(imgUrl: String?, callBack: ((Bitmap?) -> Unit)) {
        Glide.with(context)
            .asBitmap()
            .load(imgUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    callBack(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    callBack(null)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun combineBitmap(bg: Bitmap, foreground: Bitmap, position: JSONObject): Bitmap {
        // The output takes the background's size, so any part of the foreground beyond those
        // bounds is clipped.
        val bmp = Bitmap.createBitmap(bg.width, bg.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        canvas.drawBitmap(bg, 0f, 0f, null)
        // If a key is missing or not an int, the exception is printed and the background is
        // returned alone. With x=10, y=20, w=100, h=50, the foreground is scaled to 100x50 and its
        // top-left corner is placed at (10,20).
        try {
            val startX = position.getInt("x")
            val startY = position.getInt("y")
            val w = position.getInt("w")
            val h = position.getInt("h")
            val foregroundBitmap = ImageUtils.scale(foreground, w, h, true)
            // 按position指定的位置绘制缩放后的前景图
            canvas.drawBitmap(foregroundBitmap, startX.toFloat(), startY.toFloat(), null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        canvas.save()
        canvas.restore()
        return bmp
    }

    private fun saveBitmapToDisk(bitmap: Bitmap?, context: Context): Boolean {
        // Short-circuits, so a null bitmap skips the storage call and counts as failure.
        val success = bitmap != null && ScopedStorageCompatUtils.addBitmapToAlbum(context, bitmap)
        // The bitmap is recycled whether or not saving succeeded, so callers must not use it
        // afterwards.
        if (bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
        }
        if (success) {
            ToastUtils.showShortToastSafe(context, "保存成功")
        } else {
            ToastUtils.showShortToastSafe(context, "保存失败")
        }
        return success
    }

}
