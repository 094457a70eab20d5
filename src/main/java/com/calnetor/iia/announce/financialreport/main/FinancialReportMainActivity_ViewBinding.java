/*
 * Finds nine views of the financial-report main screen by resource id and stores them in the
 * activity's fields. unbind clears those same fields. Both constructors end in the two-argument
 * form. unbind works once per instance, because it nulls target and a second call throws.
 */
package com.calnetor.iia.announce.financialreport.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.announce.R;

public class FinancialReportMainActivity_ViewBinding implements Unbinder {
  private FinancialReportMainActivity target;

  @UiThread
  public FinancialReportMainActivity_ViewBinding(FinancialReportMainActivity target) {
    // With no root given, the search starts at the window's decor view. The activity's content
    // view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialReportMainActivity_ViewBinding(FinancialReportMainActivity target, View source) {
    this.target = target;

    // Each findRequired call throws an exception naming the field when the id is absent under
    // source. The AsType form also casts the found view to the given class.
    target.mTvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    target.mTvStock01 = Utils.findRequiredViewAsType(source, R.id.tv_stock_01, "field 'mTvStock01'", TextView.class);
    // Dividers are bound as plain View with no class check, so any widget type at that id is
    // accepted.
    target.mDivider2 = Utils.findRequiredView(source, R.id.divider_2, "field 'mDivider2'");
    target.mTvStock02 = Utils.findRequiredViewAsType(source, R.id.tv_stock_02, "field 'mTvStock02'", TextView.class);
    target.mDivider3 = Utils.findRequiredView(source, R.id.divider_3, "field 'mDivider3'");
    target.mTvStock03 = Utils.findRequiredViewAsType(source, R.id.tv_stock_03, "field 'mTvStock03'", TextView.class);
    target.mDivider4 = Utils.findRequiredView(source, R.id.divider_4, "field 'mDivider4'");
    target.mTvStock04 = Utils.findRequiredViewAsType(source, R.id.tv_stock_04, "field 'mTvStock04'", TextView.class);
    // Unlike the other fields, mLlHotContainer is bound as a LinearLayout.
    target.mLlHotContainer = Utils.findRequiredViewAsType(source, R.id.ll_hot_container, "field 'mLlHotContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialReportMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any repeated unbind fails at the check
    // above.
    this.target = null;

    target.mTvPublish = null;
    target.mTvStock01 = null;
    target.mDivider2 = null;
    target.mTvStock02 = null;
    target.mDivider3 = null;
    target.mTvStock03 = null;
    target.mDivider4 = null;
    target.mTvStock04 = null;
    target.mLlHotContainer = null;
  }
}
