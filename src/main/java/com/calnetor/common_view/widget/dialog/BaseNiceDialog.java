package com.calnetor.common_view.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog from one layout: the subclass gives the layout and its view holder, and binds the
 * views in convertView. The dialog is as wide as the screen less the side margin.
 */
public abstract class BaseNiceDialog<VH extends BaseNiceViewHolder> extends DialogFragment {

    private int mMarginDp;

    @LayoutRes
    public abstract int intLayoutId();

    public abstract VH createViewHolder(View view);

    public abstract void convertView(VH holder, BaseNiceDialog<?> dialog);

    /** The margin at each side, in dp. */
    public BaseNiceDialog<VH> setMargin(int marginDp) {
        mMarginDp = marginDp;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(createViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            int margin = (int) (mMarginDp * getResources().getDisplayMetrics().density);
            lp.width = getResources().getDisplayMetrics().widthPixels - 2 * margin;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }
}
