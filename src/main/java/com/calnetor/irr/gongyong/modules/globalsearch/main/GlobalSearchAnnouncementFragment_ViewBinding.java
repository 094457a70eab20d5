/*
 * Binds the announcement fragment's count label, result list and error-state view by id from a
 * given source view into the fragment's fields, and clears them again. unbind may run only once:
 * it nulls the stored target first, so a second call throws IllegalStateException.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class GlobalSearchAnnouncementFragment_ViewBinding implements Unbinder {
    private GlobalSearchAnnouncementFragment target;

    @UiThread
    public GlobalSearchAnnouncementFragment_ViewBinding(GlobalSearchAnnouncementFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing under the source view or the
        // view found has a different type.
        target.mTvDatacount = Utils.findRequiredViewAsType(source, R.id.tv_datacount, "field 'mTvDatacount'", TextView.class);
        target.mLvDatalistview = Utils.findRequiredViewAsType(source, R.id.lv_datalistview, "field 'mLvDatalistview'", CListView.class);
        target.mNoInquiryContainer = Utils.findRequiredViewAsType(source, R.id.noInquiryContainer, "field 'mNoInquiryContainer'", NetworkAbnormalStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GlobalSearchAnnouncementFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields lets the views be released while the fragment object lives on.
        target.mTvDatacount = null;
        target.mLvDatalistview = null;
        target.mNoInquiryContainer = null;
    }
}
