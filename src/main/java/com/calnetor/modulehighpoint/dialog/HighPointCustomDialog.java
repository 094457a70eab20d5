/*
 * Base for dialogs whose content view is inflated from a layout the subclass supplies. The
 * constructor inflates it at once, so getLayoutId runs before the subclass constructor body and
 * must not depend on subclass fields. The subclass must assign dialog before any setter or show is
 * used. Setters return this so calls can be chained.
 */
package com.calnetor.modulehighpoint.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

public abstract class HighPointCustomDialog {

    protected Context context;
    protected Dialog dialog;
    protected View view;

    protected abstract int getLayoutId();

    public HighPointCustomDialog(Context context){
        this.context = context;
        createView();
    }

    private HighPointCustomDialog createView() {
        view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        return this;
    }

    public HighPointCustomDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public HighPointCustomDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Wrapping the listener means a null argument still replaces any earlier dismiss listener and
     * does not fail on dismissal.
     */
    public HighPointCustomDialog setOnDismissListener(final DialogInterface.OnDismissListener dismissListener) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog);
                }
            }
        });
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        dialog.show();
    }
}
