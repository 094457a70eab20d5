/*
 * Binds the AI report activity's app bar, header views, divider, convert view and its clue and
 * stock cards from the layout, and drops those references in unbind.
 */
package com.calnetor.iia.report.ai.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.report.R;
import com.calnetor.iia.report.ai.main.cluecard.AiReportClueCard;
import com.calnetor.iia.report.ai.main.stockcard.AiReportStockCard;
import com.google.android.material.appbar.AppBarLayout;

public class AiReportMainActivity_ViewBinding implements Unbinder {
  private AiReportMainActivity target;

  @UiThread
  public AiReportMainActivity_ViewBinding(AiReportMainActivity target) {
    // The single-argument form searches the window's decor view, which holds these ids only once
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiReportMainActivity_ViewBinding(AiReportMainActivity target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    // Untyped lookups for plain View fields still throw when the id is absent.
    target.mConvertView = Utils.findRequiredView(source, R.id.view_convert, "field 'mConvertView'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mDividerView = Utils.findRequiredView(source, R.id.view_divider, "field 'mDividerView'");
    target.mClueCard = Utils.findRequiredViewAsType(source, R.id.arcc_card, "field 'mClueCard'", AiReportClueCard.class);
    target.mStockCard = Utils.findRequiredViewAsType(source, R.id.arsc_card, "field 'mStockCard'", AiReportStockCard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiReportMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marking the binding cleared before nulling the fields means a repeated call throws rather
    // than running again.
    this.target = null;

    // Nulling the fields releases the activity's hold on its views. Any field added to the binding
    // above needs a matching line here.
    target.mAppBarLayout = null;
    target.mConvertView = null;
    target.mTvTitle = null;
    target.mIvBack = null;
    target.mDividerView = null;
    target.mClueCard = null;
    target.mStockCard = null;
  }
}
