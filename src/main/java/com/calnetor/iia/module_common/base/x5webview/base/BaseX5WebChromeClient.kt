/*
 * Connects a web page's file-input requests to native capture. onShowFileChooser stores the page's
 * callback, then picks a photo flow or a video flow from the first accepted type. Both flows first
 * ask for camera and storage permission through RxPermissions, and a refusal answers the page with
 * null. The photo flow shows a reused ImageChooseDialog, while the video flow starts the system
 * recorder for a result. The hosting activity must pass its results to onActivityResult, which
 * answers the page with a URI or null and then clears the stored callback.
 */
package com.calnetor.iia.module_common.base.x5webview.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import androidx.fragment.app.FragmentActivity

import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.x5webview.file.ImageChooseDialog
import com.calnetor.iia.module_common.utils.FileUriUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

open class BaseX5WebChromeClient : WebChromeClient() {

    /**
     * Pending page callback, held from onShowFileChooser until a reply. It is nulled after each
     * reply so that a later path cannot answer the same request twice.
     */
    private var uploadFiles: ValueCallback<Array<Uri>>? = null//js 回调

    /**
     * Created on the first grant and reused after that. Its imageFile carries the captured photo
     * that onActivityResult reads.
     */
    private var pickDialog: ImageChooseDialog? = null//图片选择dialog

    companion object {
        //照片回调
        private const val FILE_IMAGE_CHOOSER_RESULT_CODE = 10
        /**
         * onActivityResult handles every request code other than ImageChooseDialog.TAKE_PHOTO by
         * reading the returned intent data, so video results take that branch.
         */
        private const val FILE_VIDEO_CHOOSER_RESULT_CODE = 11
    }


    override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
        uploadFiles = filePathCallback
        val context = webView.context
        val firstOrNull = fileChooserParams.acceptTypes?.firstOrNull()
        if (firstOrNull != null && firstOrNull.contains("image")) {
            pickImage(context)
        } else if (firstOrNull != null && firstOrNull.contains("video")) {
            openCameraVideo(context)
        } else {
            pickImage(context)
        }
        // Returning true keeps the callback with the app, so the page waits until onReceiveValue
        // is called.
        return true
    }


    /*打开相机*/
    private fun pickImage(ctx: Context?) {
        if (ctx is FragmentActivity) {
            RxPermissions(ctx)
                    .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe({ granted ->
                        if (granted) {
                            // The dialog and its dismiss listener are set up once, on the first
                            // grant.
                            if (pickDialog == null) {
                                pickDialog = ImageChooseDialog(ctx as Activity?)
                                pickDialog!!.setOnDismissListener { backPressed ->
                                    if (backPressed) {
                                        if (uploadFiles != null) {
                                            uploadFiles!!.onReceiveValue(null)
                                            uploadFiles = null
                                        }
                                    }
                                }
                            }
                            // Prevents a second show call while the dialog is already visible.
                            if (pickDialog?.isShowing == true) {
                            } else {
                                pickDialog?.show()
                            }
                        } else { //拒绝申请权限
                            ToastUtils.showShortToastSafe(ctx, "未获取到相机权限")
                            // Answering null on refusal releases the page's input so it can be
                            // triggered again.
                            if (uploadFiles != null) {
                                uploadFiles!!.onReceiveValue(null)
                                uploadFiles = null
                            }
                        }
                    }, { }, { })
        }
    }

    /*打开相机录制视频*/
    private fun openCameraVideo(ctx: Context?) {
        if (ctx is FragmentActivity) {
            RxPermissions(ctx)
                    .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe({ granted ->
                        if (granted) {
                            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                            // MediaStore reads the duration limit in seconds, so recording is
                            // capped at 20 s, and quality 1 asks for high quality.
                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20)
                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                            ctx.startActivityForResult(intent, FILE_VIDEO_CHOOSER_RESULT_CODE)
                        } else { //拒绝申请权限
                            ToastUtils.showShortToastSafe(ctx, "未获取到相机权限")
                            if (uploadFiles != null) {
                                uploadFiles!!.onReceiveValue(null)
                                uploadFiles = null
                            }
                        }
                    }, {
                        // An error in the permission stream also answers null, so the page is not
                        // left waiting.
                        if (uploadFiles != null) {
                            uploadFiles!!.onReceiveValue(null)
                            uploadFiles = null
                        }
                    }, { })
        }
    }

    /**
     * The host activity must forward its results here. Every branch answers the page and then
     * clears uploadFiles.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && uploadFiles != null) {
            // 拍照选图的请求码
            if (requestCode == ImageChooseDialog.TAKE_PHOTO) {
                var uri: Uri? = null
                if (pickDialog?.imageFile != null) {
                    // The dialog's photo file becomes a content URI under the authority
                    // "<packageName>.fileprovider". imageFile is then reset so an older file is
                    // not sent again.
                    uri = FileUriUtils.getFileUri(Utils.getContext(), Utils.getContext().packageName + ".fileprovider", pickDialog?.imageFile)
                    pickDialog?.imageFile = null
                }
                if (uri != null) {
                    val uris = arrayOf(uri)
                    uploadFiles!!.onReceiveValue(uris)
                } else {
                    uploadFiles!!.onReceiveValue(null)
                }
            } else {
                val uri = data?.data
                if (uri != null) {
                    val uris = arrayOf(uri)
                    uploadFiles!!.onReceiveValue(uris)
                } else {
                    uploadFiles!!.onReceiveValue(null)
                }
            }
        } else {
            // A cancelled or failed result answers null.
            uploadFiles?.onReceiveValue(null)
        }
        uploadFiles = null
    }

}
