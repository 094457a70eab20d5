/*
 * Turns a type tag and a content string into an Observable of one Bitmap, and converts bitmaps to
 * and from Base64 text. getBitmapByType matches the tag against BitmapType names and picks a
 * source: a QR code from BarcodeUtils, a Glide download, a drawable looked up by name, an image
 * read through MediaStore, or a Base64 string from the memory cache decoded by string2Bitmap. Each
 * source emits one bitmap with onNext or fails with onError, and none calls onComplete. A second
 * object, BitmapUtils, draws plain rounded rectangles in code.
 */
package com.calnetor.iia.module_common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calnetor.common_imageloader.Imageloader
import com.calnetor.common_storage.MemoryCacheUtil
import com.calnetor.common_utils.Utils
import com.huawei.hms.hmsscankit.WriterException

import io.reactivex.Observable

import java.io.ByteArrayOutputStream
import java.io.IOException

object BitmapUtilsKt {

    /**
     * 根据 BitmapType 获取不同类型的二维码 bitmap
     */
    fun getBitmapByType(bitmapType: String?, content: String?): Observable<Bitmap> {

        // A null or blank tag or content fails at once, with the same message as every other
        // failure path below.
        if (bitmapType.isNullOrBlank() || content.isNullOrBlank()) {
            return Observable.create { it.onError(NullPointerException("qrcode bitmap not loaded.")) }
        }

        // Matching uses the exact enum constant name and is case-sensitive: "Content" picks the QR
        // branch, while "content" falls through to else.
        return when (bitmapType) {
            BitmapType.Content.name -> {
                // 自动生成内容二维码
                Observable.create<Bitmap> {
                    // content is the text encoded into the QR code. A WriterException becomes
                    // onError, and Observable.create also routes any other throwable to onError.
                    try {
                        val logoBitmapResource = getBitmapResByName(Utils.getContext(), "app_ic_logo")
                        val bitmap = BarcodeUtils.generateBarcode(content, logoRes = logoBitmapResource)
                        it.onNext(bitmap)
                    } catch (e: WriterException) {
                        it.onError(e)
                    }
                }
            }
            BitmapType.Url.name -> {
                // 远程 bitmap url
                Observable.create { emitter ->
                    Imageloader.getImageLoader(Utils.getContext()).asBitmap().load(content).into(object : CustomTarget<Bitmap>() {
                        // Glide hands over the decoded bitmap here, and it is emitted unchanged.
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            emitter.onNext(resource)
                        }

                        // A clear of the target is reported the same way as a failed load.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            emitter.onError(java.lang.NullPointerException("qrcode bitmap not loaded."))
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            emitter.onError(java.lang.NullPointerException("qrcode bitmap not loaded."))
                        }

                    })
                }
            }
            BitmapType.Drawable.name -> {
                // 本地 drawable
                Observable.create {
                    // Here content is a drawable name in the app package, resolved through
                    // getBitmapResByName.
                    val bitmap = getBitmapByName(Utils.getContext(), content)
                    if (bitmap != null) {
                        it.onNext(bitmap)
                    } else {
                        it.onError(NullPointerException("qrcode bitmap not loaded."))
                    }
                }
            }
            BitmapType.FileUri.name -> {
                // 本地 file uri
                Observable.create {
                    // Here content is a Uri string. A read failure comes back as null and becomes
                    // onError.
                    val bitmap = getBitmapFromUri(Utils.getContext(), content)
                    if (bitmap != null) {
                        it.onNext(bitmap)
                    } else {
                        it.onError(NullPointerException("qrcode bitmap not loaded."))
                    }
                }
            }
            BitmapType.Cache.name -> {
                // 缓存 namespace
                Observable.create {
                    // The cached value is read as a String, in the Base64 form that bitmap2String
                    // writes.
                    val bitmap = MemoryCacheUtil.getInstance().get(content, String::class.java, "")
                    if (!bitmap.isNullOrBlank()) {
                        it.onNext(string2Bitmap(bitmap))
                    } else {
                        it.onError(NullPointerException("qrcode bitmap not loaded."))
                    }
                }
            }
            else -> Observable.create { it.onError(NullPointerException("qrcode bitmap not loaded.")) }
        }
    }

    /**
     * 将Bitmap转换成Base64字符串
     */
    fun bitmap2String(bitmap: Bitmap): String {
        val bos = ByteArrayOutputStream()
        // PNG is lossless, so the encoder ignores the quality value and keeps the full pixel data.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos) //参数100表示不压缩
        val byteArray = bos.toByteArray()
        // Base64.DEFAULT wraps the output in lines. string2Bitmap decodes with the same flag,
        // which accepts those line breaks.
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    /**
     * 将Base64字符串转换成Bitmap
     */
    fun string2Bitmap(bitmapStr: String): Bitmap {
        val bytes = Base64.decode(bitmapStr, Base64.DEFAULT)
        // The whole decoded byte array is handed to BitmapFactory as one image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * 通过名称获得bitmap
     */
    fun getBitmapByName(context: Context, drawableName: String): Bitmap? {
        val appContext = context.applicationContext
        // The drawable is decoded from application resources, whatever context the caller passes.
        val resId = getBitmapResByName(appContext, drawableName)
        return BitmapFactory.decodeResource(appContext.resources, resId)
    }

    /**
     * 通过名称获得 drawable 资源 id
     */
    fun getBitmapResByName(context: Context, drawableName: String): Int {
        val appContext = context.applicationContext
        // getIdentifier returns 0 when the app package has no drawable of that name, for example a
        // misspelt name.
        return context.resources.getIdentifier(drawableName, "drawable", appContext.packageName)
    }

    /**
     * 根据 Uri 获取图片对象的方法
     */
    fun getBitmapFromUri(context: Context, bitmapUri: String): Bitmap?{
        var bitmap: Bitmap? = null
        // The MediaStore reader is used on every API level.
        bitmap = getBitmapFormUriByBeforeP(context, bitmapUri)
        return bitmap
    }

    /**
     * 通过 MediaStore 读取 Uri 对应的图片
     */
    private fun getBitmapFormUriByBeforeP(context: Context, bitmapUri: String): Bitmap? {
        val appContext = context.applicationContext
        var bitmap: Bitmap? = null
        try {
            val contentResolver = appContext.contentResolver
            val uri = Uri.parse(bitmapUri)
            // Only IOException, including a missing file, is caught and turned into null. Other
            // exceptions reach the caller, and inside getBitmapByType they surface as onError.
            bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * 通过 ImageDecoder 读取，需要 Android P (API 28) 及以上
     */
    private fun getBitmapFormUriByAfterP(context: Context, bitmapUri: String): Bitmap? {
        val appContext = context.applicationContext
        var bitmap: Bitmap? = null
        try {
            val contentResolver = appContext.contentResolver
            val uri = Uri.parse(bitmapUri)
            val source = ImageDecoder.createSource(contentResolver, uri)
            bitmap = ImageDecoder.decodeBitmap(source)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

}

/**
 * 代码画出的小图（如指示器的圆角色块）。
 */
object BitmapUtils {

    /** width x height 像素、圆角半径 radii 的纯色圆角矩形 */
    @JvmStatic
    fun createRoundedCornerBitmap(width: Int, height: Int, color: Int, radii: Int): Bitmap {
        // Sizes are raised to at least 1 because createBitmap rejects zero or negative dimensions.
        // For example, width 0 and height 8 gives a 1 by 8 bitmap.
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        // The rectangle uses the uncoerced size, and radii serves as both the x and y corner
        // radius. For example, 20, 8 and radii 4 fill a 20 by 8 bitmap with 4 px rounded corners,
        // and the pixels outside the corners stay transparent.
        android.graphics.Canvas(bitmap).drawRoundRect(
            android.graphics.RectF(0f, 0f, width.toFloat(), height.toFloat()), radii.toFloat(), radii.toFloat(), paint
        )
        return bitmap
    }
}
