/*
 * Binds the news fragment's two radio buttons, pager and radio group from its layout, and Utils
 * throws if any view is missing. unbind clears all four fields.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class GlobalSearchNewsFragment_ViewBinding implements Unbinder {
    private GlobalSearchNewsFragment target;

    @UiThread
    public GlobalSearchNewsFragment_ViewBinding(GlobalSearchNewsFragment target, View source) {
        this.target = target;

        // Each lookup checks the view's type against the field it fills.
        target.mBtnNormalNews = Utils.findRequiredViewAsType(source, R.id.btn_normal_news, "field 'mBtnNormalNews'", RadioButton.class);
        target.mBtnPriceNews = Utils.findRequiredViewAsType(source, R.id.btn_price_news, "field 'mBtnPriceNews'", RadioButton.class);
        target.mViewPageNews = Utils.findRequiredViewAsType(source, R.id.view_page_news, "field 'mViewPageNews'", ViewPager.class);
        target.mRgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRgGroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GlobalSearchNewsFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnNormalNews = null;
        target.mBtnPriceNews = null;
        target.mViewPageNews = null;
        target.mRgGroup = null;
    }
}
