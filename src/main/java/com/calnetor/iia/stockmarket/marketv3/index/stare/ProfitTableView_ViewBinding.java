/*
 * Binds eight text views of a ProfitTableView: four named for area and four for hs, each covering
 * a week, one month, three months and one year. The one-argument constructor passes the view as
 * its own layout root, so lookups search its children; unbind releases all eight fields once.
 */
package com.calnetor.iia.stockmarket.marketv3.index.stare;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.stockmarket.R;

public class ProfitTableView_ViewBinding implements Unbinder {
  private ProfitTableView target;

  @UiThread
  public ProfitTableView_ViewBinding(ProfitTableView target) {
    // Uses target as source, which works because ProfitTableView is itself a View.
    this(target, target);
  }

  @UiThread
  public ProfitTableView_ViewBinding(ProfitTableView target, View source) {
    this.target = target;

    // Each field is assigned from a required lookup that throws, naming the field, when the id is
    // missing or the view is not a TextView.
    target.mTvAreaWeek = Utils.findRequiredViewAsType(source, R.id.tv_area_week, "field 'mTvAreaWeek'", TextView.class);
    target.mTvAreaOneMonth = Utils.findRequiredViewAsType(source, R.id.tv_area_one_month, "field 'mTvAreaOneMonth'", TextView.class);
    target.mTvAreaThreeMonth = Utils.findRequiredViewAsType(source, R.id.tv_area_three_month, "field 'mTvAreaThreeMonth'", TextView.class);
    target.mTvAreaOneYear = Utils.findRequiredViewAsType(source, R.id.tv_area_one_year, "field 'mTvAreaOneYear'", TextView.class);
    target.mTvHsWeek = Utils.findRequiredViewAsType(source, R.id.tv_hs_week, "field 'mTvHsWeek'", TextView.class);
    target.mTvHsOneMonth = Utils.findRequiredViewAsType(source, R.id.tv_hs_one_month, "field 'mTvHsOneMonth'", TextView.class);
    target.mTvHsThreeMonth = Utils.findRequiredViewAsType(source, R.id.tv_hs_three_month, "field 'mTvHsThreeMonth'", TextView.class);
    target.mTvHsOneYear = Utils.findRequiredViewAsType(source, R.id.tv_hs_one_year, "field 'mTvHsOneYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitTableView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check.
    this.target = null;

    target.mTvAreaWeek = null;
    target.mTvAreaOneMonth = null;
    target.mTvAreaThreeMonth = null;
    target.mTvAreaOneYear = null;
    target.mTvHsWeek = null;
    target.mTvHsOneMonth = null;
    target.mTvHsThreeMonth = null;
    target.mTvHsOneYear = null;
  }
}
