/*
 * Base for dialogs that inflate their own layout: the constructor inflates getLayoutId() into
 * view, while a subclass must create dialog before setCancelable, setCanceledOnTouchOutside,
 * setOnDismissListener or show() is called. isShow reflects only this object's show() and
 * dismiss() calls.
 */
package com.calnetor.rrp.cloud.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;

public abstract class CustomDialog {

    protected Context context;

    protected Dialog dialog;

    protected View view;

    protected boolean isShow = false;

    public CustomDialog(Context context) {
        this.context = context;
        createView();
    }

    private CustomDialog createView() {
        // Runs inside the base constructor, before subclass fields are set, so getLayoutId() must
        // not depend on them; the null parent leaves the root without parent layout params.
        view = LayoutInflater.from(context).inflate(this.getLayoutId(), null);
        return this;
    }

    public CustomDialog setCancelable(boolean value) {
        dialog.setCancelable(value);
        return this;
    }

    public CustomDialog setCanceledOnTouchOutside(boolean value) {
        dialog.setCanceledOnTouchOutside(value);
        return this;
    }

    public CustomDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismiss(dialog);
                }
            }
        });
        return this;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    public void dismiss() {
        isShow = false;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        isShow = true;
        dialog.show();
    }

    public boolean isShow() {
        return isShow;
    }
}
