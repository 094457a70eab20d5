/*
 * Lets the signed-in user view and edit their profile: nickname, a "good at" text, sex and profile
 * picture. On create it loads the profile through ProfileInfo and copies nickname, good-at and sex
 * into the temp fields and the views. Each later edit updates the matching temp field and calls
 * showEdit, which shows the title bar's right button only while ProfileInfo.isIdentical reports a
 * difference. Pressing that button uploads the three text values and closes the screen on success.
 * The picture takes its own path: a camera or album result, then a system crop into imageCropFile,
 * then Base64 encoding and an upload through UserManager.sendSetUserHeader, with no press of the
 * save button.
 */
package com.calnetor.rrp.cloud.user.info

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calnetor.common.net.rx.adapter.HttpException
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.UserManager
import com.calnetor.common_cloud.user.bean.RegisterBean
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.image.ImageUtils
import com.calnetor.common_utils.security.Base64Util
import com.calnetor.common_utils.sys.InputMethodUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.utils.FileUriUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.rrp.cloud.CalneTorCloud
import com.calnetor.rrp.cloud.R
import com.calnetor.iia.module_common.base.x5webview.file.ImageFileHelper
import com.calnetor.rrp.cloud.utils.CloudTrackHelper
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import java.io.File
import org.json.JSONObject

class UserInfoActivity : BaseTitleActivity() {
    /**
     * Created on the first tap and reused afterwards; the CAMERA branch of onActivityResult reads
     * its imageFile, so that branch needs the dialog to exist in this activity instance.
     */
    private var profilePictureChangeDialog: ProfilePictureChangeDialog? = null
    var mIvProfilePicture: CircleImageView? = null
    var mEdtNickName: AppCompatEditText? = null
    var mEdtGoodAt: AppCompatEditText? = null
    var mRlName: RelativeLayout? = null
    var mTvSexualSelection: TextView? = null

    private var sexualChangeDialog: SexualChangeDialog? = null
    /**
     * The current nickname, good-at and sex values that showEdit compares with the loaded profile;
     * they stay null until init's load succeeds or the user edits a field.
     */
    private var tempNickName: String? = null
    private var tempGoodAt: String? = null
    private var tempSex: String? = null
    /**
     * Replaced by each cropPhoto call; the CROP_PHOTO result reads it, so it must be set before
     * that result arrives.
     */
    private var imageCropFile: File? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs first so the views and text watchers exist when init's load writes into
        // them.
        initView()
        init()
    }


    private fun initView() {
        mTitleBar.rightButton.setTextColor(CalneTorCloud.getCloudThemeColor())
        mIvProfilePicture = findViewById(R.id.iv_profile_picture)
        mEdtNickName = findViewById(R.id.edt_nick_name)
        mEdtGoodAt = findViewById(R.id.edt_good_at)
        mTvSexualSelection = findViewById(R.id.tv_sexual_selection)
        mRlName = findViewById(R.id.rl_name)
        // Every text change, including the setText calls in init, stores the text and refreshes
        // the save button's visibility.
        mEdtNickName?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                tempNickName = editable.toString()
                showEdit()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        mEdtGoodAt?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                tempGoodAt = editable.toString()
                showEdit()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Each click handler runs its action, then reports the click to both analytics helpers.
        findViewById<View>(R.id.rl_profile_picture).setOnClickListener(View.OnClickListener { view ->
            changeProfilePicture()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        })
        findViewById<View>(R.id.rl_sexual).setOnClickListener(View.OnClickListener { view ->
            changeSexual()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        })
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.cloud_activity_user_info
    }

    private fun init() {
        // The progress indicator stays up until the load reports back; on an error it is only
        // hidden, so the fields stay empty.
        showProgress(false, "")
        ProfileInfo.init()
            .compose(RxJavaUtils.observableIoToMain())
            .compose(bindToLifecycle<Boolean>())
            .subscribe(object : DisposableObserver<Boolean>() {
                override fun onNext(success: Boolean) {
                    hideProgress()
                    if (success) {
                        // All three temp values are filled before any setText, so the watcher
                        // calls that setText triggers compare the loaded values rather than nulls.
                        tempNickName = ProfileInfo.getProfileBean().nickName
                        tempGoodAt = ProfileInfo.getProfileBean().famous
                        tempSex = ProfileInfo.getProfileBean().sex
                        mEdtNickName?.setText(tempNickName)
                        mRlName?.isClickable = false
                        // The picture loads only for a non-empty portrait; Glide shows the default
                        // drawable while loading and on failure, and the request is tied to the
                        // application context rather than the activity.
                        if (!TextUtils.isEmpty(ProfileInfo.getProfileBean().portrait)) {
                            val glideRequest = Glide.with(applicationContext)
                                .load(com.calnetor.common_cloud.Cloud.getUserHeader(ProfileInfo.getProfileBean().portrait))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.drawable.cloud_ic_default_profile_picture)
                                .error(R.drawable.cloud_ic_default_profile_picture)
                                .dontAnimate()
                            glideRequest.into(mIvProfilePicture!!)
                        }
                        mEdtGoodAt?.setText(tempGoodAt)
                        mTvSexualSelection?.text = tempSex
                    }
                }

                override fun onError(e: Throwable) {
                    hideProgress()
                }

                override fun onComplete() {}
            })
        // The save button starts hidden, and only showEdit makes it visible.
        mTitleBar.setRightBtnText("完成")
        mTitleBar.setRightButtonVisible(false)
        mTitleBar.setRightButtonClickListener { view ->
            val name = mEdtNickName?.text?.toString()?.trim { it <= ' ' }
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShortToastSafe(baseContext, "保存失败，昵称不能为空。")
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setRightButtonClickListener
            }
            val goodAt = mEdtGoodAt?.text?.toString()?.trim { it <= ' ' }
            // Sex is read from the label, so it is whatever text the dialog or the loaded profile
            // put there.
            val sexual = mTvSexualSelection?.text?.toString()?.trim { it <= ' ' }
            InputMethodUtils.hideSoftInput(this)
            showProgress(false, "")
            // uploadProfile emits a status string: the SUCCESS value means the profile was saved
            // and the screen closes, and any other string is shown to the user as it is.
            ProfileInfo.uploadProfile(name, goodAt, sexual)
                .compose(RxJavaUtils.observableIoToMain())
                .compose(bindToLifecycle<String>())
                .subscribe(object : DisposableObserver<String>() {
                    override fun onNext(status: String) {
                        hideProgress()
                        if (SUCCESS == status) {
                            ToastUtils.showShortToastSafe(Utils.getContext(), "修改成功！")
                            finish()
                        } else {
                            ToastUtils.showShortToastSafe(Utils.getContext(), status)
                        }
                    }

                    override fun onError(e: Throwable) {
                        hideProgress()
                        // For HTTP errors the error body is parsed as JSON and its "error" field
                        // is checked, and text containing "duplicate" means the nickname is taken;
                        // a missing body, missing field or parse failure falls back to the generic
                        // failure toast, as do non-HTTP errors.
                        if (e is HttpException) {
                            try {
                                val errorBody = e.response()!!.errorBody()
                                val string = errorBody!!.string()
                                val jsonObject = JSONObject(string)
                                val error = jsonObject.getString("error")
                                if (error.contains("duplicate")) {
                                    ToastUtils.showShortToastSafe(Utils.getContext(), "昵称已被占用！")
                                } else {
                                    ToastUtils.showShortToastSafe(Utils.getContext(), "用户信息修改失败！")
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                ToastUtils.showShortToastSafe(Utils.getContext(), "用户信息修改失败！")
                            }
                        } else {
                            ToastUtils.showShortToastSafe(Utils.getContext(), "用户信息修改失败！")
                        }
                    }

                    override fun onComplete() {}
                })
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Both inputs are capped at 32 characters, so longer typed or pasted text is cut off.
        mEdtNickName?.filters = arrayOf(InputFilter.LengthFilter(32))
        mEdtGoodAt?.filters = arrayOf(InputFilter.LengthFilter(32))
    }

    private fun changeProfilePicture() {
        if (profilePictureChangeDialog == null) {
            profilePictureChangeDialog = ProfilePictureChangeDialog(this)
        }
        if (!profilePictureChangeDialog!!.isShowing()) {
            profilePictureChangeDialog!!.show()
        }
        // The click is tracked on every tap, even when the dialog is already showing.
        CloudTrackHelper.clickAlterHeaderTrack()
    }

    private fun changeSexual() {
        if (sexualChangeDialog == null) {
            sexualChangeDialog = SexualChangeDialog(this)
            // The listener is attached only when the dialog is created, so it is registered once;
            // a chosen sex updates the label and tempSex, then re-evaluates the save button.
            sexualChangeDialog!!.setOnSexualChangeListener { sex ->
                mTvSexualSelection?.text = sex
                tempSex = sex
                showEdit()
            }
        }
        if (!sexualChangeDialog!!.isShowing) {
            sexualChangeDialog!!.show()
        }
    }

    /**
     * The button is visible exactly when ProfileInfo.isIdentical returns false for the current
     * three values.
     */
    private fun showEdit() {
        mTitleBar.setRightButtonVisible(
            !ProfileInfo.isIdentical(tempNickName, tempGoodAt, tempSex)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any exception thrown while handling a result, including a failed !! on the dialog or the
        // crop file, is caught and printed, so that flow ends without a crash.
        try {
            super.onActivityResult(requestCode, resultCode, data)
            when (requestCode) {
                // The photo is in the dialog's imageFile; it is exposed through the FileProvider
                // authority formed from the package name plus ".fileprovider" and handed to the
                // cropper. A cancelled capture does nothing.
                CAMERA -> if (resultCode == RESULT_OK) cropPhoto(
                    FileUriUtils.getFileUri(
                        this,
                        packageName + ".fileprovider",
                        profilePictureChangeDialog!!.imageFile
                    )
                )
                ALBUM -> {
                    // With no intent or no data URI, for example when the picker is cancelled,
                    // nothing happens.
                    if (data == null) {
                        return
                    }
                    if (data.data == null) {
                        return
                    }
                    cropPhoto(data.data)
                }
                // This branch continues whenever the crop file exists, whatever the resultCode.
                CROP_PHOTO -> {
                    if (imageCropFile!!.exists()) {
                        Observable.just(imageCropFile)
                            .compose(RxJavaUtils.observableIoToMain())
                            // Show the cropped picture and encode it as Base64 for upload
                            .map {
                                // The crop file is read back through its FileProvider URI,
                                // recompressed at quality 100 and converted to PNG bytes for
                                // encoding; the decoded bitmap is recycled afterwards, while the
                                // view keeps the compressed copy.
                                val saveUri =
                                    FileUriUtils.getFileUri(this, "$packageName.fileprovider", it)
                                val bitmap = MediaStore.Images.Media.getBitmap(
                                    contentResolver, saveUri
                                )
                                if (bitmap != null) {
                                    val dst =
                                        ImageUtils.compressByQuality(bitmap, 100)
                                    mIvProfilePicture!!.setImageBitmap(dst)
                                    val bitmap2Bytes =
                                        ImageUtils.bitmap2Bytes(dst, Bitmap.CompressFormat.PNG)
                                    val base64Image =
                                        getenBASE64inCodec(bitmap2Bytes)
                                    if (!bitmap.isRecycled) {
                                        bitmap.recycle()
                                    }
                                    return@map base64Image
                                }
                                null
                            }
                            .flatMap { base64Image -> UserManager.sendSetUserHeader(base64Image) }
                            .compose(bindToLifecycle<RegisterBean<String>>())
                            .subscribe(object : NextObserver<RegisterBean<String>>() {
                                override fun onNext(registerBean: RegisterBean<String>) {
                                    val account = User.getAccountBean()
                                    // When the account or its user is null, only the loaded flag
                                    // is reset.
                                    if (account != null) {
                                        if (account.user != null) {
                                            account.user.imageId = registerBean.data
                                        }
                                    }
                                    ProfileInfo.setProfileLoaded(false)
                                }
                            })
                    }
                }
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun cropPhoto(uri: Uri?) {
        // Each crop gets a new file (from Android 11 the media row that ImageFileHelper.uri then
        // names), which the cropper writes and the upload reads.
        imageCropFile = ImageFileHelper.createImageFile(this, true)
        if (imageCropFile != null) {
            // The crop request asks for a 1:1 aspect at 400x400 in JPEG format, written to the
            // output target instead of being returned in the intent; the read-permission flag lets
            // the cropper open the source URI.
            val intent = Intent("com.android.camera.action.CROP")
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.putExtra("crop", "true")
            intent.putExtra("aspectX", 1)
            intent.putExtra("aspectY", 1)
            intent.putExtra("outputX", 400)
            intent.putExtra("outputY", 400)
            intent.putExtra("scale", true)
            intent.putExtra("return-data", false)
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            intent.setDataAndType(uri, "image/*")
            // From Android 11 the cropper writes to ImageFileHelper.uri, and on older versions to
            // a file URI of imageCropFile; the CROP_PHOTO branch reads imageCropFile through the
            // FileProvider in both cases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageFileHelper.uri)
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageCropFile!!))
            }
            // When createImageFile returns null, no crop starts and imageCropFile stays null.
            startActivityForResult(intent, CROP_PHOTO)
        }
    }

    companion object {
        private const val SUCCESS = "success"
        /**
         * Request codes that onActivityResult matches to pick the branch; only CROP_PHOTO is
         * started in this class.
         */
        private const val CAMERA = 101
        private const val ALBUM = 102
        private const val CROP_PHOTO = 103

        /**
         * Null input gives null; otherwise the bytes from Base64Util are turned into a String with
         * Kotlin's default UTF-8 charset.
         */
        fun getenBASE64inCodec(b: ByteArray?): String? {
            if (b == null) {
                return null
            }
            val encode = Base64Util.encode(b)
            return String(encode)
        }
    }
}
