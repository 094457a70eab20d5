package com.calnetor.common_view.holder;

import android.content.Context;
import android.view.View;

/**
 * The holder of the views: the same holder as com.calnetor.baseapp.view.holder.BaseHolder, under
 * this library's package.
 */
public abstract class BaseHolder<T> extends com.calnetor.baseapp.view.holder.BaseHolder<T> {

    public BaseHolder(Context context, View layoutView) {
        super(context, layoutView);
    }

    /** Shows the row, or hides it (GONE) when visible is false. */
    public void setVisibility(boolean visible) {
        if (getLayoutView() != null) {
            getLayoutView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
