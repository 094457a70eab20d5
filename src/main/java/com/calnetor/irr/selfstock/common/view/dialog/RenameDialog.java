/*
 * A centred, full-width text entry dialog that can only be closed with its cancel and OK buttons,
 * and both of them close it. OK calls the confirm listener before dismissing. The listener reads
 * the typed text through getInputText. The rename flag and group id are stored only for the caller
 * to set and read back; the dialog itself never uses them.
 */
package com.calnetor.irr.selfstock.common.view.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.calnetor.irr.selfstock.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class RenameDialog extends AppCompatDialog implements View.OnClickListener {
    private final EditText mEditText;
    private boolean mIsRename = false;
    private View.OnClickListener mOnConfirmClickListener;
    private long mGroupId;

    /**
     * Input is capped at 10 characters by a LengthFilter added at the end of the constructor.
     */
    public RenameDialog(Context context) {
        super(context);

        setContentView(R.layout.selfstock_rrp_dialog_rename);
        // Back presses and outside touches do not close it.
        setCancelable(false);

        mEditText = findViewById(R.id.editText);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);

        final Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            final WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
        }

        //长度限制
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        this.mOnConfirmClickListener = listener;
    }

    public String getInputText() {
        // Trimmed, so text made only of spaces comes back empty.
        return mEditText.getText().toString().trim();
    }

    /**
     * Null leaves the current text as it is. The cursor is moved to the end so typing continues
     * after the preset name.
     */
    public void setInputText(String groupName) {
        if (groupName != null) {
            mEditText.setText(groupName);
            // 设置光标拖到尾部
            mEditText.setSelection(mEditText.getText().length());
        }
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss so it can still read the field. The dialog closes on
        // every click, including OK with empty input.
        if (R.id.tv_ok == v.getId() && mOnConfirmClickListener != null) {
            mOnConfirmClickListener.onClick(v);
        }
        dismiss();
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setIsRename(boolean isRename) {
        this.mIsRename = isRename;
    }

    public boolean isRename() {
        return mIsRename;
    }

    public void setGroupId(long groupId) {
        mGroupId = groupId;
    }

    public long getGroupId() {
        return mGroupId;
    }
}
