package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * Stand-in for Huawei ScanKit's camera view (Huawei repository only). There is no camera here:
 * the view is an empty frame, the torch is off and never offered, and no code is ever found.
 */
public class RemoteView extends FrameLayout {

    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    public interface OnLightVisibleCallBack {
        void onVisibleChanged(boolean visible);
    }

    private boolean mLight;

    RemoteView(Activity activity) {
        super(activity);
    }

    public void setOnResultCallback(OnResultCallback callback) {
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        if (callback != null) {
            callback.onVisibleChanged(false);
        }
    }

    public boolean getLightStatus() {
        return mLight;
    }

    public void switchLight() {
        mLight = !mLight;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public static class Builder {
        private Activity mActivity;

        public Builder setContext(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        public Builder setFormat(int format, int... formats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(mActivity);
        }
    }
}
