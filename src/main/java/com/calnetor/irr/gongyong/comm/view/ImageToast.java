package com.calnetor.irr.gongyong.comm.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;

/**
 * 此 Toast 为了替换 showStatusToast 方法 显示 图标 + 文本信息 提示用户状态 设置 为 自定义的
 * 具体用法：ImageToast.createToast(getActivity(),"使用错误",ImageToast.ERROR_IMAGE).show();
 */
public class ImageToast {

    /**
     * One shared instance holds the context it was created with. A createToast call with a
     * different context replaces the instance.
     */
    private Context mContext;

    private Handler mHandler;

    /**
     * 默认显示时间
     */
    private static final long DEFAULT_DURATION = 300;

    /**
     * 错误 图片
     */
    public static final int ERROR_IMAGE = R.drawable.ic_error;

    /**
     * 正确 图片
     */
    public static final int SUCCESS_IMAGE = R.drawable.ic_success;

    private static ImageToast sImageToast;

    /**
     * These belong to the shared instance's layout, and createToast updates them before returning
     * it.
     */
    private static ImageView mIv;
    private static TextView mTv;

    private View mView;

    private WindowManager mWm;
    private WindowManager.LayoutParams mParams;

    /**
     * toast 显示时间
     */
    private long mTime = DEFAULT_DURATION;

    private boolean isAdded = false;

    private ImageToast(Context context) {
        // The no-argument Handler binds to the looper of the thread that creates the toast.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Drops any other pending hide messages before removing the window.
                removeCallbacksAndMessages(null);
                cancel();
            }
        };
        this.mContext = context;

        mWm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        mView = View.inflate(mContext, R.layout.toast_image_layout, null);

        mIv = (ImageView) mView.findViewById(R.id.iv_toast_status);
        mTv = (TextView) mView.findViewById(R.id.tv_toast_desc);

        mParams = new WindowManager.LayoutParams();
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.windowAnimations = R.style.toast_animation; // 悬浮动画
        mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        mParams.setTitle("Toast");
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

    }

    /**
     * 创建Toast并设置相关内容
     */
    public static ImageToast createToast(Context context, CharSequence desc, int image) {
        // A new instance is created on the first call or when the context changes. Other calls just
        // change the image and text.
        if (sImageToast == null || sImageToast.mContext != context) {
            if (sImageToast != null) {
                sImageToast.mHandler.removeCallbacksAndMessages(null);
                sImageToast.cancel();
            }
            sImageToast = new ImageToast(context);
        }

        mIv.setImageResource(image);

        mTv.setText(desc);

        return sImageToast;
    }

    /**
     * 显示ImageToast
     */
    public void show() {
        // Shows nothing for a non-Activity context, or for an Activity that is finishing or
        // destroyed.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            // 判断 activity 是否销毁
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                // If the view is already showing, it stays and the pending hide message is
                // replaced by a new one.
                if (isAdded) {
                    mHandler.removeCallbacksAndMessages(null);
                } else {
                    mWm.addView(mView, mParams);
                    isAdded = true;
                }

                // Hides after mTime milliseconds, 300 by default.
                mHandler.sendEmptyMessageDelayed(0, mTime);
            }
        }
    }

    /**
     * Only removes the view while it is added, so a late hide message does nothing.
     */
    private void cancel() {
        if (isAdded) {
            mWm.removeViewImmediate(mView);
            isAdded = false;
        }
    }

    public void setDuration(long time) {
        mTime = time;
    }

}
