/*
 * Binds and releases the two views that SelfStockEventDetailListFragment uses. The constructor
 * looks up the event list and the network-state view in source by id and stores them in the
 * fragment's fields. unbind clears both fields again.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CRecyclerView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class SelfStockEventDetailListFragment_ViewBinding implements Unbinder {
    private SelfStockEventDetailListFragment target;

    @UiThread
    public SelfStockEventDetailListFragment_ViewBinding(SelfStockEventDetailListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mRvEvent = Utils.findRequiredViewAsType(source, R.id.rv_event, "field 'mRvEvent'", CRecyclerView.class);
        target.mNetNoState = Utils.findRequiredViewAsType(source, R.id.net_no_state, "field 'mNetNoState'", NetworkAbnormalStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelfStockEventDetailListFragment target = this.target;
        // A second unbind call throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvEvent = null;
        target.mNetNoState = null;
    }
}
