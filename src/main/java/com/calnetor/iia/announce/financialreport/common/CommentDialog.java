/*
 * Shows a bottom-anchored, full-width text-input dialog for writing a comment and passes the typed
 * text to a listener when send is tapped. The dialog is built once in onCreateDialog and cached,
 * and onActivityCreated then raises the soft keyboard for the input field. showDialog shows the
 * fragment under a fixed tag. The remaining lifecycle overrides call super and then report the
 * same event to two analytics helpers, with no further dialog logic.
 */
package com.calnetor.iia.announce.financialreport.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.calnetor.iia.announce.R;
import com.hina.analytics.autotrack.aop.FragmentHookAop;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CommentDialog extends AppCompatDialogFragment {
    /**
     * Cached after the first onCreateDialog call, so the layout, window attributes and click
     * handler are set up only once per fragment instance.
     */
    private Dialog mDialog;
    private EditText mEditText;
    private static final String TAG = "CommentDialog";
    /**
     * The click handler reads this field when send is tapped rather than when the dialog is built,
     * so a listener set after showing still takes effect.
     */
    private OnSendCommentListener mOnSendCommentListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On a later call, for example when the dialog is shown again, the cached dialog comes
        // back with its earlier text, and savedInstanceState is ignored.
        if (mDialog == null) {
            mDialog = super.onCreateDialog(savedInstanceState);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.common_dialog_comment_view);
            mDialog.setCanceledOnTouchOutside(true);
            // Full-width dialog anchored to the bottom with a transparent background
            Window window = mDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The attributes are read, changed and written back, and only setAttributes applies
            // the new gravity and size to the window.
            window.setAttributes(params);
            mEditText = mDialog.findViewById(R.id.et_comment);
            View vTmp = mDialog.findViewById(R.id.tv_send);
            // The listener gets the field's live Editable rather than a copied string. The dialog
            // is not dismissed and the text is not cleared here, so the listener decides both. The
            // click is reported to both analytics helpers after the listener runs.
            vTmp.setOnClickListener(v -> {
                if (mOnSendCommentListener != null) {
                    mOnSendCommentListener.onSendComment(mEditText.getText());
                }
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        return mDialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point onCreateDialog has run on a normal show, so mEditText is normally set when
        // showInput checks it.
        showInput();
    }

    public void showDialog(FragmentManager manager) {
        // The fixed tag "CommentDialog" is how a caller can look the fragment up in the manager
        // afterwards.
        super.show(manager, TAG);
    }

    private void showInput() {
        // Does nothing if the dialog was never built or the fragment has no context, which avoids
        // a null dereference.
        if (mEditText == null || getContext() == null) {
            return;
        }
        // Posting the request defers it until the field has been attached and laid out, because an
        // input method can ignore a showSoftInput call for a view that is not yet attached.
        mEditText.post(() -> {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(mEditText, 0);
        });
    }

    public void setOnSendCommentListener(OnSendCommentListener onSendCommentListener) {
        mOnSendCommentListener = onSendCommentListener;
    }

    /**
     * Like the other lifecycle overrides below, this calls super first and then sends the same
     * event to FragmentHookAop and FragmentTrackHelper, in that order.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentHookAop.trackOnHiddenChanged(this, hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentHookAop.trackFragmentPause(this);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentHookAop.trackFragmentResume(this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentHookAop.onFragmentViewCreated(this, view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentHookAop.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Called on the main thread from the send button's click handler, once for each tap, including
     * taps made while the field is empty.
     */
    public interface OnSendCommentListener {
        void onSendComment(Editable editable);
    }
}
