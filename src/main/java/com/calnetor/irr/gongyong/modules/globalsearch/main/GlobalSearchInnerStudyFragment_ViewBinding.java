/*
 * Binds the inner study fragment's list view and state view by id, and Utils throws if either is
 * missing. unbind clears both fields.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class GlobalSearchInnerStudyFragment_ViewBinding implements Unbinder {
    private GlobalSearchInnerStudyFragment target;

    @UiThread
    public GlobalSearchInnerStudyFragment_ViewBinding(GlobalSearchInnerStudyFragment target, View source) {
        this.target = target;

        target.mLvDatalistview = Utils.findRequiredViewAsType(source, R.id.lv_datalistview, "field 'mLvDatalistview'", CListView.class);
        target.mNoInquiryContainer = Utils.findRequiredViewAsType(source, R.id.noInquiryContainer, "field 'mNoInquiryContainer'", NetworkAbnormalStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GlobalSearchInnerStudyFragment target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvDatalistview = null;
        target.mNoInquiryContainer = null;
    }
}
