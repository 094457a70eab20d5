package com.calnetor.iia.module_common.view.checkfilter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import com.calnetor.common_view.widget.popup.PositionFixPopupWindow;

/**
 * A full-width popup shown under a filter bar: its content is the layout of
 * {@link #getContentLayoutId()}, held in {@link #mRootView}. A touch outside or back dismisses it.
 */
public abstract class BasePopupWindow extends PositionFixPopupWindow {

    protected View mRootView;

    public BasePopupWindow(Context context) {
        super(context);
        mRootView = LayoutInflater.from(context).inflate(getContentLayoutId(), null);
        setContentView(mRootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected abstract int getContentLayoutId();
}
