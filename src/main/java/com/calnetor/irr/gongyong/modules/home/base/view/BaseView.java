/*
 * Base for home boxes: it exposes the view inflated through BaseLayoutView as the box view and
 * gives onVisible an empty default for subclasses to override.
 */
package com.calnetor.irr.gongyong.modules.home.base.view;

import android.content.Context;
import android.view.View;

import com.calnetor.baseapp.view.BaseLayoutView;

/**
 * 首页板块界面基类
 */
public class BaseView
        extends BaseLayoutView
        implements IBoxViewInterfaces.IBoxView {

    /**
     * 构造函数
     */
    public BaseView(Context context) {
        super(context);
    }

    @Override
    public void onVisible() {
    }

    @Override
    public View getBoxView() {
        return getLayoutView();
    }
}
