/*
 * Shows a bottom-sheet dialog with take-photo, choose-photo and cancel entries for changing a
 * profile picture. Each photo entry either forwards the click to a caller-supplied listener or,
 * when none is set, starts a camera capture or gallery pick from mActivity. Results return to that
 * activity's onActivityResult under the request codes in the companion object. The camera flow
 * leaves the target file in the public imageFile field. Every click is passed to two analytics
 * helpers after it is handled.
 */
package com.calnetor.rrp.cloud.user.info

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.utils.FileUriUtils
import com.calnetor.iia.module_common.utils.requestPermission
import com.calnetor.rrp.cloud.R
import com.calnetor.iia.module_common.base.x5webview.file.ImageFileHelper
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.io.File

class ProfilePictureChangeDialog(val mActivity: BaseTitleActivity): View.OnClickListener {
    private val mDialog: Dialog = Dialog(mActivity, R.style.BottomDialogStyle)
    private val mContentView: View = View.inflate(mActivity, R.layout.cloud_popup_change_profile_picture, null)
    /**
     * Assigned only on the camera path, once the CAMERA permission is granted and just before the
     * capture intent starts; it stays null until then and keeps the file from the latest capture
     * attempt.
     */
    var imageFile: File? = null
    /**
     * When non-null, this replaces the built-in camera flow entirely; both listeners can be set
     * through the property or the matching setter.
     */
    var mOnTakePhotoClickListener: View.OnClickListener? = null
    var mOnChooseClickListener: View.OnClickListener? = null

    init {
        mContentView.findViewById<View>(R.id.tv_takePhoto).setOnClickListener(this)
        mContentView.findViewById<View>(R.id.tv_selectPhoto).setOnClickListener(this)
        mContentView.findViewById<View>(R.id.tv_cancel).setOnClickListener(this)
        mDialog.setContentView(mContentView)
        // The window calls are null-safe; stretching to full width and anchoring to the bottom
        // makes the dialog look like a bottom sheet.
        val dialogWindow = mDialog.window
        dialogWindow?.setWindowAnimations(R.style.share_menu_animation)
        val lp = dialogWindow?.attributes
        if (lp != null) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        dialogWindow?.setGravity(Gravity.BOTTOM)
    }

    fun isShowing(): Boolean = mDialog.isShowing

    fun show() {
        this.mDialog.show()
    }

    fun setOnChooseClickListener(mOnChooseClickListener: View.OnClickListener?) {
        this.mOnChooseClickListener = mOnChooseClickListener
    }

    fun setOnTakePhotoClickListener(mOnTakePhotoClickListener: View.OnClickListener?) {
        this.mOnTakePhotoClickListener = mOnTakePhotoClickListener
    }

    /**
     * Each photo entry dismisses the dialog after its action whichever path ran. Cancel only
     * dismisses. Ids that match no branch are still tracked below.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_takePhoto -> {
                if (mOnTakePhotoClickListener != null) {
                    mOnTakePhotoClickListener?.onClick(v)
                } else {
                    takePhoto()
                }
                this.mDialog.dismiss()
            }
            R.id.tv_selectPhoto -> {
                if (mOnChooseClickListener != null) {
                    mOnChooseClickListener?.onClick(v)
                } else {
                    selectPhoto()
                }
                this.mDialog.dismiss()
            }
            R.id.tv_cancel -> this.mDialog.dismiss()
        }
        // Runs for every clicked view, matched or not, after the dialog has been handled.
        ViewClickHookAop.trackViewOnClick(v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Wraps the camera launch in a CAMERA permission request; the configuration lambda sets the
     * rationale text and the actions to run on grant or refusal.
     */
    private fun takePhoto() {
        mActivity.requestPermission(
            arrayOf(Manifest.permission.CAMERA),
            {
                alertToast = "我们需要访问您的摄像头或相册来获取一个您喜欢的图片来当做您在App里的头像"
                // Runs on grant. It creates the output file first so the camera has somewhere to
                // write. On Android R and later the output URI is taken from ImageFileHelper.uri.
                // Older builds wrap imageFile in a FileProvider URI whose authority is the package
                // name plus ".fileprovider", which has to match a provider declared in the
                // manifest.
                agreeAction = {
                    imageFile = ImageFileHelper.createImageFile(mActivity, false)
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageFileHelper.uri)
                    } else {
                        intent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            FileUriUtils.getFileUri(
                                mActivity,
                                "${mActivity.packageName}.fileprovider",
                                imageFile!!
                            )
                        )
                    }
                    mActivity.startActivityForResult(intent, TAKE_PHOTO)
                }
                // On refusal, only a toast is shown, asking the user to grant the permission in
                // Settings; the dialog is already dismissed.
                refuseAction = {
                    ToastUtils.showShortToast(mActivity, "未获取到相机的权限，请前往“设置”中授权")
                }
            }
        )
    }

    /**
     * Unlike the camera path, no permission is requested; the system picker is limited to images
     * in external media, and its result arrives under SELECT_PHOTO.
     */
    private fun selectPhoto() {
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        mActivity.startActivityForResult(intent, SELECT_PHOTO)
    }

    /**
     * Request codes the host activity uses in onActivityResult to tell these flows apart, so they
     * must not clash with its other request codes.
     */
    companion object {
        const val TAKE_PHOTO = 101
        const val SELECT_PHOTO = 102
        const val CROP_PHOTO = 103
    }
}
