/*
 * Inflates the layout R.layout.stockmarket_view_v2_market_volume_today and binds nine views found
 * by id under its SkinCompatRelativeLayout root: a CombinedChart, a SkinCompatConstraintLayout, a
 * DYTabLayout and six SkinCompatTextView. The root itself is also exposed as
 * rlHsMarketVolumeContainer. Both inflate overloads end in bind, as does code that already holds
 * an inflated view. bind looks the ids up one by one and either returns an object whose fields are
 * all non-null or throws NullPointerException naming the first id it did not find.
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

import skin.support.constraint.SkinCompatConstraintLayout;
import skin.support.widget.SkinCompatRelativeLayout;
import skin.support.widget.SkinCompatTextView;

public final class StockmarketViewV2MarketVolumeTodayBinding implements ViewBinding {
  @NonNull
  private final SkinCompatRelativeLayout rootView;

  @NonNull
  public final CombinedChart ccChart;

  @NonNull
  public final SkinCompatConstraintLayout clVolume;

  /**
   * Taken by casting the root rather than by id lookup, because ViewBindings.findChildViewById
   * never matches the view it is called on.
   */
  @NonNull
  public final SkinCompatRelativeLayout rlHsMarketVolumeContainer;

  @NonNull
  public final DYTabLayout tabLayout;

  @NonNull
  public final SkinCompatTextView tvActualVolumeLegend;

  @NonNull
  public final SkinCompatTextView tvTotal;

  @NonNull
  public final SkinCompatTextView tvVolumeLegendForecast;

  @NonNull
  public final SkinCompatTextView tvVolumeTips;

  @NonNull
  public final SkinCompatTextView tvVolumeValueActual;

  @NonNull
  public final SkinCompatTextView tvVolumeValueForecast;

  private StockmarketViewV2MarketVolumeTodayBinding(@NonNull SkinCompatRelativeLayout rootView,
      @NonNull CombinedChart ccChart, @NonNull SkinCompatConstraintLayout clVolume,
      @NonNull SkinCompatRelativeLayout rlHsMarketVolumeContainer, @NonNull DYTabLayout tabLayout,
      @NonNull SkinCompatTextView tvActualVolumeLegend, @NonNull SkinCompatTextView tvTotal,
      @NonNull SkinCompatTextView tvVolumeLegendForecast,
      @NonNull SkinCompatTextView tvVolumeTips, @NonNull SkinCompatTextView tvVolumeValueActual,
      @NonNull SkinCompatTextView tvVolumeValueForecast) {
    this.rootView = rootView;
    this.ccChart = ccChart;
    this.clVolume = clVolume;
    this.rlHsMarketVolumeContainer = rlHsMarketVolumeContainer;
    this.tabLayout = tabLayout;
    this.tvActualVolumeLegend = tvActualVolumeLegend;
    this.tvTotal = tvTotal;
    this.tvVolumeLegendForecast = tvVolumeLegendForecast;
    this.tvVolumeTips = tvVolumeTips;
    this.tvVolumeValueActual = tvVolumeValueActual;
    this.tvVolumeValueForecast = tvVolumeValueForecast;
  }

  @Override
  @NonNull
  public SkinCompatRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketViewV2MarketVolumeTodayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketViewV2MarketVolumeTodayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root, which bind
    // needs; the parent, if any, only shapes layout params. Passing attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.stockmarket_view_v2_market_volume_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketViewV2MarketVolumeTodayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Each step writes id before searching, so a break leaves id naming the view that was absent.
    // The order of the steps therefore decides which id is reported when several are missing.
    missingId: {
      id = R.id.cc_chart;
      CombinedChart ccChart = ViewBindings.findChildViewById(rootView, id);
      if (ccChart == null) {
        break missingId;
      }

      id = R.id.cl_volume;
      SkinCompatConstraintLayout clVolume = ViewBindings.findChildViewById(rootView, id);
      if (clVolume == null) {
        break missingId;
      }

      // This cast sits between the cl_volume and tab_layout lookups. A root that is not a
      // SkinCompatRelativeLayout throws ClassCastException only after cc_chart and cl_volume have
      // both been found.
      SkinCompatRelativeLayout rlHsMarketVolumeContainer = (SkinCompatRelativeLayout) rootView;

      id = R.id.tab_layout;
      DYTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_actual_volume_legend;
      SkinCompatTextView tvActualVolumeLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvActualVolumeLegend == null) {
        break missingId;
      }

      id = R.id.tv_total;
      SkinCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_volume_legend_forecast;
      SkinCompatTextView tvVolumeLegendForecast = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeLegendForecast == null) {
        break missingId;
      }

      id = R.id.tv_volume_tips;
      SkinCompatTextView tvVolumeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeTips == null) {
        break missingId;
      }

      id = R.id.tv_volume_value_actual;
      SkinCompatTextView tvVolumeValueActual = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeValueActual == null) {
        break missingId;
      }

      id = R.id.tv_volume_value_forecast;
      SkinCompatTextView tvVolumeValueForecast = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeValueForecast == null) {
        break missingId;
      }

      return new StockmarketViewV2MarketVolumeTodayBinding((SkinCompatRelativeLayout) rootView,
          ccChart, clVolume, rlHsMarketVolumeContainer, tabLayout, tvActualVolumeLegend, tvTotal,
          tvVolumeLegendForecast, tvVolumeTips, tvVolumeValueActual, tvVolumeValueForecast);
    }
    // Example: a layout lacking both tv_total and tv_volume_tips stops at tv_total, the earlier
    // lookup. The message then reads "Missing required view with ID: " followed by that id's
    // package:id/tv_total name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
