/*
 * Binds the broker report fragment's result list and network-state view by id from a given source
 * view into the fragment's fields, and nulls them in unbind. A second unbind call throws
 * IllegalStateException, because the first call nulls the stored target.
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

public class GlobalSearchBrokerReportFragment_ViewBinding implements Unbinder {
    private GlobalSearchBrokerReportFragment target;

    @UiThread
    public GlobalSearchBrokerReportFragment_ViewBinding(GlobalSearchBrokerReportFragment target, View source) {
        this.target = target;

        // Both ids must exist under the source view with matching types, or the lookup throws with
        // the field named.
        target.mLvDatalistview = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mLvDatalistview'", CListView.class);
        target.mNoInquiryContainer = Utils.findRequiredViewAsType(source, R.id.net_state, "field 'mNoInquiryContainer'", NetworkAbnormalStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GlobalSearchBrokerReportFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the views be released while the fragment object lives on.
        target.mLvDatalistview = null;
        target.mNoInquiryContainer = null;
    }
}
