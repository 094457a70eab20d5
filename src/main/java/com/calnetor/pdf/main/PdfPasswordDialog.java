/*
 * Shows a password form: onViewCreated finds the field and wires confirm and cancel to whatever
 * listeners are set, and getInputText lets the page read the typed text. Listeners can be set
 * before or after the view exists, because each click reads the field only when it happens.
 */
package com.calnetor.pdf.main;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment;
import com.calnetor.pdf.R;

/**
 * Asks for the password of a protected PDF: the confirm and cancel buttons hand on to the
 * listeners the page sets; the page reads the typed text.
 */
public class PdfPasswordDialog extends BaseFullScreenDialogFragment {

    private View.OnClickListener mOnConfirmListener;
    private View.OnClickListener mOnCancelListener;
    private EditText mEtPassword;

    @Override
    protected int getLayoutResId() {
        return R.layout.pdf_password_dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEtPassword = view.findViewById(R.id.et_password);
        // The listener is checked at click time, so a tap before setOnConfirmListener does
        // nothing.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (mOnConfirmListener != null) {
                mOnConfirmListener.onClick(v);
            }
        });
        // Cancel only forwards the tap; any dismissing is left to the listener.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (mOnCancelListener != null) {
                mOnCancelListener.onClick(v);
            }
        });
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        mOnConfirmListener = listener;
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        mOnCancelListener = listener;
    }

    public String getInputText() {
        // Before onViewCreated the field is null, and an empty string is returned instead of
        // throwing.
        return mEtPassword == null ? "" : mEtPassword.getText().toString();
    }

    public void show(FragmentManager manager) {
        // A fixed tag, so the fragment manager can find this dialog under it.
        show(manager, "PdfPasswordDialog");
    }
}
