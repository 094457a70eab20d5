/*
 * Links ResearchReportFilterActivity's annotated fields and handlers to views in the given layout
 * tree and can later undo that link. The constructor looks up each required view, stores it in the
 * activity field, and attaches listeners that forward editor actions and clicks to the activity's
 * handlers. The views carrying listeners are also kept here so unbind can detach them. unbind
 * clears the activity fields and listeners and may run only once.
 */
package com.calnetor.irr.gongyong.modules.quanshang.activity;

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

  private View ticketEditView;
  private View orgEditView;
  private View closeView;
  private View resetButtonView;
  private View okView;

  @UiThread
  public ResearchReportFilterActivity_ViewBinding(ResearchReportFilterActivity target) {
    // With only an activity given, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResearchReportFilterActivity_ViewBinding(final ResearchReportFilterActivity target,
      View source) {
    this.target = target;

    target.mRvReportType = Utils.findRequiredViewAsType(source, R.id.rv_res_report_type, "field 'mRvReportType'", RecyclerView.class);
    target.mTvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'mTvTicket'", TextView.class);
    View view;
     // The description string goes into the error raised when the id is absent or the view has the
     // wrong type.
     view = Utils.findRequiredView(source, R.id.et_ticket, "field 'mEtTicket' and method 'onEditorAction'");
    target.mEtTicket = Utils.castView(view, R.id.et_ticket, "field 'mEtTicket'", AppCompatEditText.class);
    ticketEditView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The action id and key event are dropped. Every editor action, including the Enter key,
        // reaches onEditorAction with just the view.
        return target.onEditorAction(p0);
      }
    });
    view =  Utils.findRequiredView(source, R.id.et_org, "field 'mEtOrg' and method 'onEditorAction'");
    target.mEtOrg = Utils.castView(view, R.id.et_org, "field 'mEtOrg'", AppCompatAutoCompleteTextView.class);
    orgEditView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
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
    closeView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so close, reset and OK each run
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClick'");
    resetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClick'");
    okView = view;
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
    // A second unbind throws instead of failing on the already-cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    ((TextView) ticketEditView).setOnEditorActionListener(null);
    ticketEditView = null;
    ((TextView) orgEditView).setOnEditorActionListener(null);
    orgEditView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
