/*
 * Edits the signed-in user's profile. It loads the nickname, "good at" text and sex from
 * ProfileInfo and shows them for editing. A title-bar done button appears only while the edited
 * values differ from the loaded ones. Text watchers and the sex dialog write into the mTemp fields
 * and call showEdit, which decides that button's visibility, and the done button sends all three
 * values through ProfileInfo.uploadProfile. A separate avatar path sends a camera capture (request
 * 101) or an image URI from a returned intent (102) through the system crop activity (103), all
 * sharing mCacheHeadFile; it then compresses the crop, shows it and uploads it as Base64 straight
 * away.
 */
package com.calnetor.irr.my.user.info;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnetor.common.net.rx.adapter.HttpException;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_cloud.Cloud;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_cloud.user.UserManager;
import com.calnetor.common_cloud.user.bean.AccountBean;
import com.calnetor.common_cloud.user.bean.RegisterBean;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.security.Base64Util;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.my.R;
import com.calnetor.irr.my.R2;
import com.calnetor.irr.my.utils.PictureUtils;
import com.calnetor.iia.module_common.utils.FileUriUtils;
import com.calnetor.rrp.cloud.user.info.ProfileInfo;
import com.calnetor.rrp.cloud.user.info.ProfilePictureChangeDialog;
import com.calnetor.rrp.cloud.user.info.SexualChangeDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

@Route(path = "/rrpmy/info/edit/v2")
//[务必配置] 页面注解
@PageTracking(moduleId = 5L, pageId = 2L, pageName = "个人信息")
public class UserInfoActivity extends BaseTitleActivity {

    @BindView(R2.id.iv_profile_picture)
    CircleImageView mIvProfilePicture;

    @BindView(R2.id.edt_nick_name)
    AppCompatEditText mEdtNickName;

    @BindView(R2.id.edt_good_at)
    AppCompatEditText mEdtGoodAt;

    @BindView(R2.id.rl_name)
    RelativeLayout mRlName;

    @BindView(R2.id.tv_sexual_selection)
    TextView mTvSexualSelection;

    /**
     * Single scratch file shared by the whole avatar flow: the camera writes to it, the crop
     * activity overwrites it, and request 103 reads the cropped image back from it.
     */
    private File mCacheHeadFile;
    private ProfilePictureChangeDialog mProfilePictureChangeDialog;
    private SexualChangeDialog mSexualChangeDialog;
    /**
     * Current values of the three editable fields, seeded from the loaded profile and updated on
     * every edit, so showEdit can compare them with the stored profile.
     */
    private String mTempNickName;
    private String mTempGoodAt;
    private String mTempSex;

    public UserInfoActivity() {
        // The path is fixed at construction, so every capture and crop reuses the same file at the
        // root of external storage.
        mCacheHeadFile = new File(Environment.getExternalStorageDirectory(), "dy_header.jpg");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.my_activity_user_info;
    }

    private void init() {
        // A progress indicator covers loading; both the onNext and onError paths below hide it
        // again.
        showProgress(false, "");
        ProfileInfo.INSTANCE.init()
                .compose(RxJavaUtils.observableIoToMain())
                .compose(this.<Boolean>bindToLifecycle())
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(@NonNull Boolean isSuccess) {
                        hideProgress();
                        // When init emits false, nothing is seeded and the fields stay empty; only
                        // a failed stream closes the page.
                        if (isSuccess) {
                            mTempNickName = ProfileInfo.INSTANCE.getProfileBean().getNickName();
                            mTempGoodAt = ProfileInfo.INSTANCE.getProfileBean().getFamous();
                            mTempSex = ProfileInfo.INSTANCE.getProfileBean().getSex();

                            // Setting the text fires the nickname watcher, which copies it back
                            // into mTempNickName and runs showEdit with the values just loaded.
                            mEdtNickName.setText(mTempNickName);
                            mRlName.setClickable(false);
                            // The avatar is requested only when the profile carries a portrait
                            // value. Glide shows the default drawable while loading and on
                            // failure, and caches the decoded resource on disk.
                            if (!TextUtils.isEmpty(ProfileInfo.INSTANCE.getProfileBean().getPortrait())) {
                                Glide.with(getApplicationContext())
                                        .load(Cloud.INSTANCE.getUserHeader(ProfileInfo.INSTANCE.getProfileBean().getPortrait()))
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                        .placeholder(R.drawable.my_ic_default_profile_picture)
                                        .error(R.drawable.my_ic_default_profile_picture)
                                        .dontAnimate()
                                        .into(mIvProfilePicture);
                            }

                            mEdtGoodAt.setText(mTempGoodAt);
                            mTvSexualSelection.setText(mTempSex);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed load ends the page: a toast, then finish, so the user never
                        // edits fields that were never filled.
                        hideProgress();
                        ToastUtils.showShortToast(Utils.getContext(), "获取用户信息失败！");
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        mTitleBar.setRightBtnText("完成");
        // Hidden until showEdit finds a difference from the loaded profile.
        mTitleBar.setRightButtonVisible(false);
        mTitleBar.setRightButtonClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // All three values are trimmed before upload, so "  Tom " is sent as "Tom"; the sex
            // value is read from the label, which either the load or the sex dialog set.
            String newNickName = mEdtNickName.getText().toString().trim();
            String newGoodAt = mEdtGoodAt.getText().toString().trim();
            String newSex = mTvSexualSelection.getText().toString().trim();

            showProgress(false, "");
            ProfileInfo.INSTANCE.uploadProfile(newNickName, newGoodAt, newSex)
                    .compose(RxJavaUtils.observableIoToMain())
                    .compose(UserInfoActivity.this.<String>bindToLifecycle())
                    .subscribe(new DisposableObserver<String>() {
                        @Override
                        public void onNext(@NonNull String code) {
                            hideProgress();
                            // Only the exact string "success" counts as success; any other emitted
                            // string is shown to the user as the message.
                            if ("success".equals(code)) {
                                ToastUtils.showShortToast(Utils.getContext(), "修改成功！");
                                finish();
                            } else {
                                ToastUtils.showShortToast(Utils.getContext(), code);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            hideProgress();
                            if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                try {
                                    // Reads the HTTP error body as JSON; a null response or body
                                    // makes requireNonNull throw, which lands in the catch below
                                    // with the generic toast.
                                    String result = Objects.requireNonNull(Objects.requireNonNull(httpException.response()).errorBody()).string();
                                    JSONObject jsonObject = JSON.parseObject(result);
                                    String errorCode = jsonObject.getString("error");
                                    // A missing "error" key yields null here, and the resulting
                                    // exception is caught, so only a message containing
                                    // "duplicate" maps to the nickname-taken toast.
                                    if (errorCode.contains("duplicate")) {
                                        ToastUtils.showShortToast(Utils.getContext(), "昵称已被占用！");
                                    } else {
                                        ToastUtils.showShortToast(Utils.getContext(), "用户信息修改失败！");
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    ToastUtils.showShortToast(Utils.getContext(), "用户信息修改失败！");
                                }
                            } else {
                                ToastUtils.showShortToast(Utils.getContext(), "用户信息修改失败！");
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        });

        // Both inputs cap at 32 characters; typing or pasting 40 characters keeps the first 32.
        mEdtNickName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        mEdtGoodAt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
    }

    /**
     * Runs after each change to the nickname, including the setText done during loading.
     */
    @OnTextChanged(value = R2.id.edt_nick_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onNickNameChanged(Editable editable) {
        mTempNickName = editable.toString();
        showEdit();
    }

    @OnTextChanged(value = R2.id.edt_good_at, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onGoodAtChanged(Editable editable) {
        mTempGoodAt = editable.toString();
        showEdit();
    }

    @OnClick({R2.id.rl_profile_picture, R2.id.rl_sexual})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_profile_picture) {
            changeProfilePicture();
        } else if (view.getId() == R.id.rl_sexual) {
            changeSexual();
        }
    }

    @SuppressLint({"CheckResult", "InlinedApi"})
    private void changeProfilePicture() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when all three permissions are granted; if any is denied,
        // a toast explains and no dialog opens.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // The dialog and its take-photo listener are built once and reused on
                        // later taps.
                        if (mProfilePictureChangeDialog == null) {
                            mProfilePictureChangeDialog = new ProfilePictureChangeDialog(UserInfoActivity.this);
                            mProfilePictureChangeDialog.setOnTakePhotoClickListener(v -> {
                                VdsAgent.lambdaOnClick(v);
                                // Deleting the old file first means the exists() check for request
                                // 101 passes only if the camera wrote a new picture.
                                if (mCacheHeadFile.exists()) {
                                    mCacheHeadFile.delete();
                                }
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The camera app writes through a FileProvider URI whose authority
                                // is the package name plus ".fileprovider".
                                Uri uri = FileUriUtils.getFileUri(UserInfoActivity.this, getPackageName() + ".fileprovider", mCacheHeadFile);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                startActivityForResult(intent, 101);
                            });
                        }
                        if (!mProfilePictureChangeDialog.isShowing()) {
                            mProfilePictureChangeDialog.show();
                        }
                    } else {
                        ToastUtils.showShortToast(Utils.getContext(), "未获取到相机或访问磁盘的权限");
                    }
                });

        //点击 [务必配置] 打点方式 page页面的module id和page id必须与PageTracking注解中的一致
        Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder().setModuleId(5L)
                .setPageId(2L).setClickId(1L)
                .setName("修改头像").build());
    }

    /**
     * Uses the same build-once dialog pattern; a chosen sex updates the label and mTempSex, then
     * showEdit rechecks the done button.
     */
    private void changeSexual() {
        if (mSexualChangeDialog == null) {
            mSexualChangeDialog = new SexualChangeDialog(UserInfoActivity.this);
            mSexualChangeDialog.setOnSexualChangeListener(sex -> {
                mTvSexualSelection.setText(sex);
                mTempSex = sex;
                showEdit();
            });
        }

        if (!mSexualChangeDialog.isShowing()) {
            mSexualChangeDialog.show();
        }
    }

    /**
     * Shows the done button whenever ProfileInfo.isIdentical returns false for the three current
     * values, and hides it otherwise.
     */
    private void showEdit() {
        if (!ProfileInfo.INSTANCE.isIdentical(mTempNickName, mTempGoodAt, mTempSex)) {
            mTitleBar.setRightButtonVisible(true);
        } else {
            mTitleBar.setRightButtonVisible(false);
        }
    }

    /**
     * Request codes chain the avatar steps: 101 is the camera result, 102 an intent carrying an
     * image URI, and 103 the cropped file. Any exception here is caught and printed, so a failed
     * step leaves the old avatar shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                case 101:
                    // Needs both RESULT_OK and the file, so a cancelled capture does nothing.
                    if (resultCode == RESULT_OK && mCacheHeadFile.exists()) {
                        Uri uri = FileUriUtils.getFileUri(UserInfoActivity.this, getPackageName() + ".fileprovider", mCacheHeadFile);
                        cropPhoto(uri);
                    }
                    break;
                case 102:
                    // Here the crop source is the URI inside the returned intent, not the cache
                    // file.
                    if (data != null && data.getData() != null) {
                        cropPhoto(data.getData());
                    }
                    break;
                case 103:
                    if (resultCode == RESULT_OK && mCacheHeadFile.exists()) {
                        try {
                            Uri uri = FileUriUtils.getFileUri(UserInfoActivity.this, getPackageName() + ".fileprovider", mCacheHeadFile);
                            // Reads the cropped file back through the same FileProvider URI used
                            // for capture.
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            if (bitmap != null) {
                                // The compressed bitmap is both displayed and Base64-encoded, and
                                // the decoded original is recycled after encoding.
                                Bitmap compressBitmap = PictureUtils.compressImage(bitmap, 100);
                                mIvProfilePicture.setImageBitmap(compressBitmap);
                                String base64Pic = getenBASE64inCodec(PictureUtils.imgToByte(compressBitmap));
                                if (!bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                                // The picture is uploaded right away, independent of the done
                                // button. On success the cached account takes the returned image
                                // id, and the profile is marked not loaded. Upload errors show
                                // a toast.
                                UserManager.INSTANCE.sendSetUserHeader(base64Pic)
                                        .compose(RxJavaUtils.observableIoToMain())
                                        .compose(UserInfoActivity.this.<RegisterBean<String>>bindToLifecycle())
                                        .subscribe(new DisposableObserver<RegisterBean<String>>() {
                                            @Override
                                            public void onNext(@NonNull RegisterBean<String> s) {
                                                AccountBean accountBean = User.INSTANCE.getAccountBean();
                                                // Without a cached account or user, the image id is
                                                // skipped and only the loaded flag is reset.
                                                if (accountBean != null && accountBean.getUser() != null) {
                                                    accountBean.getUser().setImageId(s.getData());
                                                }

                                                ProfileInfo.INSTANCE.setProfileLoaded(false);
                                            }

                                            @Override
                                            public void onError(@NonNull Throwable e) {
                                                ToastUtils.showShortToast(Utils.getContext(), "头像上传失败！");
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the system crop action with a square 1:1 frame and a 400x400 JPEG output. The output
     * is written straight to mCacheHeadFile rather than returned in the intent, because
     * "return-data" is false. The read/write URI grants let the crop app open FileProvider input,
     * and the result returns as request 103.
     */
    private void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("return-data", false);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCacheHeadFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // A SecurityException when starting the crop shows a long toast asking for storage
        // permission; other exceptions reach the catch in onActivityResult.
        try {
            startActivityForResult(intent, 103);
        } catch (SecurityException e) {
            Toast toast = Toast.makeText(UserInfoActivity.this, "请开启存储权限！", Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }

    /**
     * Returns null for null input; otherwise it returns the Base64Util output as a String, which
     * is the form sendSetUserHeader receives.
     */
    public static String getenBASE64inCodec(byte[] data) {
        if (data == null) return null;
        return new String(Base64Util.encode(data));
    }

    /**
     * Reads the whole file in 1024-byte chunks (a 2500-byte file arrives as 1024, 1024 and 452
     * bytes), then encodes the bytes with Android Base64 DEFAULT flags, which wrap the output in
     * lines.
     */
    private String bitmap2StrByBase64(File file) {
        byte[] bytes = null;
        try {
            InputStream in = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            bytes = bos.toByteArray();
            bos.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
