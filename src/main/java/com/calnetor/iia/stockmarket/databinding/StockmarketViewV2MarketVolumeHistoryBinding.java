/*
 * Inflates the layout R.layout.stockmarket_view_v2_market_volume_history and binds a CombinedChart
 * and a DYTabLayout found by id under its SkinCompatRelativeLayout root. Both inflate methods end
 * in bind, which either returns an instance with every field set or throws NullPointerException
 * naming the first id not found. rlHsMarketVolumeContainer is the root itself, so it equals
 * getRoot().
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTabLayout;
import com.calnetor.iia.stockmarket.R;
import com.github.mikephil.charting.charts.CombinedChart;

import skin.support.widget.SkinCompatRelativeLayout;

public final class StockmarketViewV2MarketVolumeHistoryBinding implements ViewBinding {
  @NonNull
  private final SkinCompatRelativeLayout rootView;

  @NonNull
  public final CombinedChart ccChart;

  @NonNull
  public final SkinCompatRelativeLayout rlHsMarketVolumeContainer;

  @NonNull
  public final DYTabLayout tabLayout;

  private StockmarketViewV2MarketVolumeHistoryBinding(@NonNull SkinCompatRelativeLayout rootView,
      @NonNull CombinedChart ccChart,
      @NonNull SkinCompatRelativeLayout rlHsMarketVolumeContainer, @NonNull DYTabLayout tabLayout) {
    this.rootView = rootView;
    this.ccChart = ccChart;
    this.rlHsMarketVolumeContainer = rlHsMarketVolumeContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public SkinCompatRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketViewV2MarketVolumeHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketViewV2MarketVolumeHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; when attachToParent is true it is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.stockmarket_view_v2_market_volume_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketViewV2MarketVolumeHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.cc_chart;
      CombinedChart ccChart = ViewBindings.findChildViewById(rootView, id);
      if (ccChart == null) {
        break missingId;
      }

      // This cast comes after the cc_chart check, so a missing cc_chart is reported before a root
      // of the wrong type shows up as a ClassCastException.
      SkinCompatRelativeLayout rlHsMarketVolumeContainer = (SkinCompatRelativeLayout) rootView;

      id = R.id.tab_layout;
      DYTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new StockmarketViewV2MarketVolumeHistoryBinding((SkinCompatRelativeLayout) rootView,
          ccChart, rlHsMarketVolumeContainer, tabLayout);
    }
    // If cc_chart is found but tab_layout is not, id holds tab_layout's id here and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
