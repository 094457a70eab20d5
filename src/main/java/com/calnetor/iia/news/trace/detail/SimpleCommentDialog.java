package com.calnetor.iia.news.trace.detail;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.iia.news.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * A bottom comment dialog. As its own TextWatcher, it enables the send button only while the
 * trimmed text is not empty.
 */
public class SimpleCommentDialog implements TextWatcher {

    private Dialog mDialog;
    private EditText mCommentText;
    private TextView mBtnSendComment;
    private View.OnClickListener mOnSendBtnClickListener;
    private String mDefaultComment;

    public SimpleCommentDialog(Context context) {
        // With a null context no dialog is built, and showDialog() and dismiss() do nothing.
        if (context == null) {
            return;
        }
        mDialog = new Dialog(context, R.style.BottomDialogStyle);
        View view = View.inflate(context, R.layout.news_simple_comment_dialog, null);
        mCommentText = view.findViewById(R.id.et_comment);
        mBtnSendComment = view.findViewById(R.id.btn_send);
        if (mCommentText != null) {
            mCommentText.addTextChangedListener(this);
        }
        if (mBtnSendComment != null) {
            mBtnSendComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If a default comment was set, sending it unchanged (compared after trimming)
                    // shows a toast and skips the send listener.
                    if (!TextUtils.isEmpty(mDefaultComment) &&  TextUtils.equals(getCommentText(), mDefaultComment)) {
                        ToastUtils.showLongToastSafe(v.getContext(), "评论内容未作修改");

                        ViewClickHookAop.trackViewOnClick(v);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (mOnSendBtnClickListener != null) {
                        mOnSendBtnClickListener.onClick(v);
                    }

                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.ShareMenuAnimStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog spans the full screen width and sits at the bottom.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void showDialog() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public EditText getEditText() {
        return mCommentText;
    }

    public void setDefaultComment(String content) {
        if (mCommentText == null) {
            return;
        }
        // Empty content clears the default, which turns off the unchanged-text check, and disables
        // send.
        if (content.isEmpty() || mCommentText == null) {
            mDefaultComment = "";
            mCommentText.setText("");
            mBtnSendComment.setEnabled(false);
        } else {
            mDefaultComment = content;
            // setText fires onTextChanged. The explicit enable call below then sets the final
            // button state.
            mCommentText.setText(content);
            // Puts the cursor after the prefilled text.
            mCommentText.setSelection(content.length());
            mBtnSendComment.setEnabled(true);
        }
    }

    public void setHintText(String hintText) {
        if (mCommentText == null) {
            return;
        }
        if (!TextUtils.isEmpty(hintText)) {
            mCommentText.setHint(hintText);
        } else {
            // A null or empty hint falls back to the built-in "写评论".
            mCommentText.setHint("写评论");
        }
    }

    /**
     * Returns the trimmed text. Empty or whitespace-only input gives "".
     */
    public String getCommentText() {
        Editable text = mCommentText.getText();
        if (text != null && text.length() > 0) {
            return text.toString().trim();
        }
        return "";
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Whitespace-only input counts as empty, so it cannot be sent.
        if (TextUtils.isEmpty(charSequence) || TextUtils.isEmpty(charSequence.toString().trim())) {
            mBtnSendComment.setEnabled(false);
        } else {
            mBtnSendComment.setEnabled(true);
        }
    }

    public void setOnSendClickListener(View.OnClickListener listener){
        mOnSendBtnClickListener = listener;
    }
}
