/*
 * Binds the data fragment's four views from its layout and routes clicks on the research button to
 * onViewClick through a debouncing listener. unbind clears the fields and removes that listener.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class GlobalSearchDataFragment_ViewBinding implements Unbinder {
    private GlobalSearchDataFragment target;

    /**
     * Holds the research button so that unbind can remove its click listener.
     */
    private View view2131756035;

    @UiThread
    public GlobalSearchDataFragment_ViewBinding(final GlobalSearchDataFragment target, View source) {
        this.target = target;

        View view;
        target.mBtnTargetData = Utils.findRequiredViewAsType(source, R.id.btn_target_data, "field 'mBtnTargetData'", RadioButton.class);
        // A single lookup serves both the field and the click method, which is why the error text
        // names both.
        view = Utils.findRequiredView(source, R.id.btn_research_data, "field 'mBtnResearchData' and method 'onViewClick'");
        target.mBtnResearchData = Utils.castView(view, R.id.btn_research_data, "field 'mBtnResearchData'", RadioButton.class);
        view2131756035 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mViewPageData = Utils.findRequiredViewAsType(source, R.id.view_page_data, "field 'mViewPageData'", ViewPager.class);
        target.mRgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRgGroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GlobalSearchDataFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnTargetData = null;
        target.mBtnResearchData = null;
        target.mViewPageData = null;
        target.mRgGroup = null;

        // Removing the listener drops its reference to the fragment.
        view2131756035.setOnClickListener(null);
        view2131756035 = null;
    }
}
