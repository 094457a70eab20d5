/*
 * Shows a non-cancelable, centered dialog where the add and remove buttons step a reminder time in
 * units of OFFSET and write it into the text field, while the cancel and ok buttons close it. The
 * state lives in mCurrentTimeCount (the step count) and mCurrentTimeValue (steps times OFFSET).
 * showDialog resets both to zero before showing, and onClick recomputes the value after every
 * step. The ok button hands the click to an OnDialogConfirmListener that carries the calendar cell
 * and image view the caller attached. The caller reads the result through getReminderTime.
 */
package com.calnetor.irr.gongyong.modules.calendar.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.CalendarCellBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CalendarTimerRemindDialog extends AppCompatDialog implements View.OnClickListener {


    /**
     * Only ever assigned from the step count, which is clamped at zero, times OFFSET, so it stays
     * a non-negative multiple of 5.
     */
    private int mCurrentTimeValue = 0;
    private int mCurrentTimeCount = 0;
    private static final int OFFSET = 5;
    private OnDialogConfirmListener mOnOkClickListener;
    private final EditText mEtTimeValue;

    public CalendarTimerRemindDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_calendar_timer_remind);
        // With cancel disabled, neither the back key nor an outside tap closes the dialog, so only
        // the cancel and ok buttons dismiss it.
        setCancelable(false);
        findViewById(R.id.btn_add).setOnClickListener(this);
        findViewById(R.id.btn_remove).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        mEtTimeValue = findViewById(R.id.et_value);

        final Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }

        initView();
    }

    private void initView() {
        mEtTimeValue.setText(String.valueOf(mCurrentTimeValue));
    }

    /**
     * Returns the value derived from the steps: three add clicks give 3 * 5 = 15. The value comes
     * from the counter, not from the text in mEtTimeValue.
     */
    public int getReminderTime() {
        return mCurrentTimeValue;
    }

    public void setOnOkClickListener(OnDialogConfirmListener onOkClickListener) {
        mOnOkClickListener = onOkClickListener;
    }

    public OnDialogConfirmListener getOnOkClickListener() {
        return mOnOkClickListener;
    }

    /**
     * The reset runs on every show, so a reused dialog starts at 0 instead of keeping the previous
     * value.
     */
    public void showDialog() {
        mCurrentTimeCount = 0;
        mCurrentTimeValue = 0;
        mCurrentTimeValue  = mCurrentTimeCount * OFFSET;
        mEtTimeValue.setText(String.valueOf(mCurrentTimeValue));
        show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_add) {
            mCurrentTimeCount += 1;
        } else if (id == R.id.btn_remove) {
            mCurrentTimeCount -= 1;
        } else if (id == R.id.tv_cancel) {
            dismiss();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // Returning here skips the recompute below, so cancel leaves the count and value as
            // they were.
            return;
        } else if (id == R.id.tv_ok) {
            if (mOnOkClickListener != null) {
                // The listener runs before dismiss, so it handles the click while the dialog is
                // still showing.
                mOnOkClickListener.onClick(v);
            }
            dismiss();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Clamps at zero. From 0, a remove click gives -1, which is reset to 0, so the field shows
        // 0 rather than -5.
        if (mCurrentTimeCount < 0) {
            mCurrentTimeCount = 0;
        }

        mCurrentTimeValue = mCurrentTimeCount * OFFSET;
        mEtTimeValue.setText(String.valueOf(mCurrentTimeValue));
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Callback for the ok button. Callers attach a calendar cell and an image view before showing
     * and can read them back inside onClick.
     */
    public static abstract class OnDialogConfirmListener implements View.OnClickListener {

        private CalendarCellBean mCalendarBean;
        private ImageView mImageView;

        public ImageView getImageView() {
            return mImageView;
        }

        public void setImageView(ImageView imageView) {
            mImageView = imageView;
        }

        public CalendarCellBean getCalendarBean() {
            return mCalendarBean;
        }

        public void setCalendarBean(CalendarCellBean calendarBean) {
            mCalendarBean = calendarBean;
        }
    }
}
