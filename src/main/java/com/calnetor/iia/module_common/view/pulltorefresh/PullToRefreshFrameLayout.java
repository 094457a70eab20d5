/*
 * Pull-to-refresh container built on PtrFrameLayout. Each constructor chains to the three-argument
 * one. That constructor creates the library's classic header, sets it as the header view,
 * registers it to follow pull state changes and colors it light. setThemeStyle afterwards recolors
 * only the header background.
 */
package com.calnetor.iia.module_common.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.base.wrapper.IThemeStyle;
import com.calnetor.iia.module_common.view.EThemeColor;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新容器：带默认的下拉头部，头部背景随主题色。
 */
public class PullToRefreshFrameLayout extends PtrFrameLayout implements IThemeStyle {

    private final PtrClassicDefaultHeader mHeader;

    public PullToRefreshFrameLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHeader = new PtrClassicDefaultHeader(context);
        setHeaderView(mHeader);
        // Registering the header as a UI handler lets the frame pass pull and refresh state
        // changes to it.
        addPtrUIHandler(mHeader);
        // Starts with the light color; callers switch it later through setThemeStyle.
        setThemeStyle(EThemeColor.LIGHT);
    }

    @Override
    public void setThemeStyle(@NonNull EThemeColor themeStyle) {
        // Only DARK picks color_H19; any other value falls back to color_W1.
        mHeader.setBackgroundColor(ContextCompat.getColor(getContext(),
                themeStyle == EThemeColor.DARK ? R.color.color_H19 : R.color.color_W1));
    }
}
