/*
 * Connects the fragment's layout to its view fields and click handling. The constructor finds each
 * required view in the inflated source, stores it on the target fragment, and gives the time and
 * import text views click listeners that call the fragment's onViewClick. unbind() undoes this,
 * clearing the fragment's fields and the listeners. It may run only once per binding, because a
 * second call throws.
 */
package com.calnetor.irr.gongyong.modules.research.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

/**
 * 页面视图封装类
 *
 */
public class ResearchReportFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind(). A null value is how unbind() detects that the
     * bindings are already cleared.
     */
    private ResearchReportFragment target;

    /**
     * Kept only so unbind() can detach the click listener from the time view, and likewise the
     * next field for the import view.
     */
    private View view2131755070;
    private View view2131756080;

    @UiThread
    public ResearchReportFragment_ViewBinding(final ResearchReportFragment target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws if the id is absent from source. The description string
        // names the field and method that needed the view, and it appears in that error.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClick'");
        target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        view2131755070 = view;
        // Both clickable views route to the same target.onViewClick, so the fragment must tell
        // them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_import, "field 'mTvImport' and method 'onViewClick'");
        target.mTvImport = Utils.castView(view, R.id.tv_import, "field 'mTvImport'", TextView.class);
        view2131756080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", LinearLayout.class);
        target.mNoInquiryContainer = Utils.findRequiredViewAsType(source, R.id.noInquiryContainer, "field 'mNoInquiryContainer'", NetworkAbnormalStateView.class);
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", CListView.class);
        target.mTvTimeRoute = Utils.findRequiredViewAsType(source, R.id.tv_time_route, "field 'mTvTimeRoute'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResearchReportFragment target = this.target;
        // Guards against a double unbind. The check comes before this.target is nulled, so a
        // second call fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTime = null;
        target.mTvImport = null;
        target.mHeader = null;
        target.mNoInquiryContainer = null;
        target.mLvListView = null;
        target.mTvTimeRoute = null;

        // The anonymous listeners capture the fragment, so removing them stops these views from
        // holding it after unbind.
        view2131755070.setOnClickListener(null);
        view2131755070 = null;
        view2131756080.setOnClickListener(null);
        view2131756080 = null;
    }
}
