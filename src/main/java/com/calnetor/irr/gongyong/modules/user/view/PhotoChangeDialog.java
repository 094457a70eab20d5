/*
 * A bottom-anchored dialog offering take photo, choose photo or cancel. Clicking any of the three
 * options dismisses it. For take and choose, a caller-set listener replaces the built-in action.
 * Without one, the dialog launches the camera or the image picker through the host activity's
 * startActivityForResult. The host then matches results by the public request codes. The camera
 * path also stores the target file path in SPUtils under "sp_photo_path", where the host can read
 * it back when the result arrives.
 */
package com.calnetor.irr.gongyong.modules.user.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calnetor.common_utils.Utils;
import com.calnetor.iia.module_common.utils.FileUriUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.utils.SPUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.IOException;

public class PhotoChangeDialog implements View.OnClickListener {
    /**
     * Public so the host activity can compare requestCode in onActivityResult.
     */
    public static final int TAKE_PHOTO = 101;
    public static final int SELECT_PHOTO = 102;
    public static final int CROP_PHOTO = 103;
    private final Activity mActivity;
    private View.OnClickListener mOnChooseClickListener;
    private View.OnClickListener mOnTakePhotoClickListener;

    private final Dialog mDialog;
    private final View mContentView;

    public PhotoChangeDialog(Activity context) {
        mActivity = context;
        // Uses the BottomDialogStyle theme; the window below is set to full width, bottom gravity
        // and share_menu_animation.
        mDialog = new Dialog(context, R.style.BottomDialogStyle);
        mContentView = View.inflate(context, R.layout.layout_change_photo, null);
        mContentView.findViewById(R.id.tv_takePhoto).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_selectPhoto).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_cancel).setOnClickListener(this);

        mDialog.setContentView(mContentView);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.share_menu_animation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void show() {
        mDialog.show();
    }

    public void setOnChooseClickListener(View.OnClickListener onChooseClickListener) {
        mOnChooseClickListener = onChooseClickListener;
    }

    public void setOnTakePhotoClickListener(View.OnClickListener onTakePhotoClickListener) {
        mOnTakePhotoClickListener = onTakePhotoClickListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A set listener replaces takePhoto() rather than running alongside it; the dialog is
        // dismissed either way.
        if (id == R.id.tv_takePhoto) {
            if (null != mOnTakePhotoClickListener) {
                mOnTakePhotoClickListener.onClick(v);
            } else {
                takePhoto();
            }
            mDialog.dismiss();

        } else if (id == R.id.tv_selectPhoto) {
            if (null != mOnChooseClickListener) {
                mOnChooseClickListener.onClick(v);
            } else {
                selectPhoto();
            }
            mDialog.dismiss();

        } else if (id == R.id.tv_cancel) {
            mDialog.dismiss();

        }
        // Tracking runs for every click, including cancel.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void takePhoto() {
        //判断内存卡是否可用，可用的话就进行指定目录和文件的名称及格式保存到手机的内存里
        File path = new File(Environment.getExternalStorageDirectory(),
                "calnetor_temp.jpg");
        // Any earlier capture file is deleted so each capture starts from a fresh empty file.
        if (path.exists()) {
            path.delete();
        }
        try {
            // An IOException here is only printed; the method still builds the URI and may launch
            // the camera.
            path.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri photouri;
        // The content URI uses the authority package name plus ".fileprovider".
        photouri = FileUriUtils.getFileUri(mActivity, mActivity.getPackageName() + ".fileprovider", path);
        // The path is saved before the mount check, so it is stored even when the camera is not
        // launched.
        SPUtils.put(Utils.getContext(), "sp_photo_path", path.getAbsolutePath());
        String state = Environment.getExternalStorageState();
        // When external storage is not mounted nothing is launched, though the dialog has already
        // been told to dismiss by the caller.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // 调用系统的拍照功能
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 指定调用相机拍照后照片的储存路径
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photouri);
            mActivity.startActivityForResult(intent, TAKE_PHOTO);
        }
    }

    private void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(intent, SELECT_PHOTO);
    }
}
