/*
 * Butter Knife binding that fills MainBusinessCompanyViewHolder's company name, report, income,
 * profit and expense labels and a divider from the item view. It clears them on unbind.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.mainbusiness;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class MainBusinessCompanyViewHolder_ViewBinding implements Unbinder {
  private MainBusinessCompanyViewHolder target;

  @UiThread
  public MainBusinessCompanyViewHolder_ViewBinding(MainBusinessCompanyViewHolder target, View source) {
    this.target = target;

    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'mTvReport'", TextView.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    target.mTvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'mTvProfit'", TextView.class);
    target.mTvExpend = Utils.findRequiredViewAsType(source, R.id.tv_expend, "field 'mTvExpend'", TextView.class);
    // The divider is looked up untyped, so any View class in the layout is accepted, but the id
    // must still be present.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainBusinessCompanyViewHolder target = this.target;
    // A repeated unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompanyName = null;
    target.mTvReport = null;
    target.mTvIncome = null;
    target.mTvProfit = null;
    target.mTvExpend = null;
    target.mViewDivider = null;
  }
}
