/*
 * Binds the five views of one pager page in ItemPagerHolder by resource id: year text, income
 * text, detail list, detail button and pie chart. unbind sets every field back to null. Each
 * constructor lookup throws if a view is missing or has the wrong type, so the layout must contain
 * all five ids.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.finance.reports;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.marketv3.stock.finance.reports.chart.MainOperPieChart;

public class MainComposeHolder$InnerPagerAdapter$ItemPagerHolder_ViewBinding implements Unbinder {
  private MainComposeHolder.InnerPagerAdapter.ItemPagerHolder target;

  @UiThread
  public MainComposeHolder$InnerPagerAdapter$ItemPagerHolder_ViewBinding(
      MainComposeHolder.InnerPagerAdapter.ItemPagerHolder target, View source) {
    this.target = target;

    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    // The view_chart view must be a MainOperPieChart, not just any View, or the typed lookup
    // throws.
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.view_chart, "field 'mPieChart'", MainOperPieChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainComposeHolder.InnerPagerAdapter.ItemPagerHolder target = this.target;
    // Clearing target first means a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvYear = null;
    target.mTvIncome = null;
    target.mRecyclerView = null;
    target.mTvDetail = null;
    target.mPieChart = null;
  }
}
