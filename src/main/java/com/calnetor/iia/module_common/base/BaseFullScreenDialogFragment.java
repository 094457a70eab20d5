package com.calnetor.iia.module_common.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.trello.rxlifecycle3.components.support.RxDialogFragment;

/**
 * 全屏弹窗基类：内容取自 {@link #getLayoutResId()}，窗口铺满屏幕、背景透明，由布局自己画遮罩。
 */
public abstract class BaseFullScreenDialogFragment extends RxDialogFragment {

    private DialogInterface.OnDismissListener mOnDismissListener;
    /** The layout root's own params, which the dialog's setContentView(view) replaces with match_parent. */
    private ViewGroup.LayoutParams mContentLayoutParams;

    @LayoutRes
    protected abstract int getLayoutResId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A dialog's container is null: the root's params are read as the window's content frame
        // (a FrameLayout) reads them, so its size, gravity and margins stay.
        View view = inflater.inflate(getLayoutResId(),
                container != null ? container : new FrameLayout(inflater.getContext()), false);
        mContentLayoutParams = view.getLayoutParams();
        return view;
    }

    @Override
    public void onStart() {
        View view = getView();
        if (view != null && getShowsDialog()) {
            view.setLayoutParams(mContentLayoutParams);
        }
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /** Whether the dialog is on screen now. */
    public boolean isDialogShow() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    /** Told when the dialog is dismissed. */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }
}
