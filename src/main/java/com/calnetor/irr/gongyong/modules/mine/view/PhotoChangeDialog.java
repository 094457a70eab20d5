/*
 * A bottom-sheet dialog that lets the user take a photo, pick one from the gallery or cancel. The
 * constructor builds the dialog once, and show() displays it. onClick runs the matching
 * caller-supplied listener if one is set. Otherwise it starts the built-in camera or gallery
 * intent through the host activity's startActivityForResult, using the TAKE_PHOTO or SELECT_PHOTO
 * request code. So the host activity must handle the result. For the camera, the output file path
 * is saved in SPUtils under "sp_photo_path" before the camera starts, so the result handler can
 * read it from there.
 */
package com.calnetor.irr.gongyong.modules.mine.view;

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

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.irr.gongyong.R;

import java.io.File;
import java.io.IOException;

public class PhotoChangeDialog implements View.OnClickListener{
    // 拍照
    public static final int TAKE_PHOTO = 101;
    // 从相册中选择
    public static final int SELECT_PHOTO = 102;
    // 裁剪照片
    public static final int CROP_PHOTO = 103;

    private Dialog mDialog;
    private View mContentView;
    /**
     * Every intent is started from this activity, so its onActivityResult receives the results.
     */
    private Activity mActivity;
    /**
     * When set, these listeners replace the built-in gallery and camera behaviour. When null, the
     * defaults run.
     */
    private View.OnClickListener mOnChooseClickListener;
    private View.OnClickListener mOnTakePhotoClickListener;

    public PhotoChangeDialog(Activity context){
        this.mActivity = context;
        mDialog = new Dialog(mActivity, R.style.BottomDialogStyle);
        mContentView = View.inflate(mActivity, R.layout.layout_change_photo, null);
        mContentView.findViewById(R.id.tv_takePhoto).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_selectPhoto).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_cancel).setOnClickListener(this);

        mDialog.setContentView(mContentView);
        Window dialogWindow = mDialog.getWindow();
        // Full width plus bottom gravity make the dialog sit across the bottom of the screen.
        // These are set here, before the first show.
        dialogWindow.setWindowAnimations(R.style.share_menu_animation);
        dialogWindow.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    public boolean isShowing(){
        return mDialog.isShowing();
    }
    public void show(){
        mDialog.show();
    }
    public void setOnChooseClickListener(View.OnClickListener listener){
        this.mOnChooseClickListener = listener;
    }
    public void setOnTakePhotoClickListener(View.OnClickListener listener){
        this.mOnTakePhotoClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_takePhoto) {
            // The custom listener gets the clicked view. The dialog is dismissed after either
            // branch returns.
            if (mOnTakePhotoClickListener != null){
                mOnTakePhotoClickListener.onClick(v);
            }else{
                takePhoto();
            }
            mDialog.dismiss();
        } else if (id == R.id.tv_selectPhoto) {
            if (mOnChooseClickListener != null){
                mOnChooseClickListener.onClick(v);
            }else{
                selectPhoto();
            }
            mDialog.dismiss();
        } else if (id == R.id.tv_cancel) {
            mDialog.dismiss();
        }
    }
    /**
     * Deletes and recreates the same fixed file in the external storage root, so each capture
     * starts from an empty file.
     */
    private void takePhoto() {// 启动相机
        File outputImage = new File(Environment.getExternalStorageDirectory(), "calnetor_temp.jpg");
        if (outputImage.exists()) {// 文件是否存在
            outputImage.delete();// 删除
        }
        try {
            // If creation fails, the exception is only printed and the camera is still launched
            // with this file's Uri.
            outputImage.createNewFile();// 根据当前路径创建文件
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri imageURI = Uri.fromFile(outputImage);// 把一个文件路径转换为Uri路径

        // The path is saved before the storage check, so it is stored even when the camera is not
        // launched.
        SPUtils.put(BaseApp.getInstance().getApplicationContext(), "sp_photo_path", outputImage.getAbsolutePath());

        // If external storage is not mounted, nothing is started and the dialog has already
        // closed.
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            // 启动相机程序
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT asks the camera app to write the full image into the prepared file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageURI);
            mActivity.startActivityForResult(intent, TAKE_PHOTO);
        }
    }

    private void selectPhoto() {// 从相册中选取照片
        // ACTION_PICK over external images. The chosen image comes back in the result for
        // SELECT_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(intent, SELECT_PHOTO);
    }
}
