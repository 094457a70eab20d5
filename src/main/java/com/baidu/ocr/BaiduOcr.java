/*
 * Runs the Baidu OCR SDK's general text recognition in three steps: init starts an asynchronous
 * access-token request and stores a new shared instance, open launches the SDK camera screen only
 * after the token callback has succeeded, and onActivityResult then sends the captured image for
 * recognition. The camera and the recognizer always use the same fixed file under the app's files
 * directory, so each capture overwrites the previous one. Recognition results reach the caller as
 * a JSON string, or errors as a message, through IBaiduOcrListener.
 */
package com.baidu.ocr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.calnetor.common_utils.log.LogUtils;
import com.calnetor.common_utils.toast.ToastUtils;

import java.io.File;

/**
 * Implements the token listener itself, so the two constructors can route SDK initialisation
 * results into the shared isInitSuccess flag.
 */
public class BaiduOcr implements OnResultListener<AccessToken> {

    /**
     * Passed to startActivityForResult and checked again in onActivityResult, so both sides must
     * use this same value.
     */
    public static final int REQUEST_CODE_GENERAL_BASIC = 106;
    private static BaiduOcr instance = null;

    /**
     * Set only by a successful token callback; a failed init leaves it false, and open then
     * refuses to start the camera.
     */
    private boolean isInitSuccess = false;

    BaiduOcr(Context ctx, String licenseFileName) {
        // Token init is asynchronous, so the object is returned before isInitSuccess can be true.
        OCR.getInstance(ctx).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                BaiduOcr.this.onResult(accessToken);
            }

            @Override
            public void onError(OCRError ocrError) {
                BaiduOcr.this.onError(ocrError);
            }
        }, licenseFileName, ctx);
    }

    @Deprecated
    BaiduOcr(Context ctx, String ak, String sk) {
        OCR.getInstance(ctx).initAccessTokenWithAkSk(this, ctx, ak, sk);
    }

    /**
     * Returns null until one of the init methods has run.
     */
    public static BaiduOcr getInstance() {
        return instance;
    }

    @Deprecated
    public static BaiduOcr init(Context ctx, String ak, String sk) {
        // Each init call replaces the shared instance, dropping the earlier one and its init flag.
        instance = new BaiduOcr(ctx, ak, sk);
        return instance;
    }

    public static BaiduOcr init(Context ctx, String licenseFileName) {
        instance = new BaiduOcr(ctx, licenseFileName);
        return instance;
    }

    @Override
    public void onResult(AccessToken accessToken) {
        LogUtils.i("百度文字识别成功");
        isInitSuccess = true;
    }

    @Override
    public void onError(OCRError ocrError) {
        // Only logs the failure.
        LogUtils.i("百度文字识别失败：" + ocrError.getMessage());
    }

    //打开相机拍照
    public void open(Activity activity) {
        if (isInitSuccess) {
            Intent intent = new Intent(activity, CameraActivity.class);
            // The camera writes its picture to this path, and recGeneralBasic later reads the same
            // file.
            intent.putExtra("outputFilePath", getSaveFile(activity).getAbsolutePath());
            intent.putExtra("contentType", "general");
            activity.startActivityForResult(intent, REQUEST_CODE_GENERAL_BASIC);
        } else {
            ToastUtils.showLongToastSafe(activity, "文字识别还未初始化！");
        }
    }

    //解析返回数据
    public void onActivityResult(Context context, int requestCode, int resultCode, IBaiduOcrListener listener) {
        if (requestCode == REQUEST_CODE_GENERAL_BASIC
                && resultCode == Activity.RESULT_OK) {
            // Recognition only starts for this class's request code with a successful result, so a
            // cancelled capture does nothing.
            recGeneralBasic(context, listener);
        }
    }

    public void release(Context context) {
        OCR.getInstance(context).release();
    }

    private File getSaveFile(Context context) {
        // Creates the directory on first use; if mkdirs fails it only logs, and the camera write
        // may fail later.
        File file = new File(context.getFilesDir() + "/baidu");
        if (!file.exists()) {
            boolean isSuccess = file.mkdirs();
            if (!isSuccess) {
                LogUtils.e("文件创建失败");
            }
        }
        return new File(context.getFilesDir() + "/baidu", "baidu_ocr.jpg");
    }

    public void recGeneralBasic(Context context, IBaiduOcrListener listener) {
        GeneralBasicParams param = new GeneralBasicParams();
        param.setDetectDirection(true);
        // Recognises whatever image is currently in the shared file, so this should follow a
        // completed capture.
        param.setImageFile(getSaveFile(context));
        OCR.getInstance(context).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                // A null listener is allowed; the result is then discarded.
                if (listener != null) {
                    listener.onResult(result.getJsonRes());
                }
            }

            @Override
            public void onError(OCRError error) {
                if (listener != null) {
                    listener.onError(error.getMessage());
                }
            }
        });
    }


    public interface IBaiduOcrListener {
        void onError(String error);

        void onResult(String result);
    }
}
