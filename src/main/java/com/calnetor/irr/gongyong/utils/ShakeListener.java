/*
 * Detects a shake from the accelerometer and then shows a bottom-sheet prompt offering to open
 * shake-screen feedback. startListener gets the sensor lazily and registers this listener, and
 * stopListener unregisters it, so callers should pair the two with the screen's lifecycle.
 * onSensorChanged samples at most once every 70 ms and compares each reading with the previous
 * one. The dialog is built on the first shake and reused afterwards.
 */
package com.calnetor.irr.gongyong.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.calnetor.common_utils.sys.VibrateHelper;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.feedback.FeedbackHelper;

public class ShakeListener implements SensorEventListener {
    private static final int UPDATE_INTERVAL_TIME = 70;// 传感器监听的间隔时间
    /**
     * Compared against the scaled speed computed in onSensorChanged, not against a physical unit.
     */
    private static final int SPEED_SHRESHOLD = 7000;// 速度阀值,当摇晃速度达到这值后产生作用

    /**
     * Starts at 0, so the first event always passes the interval check. Because the interval is
     * then huge, that first event yields a near-zero speed even though the stored axes also start
     * at 0.
     */
    private long mLastShakeTime; // 上一次监听传感器变化的时间
    private float mLastX;
    private float mLastY;
    private float mLastZ;
    private Context mContext;

    private SensorManager mSensorManager;
    private Sensor mSensor;

    private BottomSheetDialog mPromptDialog;

    public ShakeListener(Context mContext) {
        this.mContext = mContext;
    }

    public void startListener() {
        if (mSensorManager == null) {
            mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        }

        if (mSensorManager != null) {// 得到加速传感器
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

        if (mSensor != null && mSensorManager != null) {
            // SENSOR_DELAY_GAME delivers events faster than the 70 ms throttle, which then drops
            // the extra ones.
            mSensorManager.registerListener(this, mSensor,
                    SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stopListener() {
        if (mSensorManager != null) {
            // Unregisters this listener from every sensor. A prompt that is already showing stays
            // open.
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentUptimeMillis = System.currentTimeMillis();
        long timeInterval = currentUptimeMillis - mLastShakeTime;
        // Readings less than 70 ms apart are dropped without updating the stored values, so every
        // delta spans at least 70 ms.
        if (timeInterval < UPDATE_INTERVAL_TIME || timeInterval == 0) {
            return;
        }
        mLastShakeTime = currentUptimeMillis;
        float xResult = event.values[0];
        float yResult = event.values[1];
        float zResult = event.values[2];
        float deltaX = xResult - this.mLastX;
        float deltaY = yResult - this.mLastY;
        float deltaZ = zResult - this.mLastZ;

        mLastX = xResult;
        mLastY = yResult;
        mLastZ = zResult;
        // The change in acceleration per millisecond, multiplied by 10000. For example, a change
        // of 60 over 70 ms gives 60 / 70 * 10000 ≈ 8571, which is above 7000. A change of 45 gives
        // about 6429 and is ignored. At 70 ms, a change of at least 49 is needed.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ
                * deltaZ)
                / timeInterval * 10000;

        if (speed >= SPEED_SHRESHOLD) {
            showPromptDialog();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private void showPromptDialog() {
        // Built once and kept, so later shakes only show the cached dialog again.
        if (mPromptDialog == null && mContext != null) {
            mPromptDialog = new BottomSheetDialog(mContext);
            mPromptDialog.setContentView(R.layout.dialog_shake_prompt_layout);
            if (mPromptDialog.getWindow() != null && mContext != null) {
                View view = mPromptDialog.getWindow().findViewById(android.support.design.R.id.design_bottom_sheet);
                if (view != null) {
                    // Clears the sheet container's background so that only the inflated layout's
                    // own background is visible.
                    view.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                }
            }
            View tvCancel = mPromptDialog.findViewById(R.id.tv_cancel);
            if(tvCancel != null){
                tvCancel.setOnClickListener(mOnClickListener);
            }
            View tvFeedback = mPromptDialog.findViewById(R.id.tv_feedback);
            if(tvFeedback != null){
                tvFeedback.setOnClickListener(mOnClickListener);
            }

        }
        // Skipped while the dialog is already showing, so repeated shakes neither vibrate again
        // nor stack dialogs.
        if(mPromptDialog != null && !mPromptDialog.isShowing()){
            VibrateHelper.simpleVibrate(mContext, 50);
            mPromptDialog.show();
        }
    }

    /**
     * The feedback button opens the feedback screen but leaves the prompt open; the cancel button
     * only dismisses the prompt.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if(id == R.id.tv_feedback){
                FeedbackHelper.openFeedbackActivity(FeedbackHelper.EFeedbackType.SHAKE_SCREEN);
            }else if(id == R.id.tv_cancel){
                if(mPromptDialog != null){
                    mPromptDialog.dismiss();
                }
            }
        }
    };
}
