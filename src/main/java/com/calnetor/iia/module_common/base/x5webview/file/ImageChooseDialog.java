/*
 * Shows a bottom-anchored choice dialog for getting an image: take a photo with the camera, pick
 * one from the device's image gallery, or cancel. The constructor builds the dialog once, and
 * show() displays it. Each tap goes through onClick, which runs either a caller-supplied listener
 * or the built-in intent launcher, then dismisses the dialog and tells the dismiss listener
 * whether the user cancelled. Built-in launches go through the Activity's startActivityForResult
 * with TAKE_PHOTO or SELECT_PHOTO, so the Activity receives the result. For photos, the target
 * file is left in imageFile.
 */
package com.calnetor.iia.module_common.base.x5webview.file;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.utils.FileUriUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;

public class ImageChooseDialog implements View.OnClickListener {

    /**
     * Request code for the camera launch. The result comes back to the Activity with this value,
     * which differs from SELECT_PHOTO so the two results can be told apart.
     */
    public static final int TAKE_PHOTO = 101;
    public static final int SELECT_PHOTO = 102;
    private Dialog mDialog;
    private View mContentView;
    private ImageChooseDismissListener mDismissListener;
    private Activity mActivity;
    private View.OnClickListener mOnChooseClickListener;
    private View.OnClickListener mOnTakePhotoClickListener;

    /**
     * Set by takePhoto just before the camera starts, to the file created for the capture. It
     * stays null until the built-in camera path runs and is replaced on each new photo.
     */
    public File imageFile;


    public ImageChooseDialog(Activity activity) {
        mActivity = activity;
        mDialog = new Dialog(mActivity, R.style.BottomDialogStyle);
        // Back presses and outside touches don't close the dialog, so within this class it closes
        // only through onClick.
        mDialog.setCancelable(false);

        mContentView = View.inflate(mActivity, R.layout.common_popup_picture_choose_layout, null);
        mContentView.findViewById(R.id.tv_camera).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_file).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mDialog.setContentView(mContentView);

        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.ShareMenuAnimStyle);
        // Widens the window to the full screen width; with bottom gravity the sheet spans the
        // bottom edge.
        window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void show() {
        mDialog.show();
    }

    public void setOnDismissListener(ImageChooseDismissListener listener) {
        mDismissListener = listener;
    }

    public void setOnChooseClickListener(View.OnClickListener onChooseClickListener) {
        mOnChooseClickListener = onChooseClickListener;
    }

    public void setOnTakePhotoClickListener(View.OnClickListener onTakePhotoClickListener) {
        mOnTakePhotoClickListener = onTakePhotoClickListener;
    }

    @Override
    public void onClick(View v) {
        // A dismiss listener must be set before any option is tapped, because the camera, file and
        // cancel branches all call it without a null check. Camera and file report false; cancel
        // reports true.
        final int id = v.getId();
        if (id == R.id.tv_camera) {//拍照
            if (mOnTakePhotoClickListener != null) {
                mOnTakePhotoClickListener.onClick(v);
            } else {
                takePhoto();
            }
            mDialog.dismiss();
            mDismissListener.onCancel(false);
        } else if (id == R.id.tv_file) { //选择文件
            if (mOnChooseClickListener != null) {
                mOnChooseClickListener.onClick(v);
            } else {
                selectFile();
            }
            mDialog.dismiss();
            mDismissListener.onCancel(false);
        } else if (id == R.id.tv_cancel) {//取消
            mDialog.dismiss();
            mDismissListener.onCancel(true);
        }
        // Click tracking runs after the branch for every tapped view, including one whose ID
        // matches none of the three.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //拍照
    private void takePhoto() {
        if (mActivity != null) {
            // The file is created before the intent so that its location can be passed as the
            // output target below.
            imageFile = ImageFileHelper.createImageFile(mActivity, false);
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // From R onward the output target is ImageFileHelper.uri, not a FileProvider Uri built
            // from imageFile.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, ImageFileHelper.uri);
            } else {
                // The authority is the package name plus ".fileprovider" and has to match the
                // authority of the app's declared FileProvider.
                Uri pickImageUri = FileUriUtils.getFileUri(mActivity,
                        mActivity.getPackageName() + ".fileprovider", imageFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, pickImageUri);
            }

            mActivity.startActivityForResult(takePictureIntent, TAKE_PHOTO);
        }
    }

    //选择文件
    private void selectFile() {
        if (mActivity != null) {
            // Picks from the external images collection, limited to image MIME types; the chosen
            // item comes back to the Activity under SELECT_PHOTO.
            Intent dialogIntent = new Intent(Intent.ACTION_PICK, null);
            dialogIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
            mActivity.startActivityForResult(dialogIntent, SELECT_PHOTO);
        }
    }


}
