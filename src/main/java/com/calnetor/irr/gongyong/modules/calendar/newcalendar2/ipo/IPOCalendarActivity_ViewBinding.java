/*
 * Binds IPOCalendarActivity's views, click handlers and one string resource, and undoes these
 * bindings on unbind. The constructor fills 29 view fields by id lookup under the source view. It
 * attaches a debouncing click listener to eight views, each of which forwards the clicked view to
 * target.onViewClick, so one handler serves all eight sources. Those eight views are kept in
 * private fields of this binding so that unbind can detach their listeners, including the two
 * close views that have no activity field. unbind nulls the activity fields first, then detaches
 * each listener and drops the held view.
 */
package com.calnetor.irr.gongyong.modules.calendar.newcalendar2.ipo;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.SpannableTextView;

public class IPOCalendarActivity_ViewBinding implements Unbinder {
  private IPOCalendarActivity target;

  /**
   * Views held only so unbind can remove their click listeners; each is assigned in the
   * constructor alongside its listener.
   */
  private View remark1View;

  private View remark2View;

  private View expandRemarkView;

  private View expandRemark1View;

  private View realRemark2View;

  private View realRemark1View;

  private View closeRemark1View;

  private View closeRemark2View;

  @UiThread
  public IPOCalendarActivity_ViewBinding(IPOCalendarActivity target) {
    // Uses the window's decor view as the lookup root so that every id in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IPOCalendarActivity_ViewBinding(final IPOCalendarActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click listener, so the cast and the
    // listener share one lookup.
    View view;
    // mTvIssuePrice1 takes tv_issue_price, while mTvIssuePrice further down takes the separate id
    // tv_issuePrice, so keep the two apart when editing the layout.
    target.mTvIssuePrice1 = Utils.findRequiredViewAsType(source, R.id.tv_issue_price, "field 'mTvIssuePrice1'", TextView.class);
    target.mTvIssueMode = Utils.findRequiredViewAsType(source, R.id.tv_issue_mode, "field 'mTvIssueMode'", TextView.class);
    target.mTvIssueLevel = Utils.findRequiredViewAsType(source, R.id.tv_issue_level, "field 'mTvIssueLevel'", TextView.class);
    target.mTvOfflineLevel = Utils.findRequiredViewAsType(source, R.id.tv_offline_level, "field 'mTvOfflineLevel'", TextView.class);
    target.mTvLevelTitle = Utils.findRequiredViewAsType(source, R.id.tv_level_title, "field 'mTvLevelTitle'", TextView.class);
    target.mTvInstitution = Utils.findRequiredViewAsType(source, R.id.tv_institution, "field 'mTvInstitution'", SpannableTextView.class);
    // findRequiredView checks only that the view is present, and its message names both the field
    // and the method. castView then checks the TextView type, and on a type failure it reports
    // only the field name.
    view = Utils.findRequiredView(source, R.id.tv_remark_1, "field 'mTvRemark1' and method 'onViewClick'");
    target.mTvRemark1 = Utils.castView(view, R.id.tv_remark_1, "field 'mTvRemark1'", TextView.class);
    remark1View = view;
    // DebouncingOnClickListener calls doClick only when no click is already being debounced, so
    // quick repeated taps reach onViewClick once; p0 is the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLlPlanContainer = Utils.findRequiredViewAsType(source, R.id.ll_plan_container, "field 'mLlPlanContainer'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mTvCompanyDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_desc, "field 'mTvCompanyDesc'", TextView.class);
    target.mLlCompanyDescContainer = Utils.findRequiredViewAsType(source, R.id.ll_company_desc_container, "field 'mLlCompanyDescContainer'", LinearLayout.class);
    target.mTvMainOperation = Utils.findRequiredViewAsType(source, R.id.tv_main_operation, "field 'mTvMainOperation'", TextView.class);
    target.mLlMainOperationContainer = Utils.findRequiredViewAsType(source, R.id.ll_main_operation_container, "field 'mLlMainOperationContainer'", LinearLayout.class);
    target.mLlPlanMainContainer = Utils.findRequiredViewAsType(source, R.id.ll_plan_main_container, "field 'mLlPlanMainContainer'", LinearLayout.class);
    target.mLlDetails1 = Utils.findRequiredViewAsType(source, R.id.ll_details_1, "field 'mLlDetails1'", LinearLayout.class);
    target.mLlDetails2 = Utils.findRequiredViewAsType(source, R.id.ll_ipo_details_2, "field 'mLlDetails2'", LinearLayout.class);
    // Same lookup, cast and listener steps as tv_remark_1; every click source in this constructor
    // forwards to the same onViewClick.
    view = Utils.findRequiredView(source, R.id.tv_remark_2, "field 'mTvRemark2' and method 'onViewClick'");
    target.mTvRemark2 = Utils.castView(view, R.id.tv_remark_2, "field 'mTvRemark2'", TextView.class);
    remark2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvIssuePrice = Utils.findRequiredViewAsType(source, R.id.tv_issuePrice, "field 'mTvIssuePrice'", TextView.class);
    target.mTvIssuePE = Utils.findRequiredViewAsType(source, R.id.tv_issuePE, "field 'mTvIssuePE'", TextView.class);
    target.mTvIssueShares = Utils.findRequiredViewAsType(source, R.id.tv_issueShares, "field 'mTvIssueShares'", TextView.class);
    target.mTvOnlineIssueRatio = Utils.findRequiredViewAsType(source, R.id.tv_online_issueRatio, "field 'mTvOnlineIssueRatio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_expand_remark, "field 'mTvExpandRemark' and method 'onViewClick'");
    target.mTvExpandRemark = Utils.castView(view, R.id.tv_expand_remark, "field 'mTvExpandRemark'", TextView.class);
    expandRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expand_remark_1, "field 'mTvExpandRemark1' and method 'onViewClick'");
    target.mTvExpandRemark1 = Utils.castView(view, R.id.tv_expand_remark_1, "field 'mTvExpandRemark1'", TextView.class);
    expandRemark1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_real_remark_2, "field 'mTvRealRemark2' and method 'onViewClick'");
    target.mTvRealRemark2 = Utils.castView(view, R.id.tv_real_remark_2, "field 'mTvRealRemark2'", TextView.class);
    realRemark2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLlRemarkContainer2 = Utils.findRequiredViewAsType(source, R.id.ll_remark_container_2, "field 'mLlRemarkContainer2'", LinearLayout.class);
    target.mLlRemarkContainer1 = Utils.findRequiredViewAsType(source, R.id.ll_remark_container_1, "field 'mLlRemarkContainer1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_real_remark_1, "field 'mTvRealRemark1' and method 'onViewClick'");
    target.mTvRealRemark1 = Utils.castView(view, R.id.tv_real_remark_1, "field 'mTvRealRemark1'", TextView.class);
    realRemark1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLlExpandContainer1 = Utils.findRequiredViewAsType(source, R.id.ll_expand_remark_container_1, "field 'mLlExpandContainer1'", LinearLayout.class);
    target.mLlExpandContainer2 = Utils.findRequiredViewAsType(source, R.id.ll_expand_remark_container_2, "field 'mLlExpandContainer2'", LinearLayout.class);
    // The close views have no activity field, so only a listener is bound, and the held reference
    // here is the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.tv_close_remark_1, "method 'onViewClick'");
    closeRemark1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_remark_2, "method 'onViewClick'");
    closeRemark2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

    // mEmptyText is read once, at bind time, from the resources of the source view's context;
    // unbind leaves it set, because it holds a string rather than a view.
    Context context = source.getContext();
    target.mEmptyText = context.getResources().getString(R.string.no_data);
  }

  @Override
  @CallSuper
  public void unbind() {
    IPOCalendarActivity target = this.target;
    // A repeated unbind throws here; nulling target first means a second call can never reach the
    // listener cleanup below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIssuePrice1 = null;
    target.mTvIssueMode = null;
    target.mTvIssueLevel = null;
    target.mTvOfflineLevel = null;
    target.mTvLevelTitle = null;
    target.mTvInstitution = null;
    target.mTvRemark1 = null;
    target.mLlPlanContainer = null;
    target.mTitleBar = null;
    target.mTvCompanyDesc = null;
    target.mLlCompanyDescContainer = null;
    target.mTvMainOperation = null;
    target.mLlMainOperationContainer = null;
    target.mLlPlanMainContainer = null;
    target.mLlDetails1 = null;
    target.mLlDetails2 = null;
    target.mTvRemark2 = null;
    target.mTvIssuePrice = null;
    target.mTvIssuePE = null;
    target.mTvIssueShares = null;
    target.mTvOnlineIssueRatio = null;
    target.mTvExpandRemark = null;
    target.mTvExpandRemark1 = null;
    target.mTvRealRemark2 = null;
    target.mLlRemarkContainer2 = null;
    target.mLlRemarkContainer1 = null;
    target.mTvRealRemark1 = null;
    target.mLlExpandContainer1 = null;
    target.mLlExpandContainer2 = null;

    // Each held view is non-null here, because the constructor either sets all eight or throws
    // before a binding object exists to unbind.
    remark1View.setOnClickListener(null);
    remark1View = null;
    remark2View.setOnClickListener(null);
    remark2View = null;
    expandRemarkView.setOnClickListener(null);
    expandRemarkView = null;
    expandRemark1View.setOnClickListener(null);
    expandRemark1View = null;
    realRemark2View.setOnClickListener(null);
    realRemark2View = null;
    realRemark1View.setOnClickListener(null);
    realRemark1View = null;
    closeRemark1View.setOnClickListener(null);
    closeRemark1View = null;
    closeRemark2View.setOnClickListener(null);
    closeRemark2View = null;
  }
}
