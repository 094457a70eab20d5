/*
 * Looks up each view named by the activity's @BindView fields in the given root and assigns it,
 * throwing if any required view is missing. It routes editor actions on both input fields to
 * onEditorAction and clicks on close, reset and OK to onViewClick. unbind reverses this: it nulls
 * the fields, detaches the listeners, and may run only once.
 */
package com.calnetor.irr.gongyong.modules.report.report.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class ResearchReportFilterActivity_ViewBinding implements Unbinder {
    private ResearchReportFilterActivity target;

    /**
     * Keep the views that received listeners so unbind can detach them later.
     */
    private View view2131755016;
    private View view2131755672;
    private View view2131755674;
    private View view2131755667;
    private View view2131755668;

    @UiThread
    public ResearchReportFilterActivity_ViewBinding(ResearchReportFilterActivity target) {
        // With only the activity given, the window's decor view becomes the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResearchReportFilterActivity_ViewBinding(final ResearchReportFilterActivity target, View source) {
        this.target = target;

        View view;
        target.mRvReportType = Utils.findRequiredViewAsType(source, R.id.rv_res_report_type, "field 'mRvReportType'", RecyclerView.class);
        target.mTvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'mTvTicket'", TextView.class);
        // Found as a plain View first so the same reference can be cast into the field and given
        // the editor listener.
        view = Utils.findRequiredView(source, R.id.et_ticket, "field 'mEtTicket' and method 'onEditorAction'");
        target.mEtTicket = Utils.castView(view, R.id.et_ticket, "field 'mEtTicket'", AppCompatEditText.class);
        view2131755672 = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // The action id and KeyEvent are dropped, so the activity treats every editor
                // action, including an Enter key event, the same way for this field.
                return target.onEditorAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_org, "field 'mEtOrg' and method 'onEditorAction'");
        target.mEtOrg = Utils.castView(view, R.id.et_org, "field 'mEtOrg'", AppCompatAutoCompleteTextView.class);
        view2131755674 = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // Both input fields call the same method, which tells them apart by view id.
                return target.onEditorAction(p0);
            }
        });
        target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
        target.mRvIndustry = Utils.findRequiredViewAsType(source, R.id.rv_industry, "field 'mRvIndustry'", RecyclerView.class);
        target.mRvTicket = Utils.findRequiredViewAsType(source, R.id.rv_ticket, "field 'mRvTicket'", RecyclerView.class);
        target.mRvOrg = Utils.findRequiredViewAsType(source, R.id.rv_org, "field 'mRvOrg'", RecyclerView.class);
        target.mRgStar = Utils.findRequiredViewAsType(source, R.id.rg_star, "field 'mRgStar'", RadioGroup.class);
        target.mRgPage = Utils.findRequiredViewAsType(source, R.id.rg_page, "field 'mRgPage'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
        view2131755016 = view;
        // The debouncing listener swallows a click that arrives before the previous one has been
        // handled, so rapid taps on these buttons run onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClick'");
        view2131755667 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClick'");
        view2131755668 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResearchReportFilterActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated call is detected even if a later step fails.
        this.target = null;

        target.mRvReportType = null;
        target.mTvTicket = null;
        target.mEtTicket = null;
        target.mEtOrg = null;
        target.mTvIndustry = null;
        target.mRvIndustry = null;
        target.mRvTicket = null;
        target.mRvOrg = null;
        target.mRgStar = null;
        target.mRgPage = null;

        ((TextView) view2131755672).setOnEditorActionListener(null);
        view2131755672 = null;
        ((TextView) view2131755674).setOnEditorActionListener(null);
        view2131755674 = null;
        view2131755016.setOnClickListener(null);
        view2131755016 = null;
        view2131755667.setOnClickListener(null);
        view2131755667 = null;
        view2131755668.setOnClickListener(null);
        view2131755668 = null;
    }
}
