/*
 * Answers a web page's file-input request by opening the camera instead of a file picker, then
 * hands the captured photo or video back to the page. onShowFileChooser stores the page's callback
 * in mFileChooserCallBack. The camera helpers then ask for camera and storage permission and
 * launch a capture activity. The hosting activity must forward its result to onActivityResult,
 * which delivers the Uri and clears the callback. For photos the target Uri is made up front and
 * kept in mImageUri, because the capture app writes to it; for video the Uri comes back in the
 * result Intent.
 */
package com.calnetor.iia.module_common.base.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.calnetor.common_utils.toast.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;

public class BaseWebChromeClient extends WebChromeClient {
    /**
     * Request codes passed to startActivityForResult; onActivityResult compares against them to
     * tell a photo result (10) from a video result (11), so they must not clash with other request
     * codes the hosting activity uses.
     */
    private static final int FILE_IMAGE_CHOOSER_RESULT_CODE = 10;
    private static final int FILE_VIDIO_CHOOSER_RESULT_CODE = 11;

    /**
     * Pending callback from the page; set for each chooser request and nulled once a value has
     * been delivered through it.
     */
    private ValueCallback<Uri[]> mFileChooserCallBack;
    /**
     * Output location handed to the image capture app; read by onActivityResult and reset there
     * after every result.
     */
    private Uri mImageUri;

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // The WebView must have been created with a FragmentActivity context, or this cast throws.
        FragmentActivity context = (FragmentActivity) webView.getContext();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mFileChooserCallBack = filePathCallback;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            boolean isCaptrue = fileChooserParams.isCaptureEnabled();
            boolean handled = false;
            // 显示只能调用摄像头
            if(isCaptrue) {
                for(String acceptType : acceptTypes) {
                    if(acceptType.contains("image")) {
                        openCameraImage(context);
                        handled = true;
                    } else if(acceptType.contains("video")) {
                        openCameraVideo(context);
                        handled = true;
                    }
                }
            }
            // Requests that matched nothing, such as capture off, are answered with null at once,
            // so the page's input is not left waiting.
            if(!handled) {
                mFileChooserCallBack = null;
                filePathCallback.onReceiveValue(null);
            }
        } else {
            ToastUtils.showShortToastSafe(context, "系统版本太低不支持该功能");
        }

        // Returning true tells the WebView this client has taken over the request.
        return true;
    }

    /**
     * Deleting and recreating the fixed output file leaves an empty file for each request. An
     * IOException is only printed, and the capture app is still launched.
     */
    protected void openCameraImage(FragmentActivity activity) {
        new RxPermissions(activity)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(isGranted -> {
                    if(isGranted) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File outputFile = new File(activity.getExternalCacheDir(), "webview_image_file_output.jpg");
                        try {
                            if(outputFile.exists()) {
                                outputFile.delete();
                            }
                            outputFile.createNewFile();
                        } catch(IOException e) {
                            e.printStackTrace();
                        }

                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            mImageUri = FileProvider.getUriForFile(activity, activity.getPackageName()
                                    + ".fileprovider", outputFile);
                        } else {
                            mImageUri = Uri.fromFile(outputFile);
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                        activity.startActivityForResult(intent, FILE_IMAGE_CHOOSER_RESULT_CODE);
                    } else {
                        // On refusal the pending callback gets null and is cleared, releasing the
                        // page's input, then a toast reports the missing camera permission.
                        if(mFileChooserCallBack != null) {
                            mFileChooserCallBack.onReceiveValue(null);
                            mFileChooserCallBack = null;
                        }
                        ToastUtils.showShortToastSafe(activity, "未获取到相机权限");
                    }
                });
    }

    protected void openCameraVideo(FragmentActivity activity) {
        new RxPermissions(activity)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(isGranted -> {
                    // No output Uri is set here, so the video location arrives as data in the
                    // result Intent. Recording is capped at 20 seconds, at the higher of the two
                    // quality levels.
                    if(isGranted) {
                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        // 20 seconds
                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
                        //录视频的质量 0或1，0最低，1最高
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

                        activity.startActivityForResult(intent, FILE_VIDIO_CHOOSER_RESULT_CODE);
                    } else {
                        if(mFileChooserCallBack != null) {
                            mFileChooserCallBack.onReceiveValue(null);
                            mFileChooserCallBack = null;
                        }
                        ToastUtils.showShortToastSafe(activity, "未获取到相机权限");
                    }
                });
    }

    /**
     * Must be called by the hosting activity with its own result arguments. On RESULT_OK, request
     * 10 delivers mImageUri and request 11 delivers the Intent's data Uri; if that Uri is missing,
     * the callback stays pending. Any other result code, such as the user backing out of the
     * camera, delivers null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            if(mFileChooserCallBack != null) {
                if(requestCode == FILE_IMAGE_CHOOSER_RESULT_CODE) {
                    if(mImageUri != null) {
                        mFileChooserCallBack.onReceiveValue(new Uri[]{mImageUri});
                        mFileChooserCallBack = null;
                    }
                } else if(requestCode == FILE_VIDIO_CHOOSER_RESULT_CODE) {
                    if(data != null) {
                        Uri videoUri = data.getData();
                        if(videoUri != null) {
                            Uri[] result = new Uri[]{videoUri};
                            mFileChooserCallBack.onReceiveValue(result);
                            mFileChooserCallBack = null;
                        }
                    }
                }
            }
        } else {
            if(mFileChooserCallBack != null) {
                mFileChooserCallBack.onReceiveValue(null);
            }
            mFileChooserCallBack = null;
        }

        // Cleared after every result, whatever its code, so a later request never reuses an old
        // output Uri.
        mImageUri = null;
    }
}
