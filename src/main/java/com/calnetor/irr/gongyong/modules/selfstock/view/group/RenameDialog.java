/*
 * A non-cancelable dialog for entering a group name of at most 10 characters. Both buttons dismiss
 * it, and the OK button first runs the confirm listener, which can read the trimmed text through
 * getInputText. The rename flag and group id are only stored so the caller can read them back when
 * confirming.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.group;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.calnetor.irr.gongyong.R;

public class RenameDialog extends AppCompatDialog implements View.OnClickListener {

    private final EditText mEditText;
    private View.OnClickListener mOnConfirmClickListener;
    private boolean mIsRename = false;
    private String mGroupId;

    public RenameDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_rename_group_name);
        // With cancelable off, back presses do not close the dialog; only the two buttons do.
        setCancelable(false);

        mEditText = (EditText) findViewById(R.id.editText);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);

        Window w = getWindow();
        if (w != null) {
            w.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = w.getAttributes();
            // The width and height are changed on the attributes object in place; it is not passed
            // back through setAttributes.
            if (lp != null) {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
        }
        assert mEditText != null;
        // Limits typed input to 10 characters. Text set through setInputText is also subject to
        // this filter.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10) });

    }

    public void setOnConfirmClickListener(View.OnClickListener onClickListener) {
        mOnConfirmClickListener = onClickListener;
    }

    public String getInputText() {
        // Leading and trailing whitespace is removed, so input of only spaces yields an empty
        // string.
        return mEditText.getText().toString().trim();
    }

    public void setInputText(String text) {
        // A null text leaves the current input unchanged.
        if (text != null) {
            mEditText.setText(text);
            // Moves the cursor to the end of the filled-in text.
            mEditText.setSelection(mEditText.getText().length());
        }
    }

    @Override
    public void onClick(View v) {
        // The confirm listener runs before dismiss, so it can still read the input. Cancel only
        // dismisses.
        if (v.getId() == R.id.tv_ok) {
            if (mOnConfirmClickListener != null) {
                mOnConfirmClickListener.onClick(v);
            }
        }
        dismiss();
    }

    public void setIsRename(boolean isRename) {
        mIsRename = isRename;
    }

    public boolean isRename() {
        return mIsRename;
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    public String getGroupId() {
        return mGroupId;
    }

}
