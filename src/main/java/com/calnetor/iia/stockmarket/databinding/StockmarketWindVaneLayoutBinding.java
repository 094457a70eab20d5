/*
 * Inflates the layout R.layout.stockmarket_wind_vane_layout and holds its ConstraintLayout root
 * together with eleven views bound by id or cast. The root is also exposed as clContent. The other
 * ten, including a DyCombinedChart, a ConstraintLayout Group, a Space and two plain View
 * instances, are found by id under it. bind is the single place that fills the fields; the inflate
 * methods only create the view tree and delegate, so a returned instance always has every field
 * set.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_chart_v2.chart.DyCombinedChart;
import com.calnetor.iia.stockmarket.R;

public final class StockmarketWindVaneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DyCombinedChart chartPublicOpinion;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A Group is a ConstraintLayout helper, and bind requires its id to be present like that of any
   * visible view.
   */
  @NonNull
  public final Group groupFloatView;

  /**
   * This is the androidx.legacy Space class. findChildViewById returns an unchecked generic, so a
   * view of another class at this id fails with ClassCastException on assignment in bind.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvDuo;

  @NonNull
  public final AppCompatTextView tvKong;

  @NonNull
  public final AppCompatTextView tvLabel1;

  @NonNull
  public final AppCompatTextView tvMiddle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vChartBottom;

  @NonNull
  public final View vChartTop;

  private StockmarketWindVaneLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DyCombinedChart chartPublicOpinion, @NonNull ConstraintLayout clContent,
      @NonNull Group groupFloatView, @NonNull Space space, @NonNull AppCompatTextView tvDuo,
      @NonNull AppCompatTextView tvKong, @NonNull AppCompatTextView tvLabel1,
      @NonNull AppCompatTextView tvMiddle, @NonNull AppCompatTextView tvTitle,
      @NonNull View vChartBottom, @NonNull View vChartTop) {
    this.rootView = rootView;
    this.chartPublicOpinion = chartPublicOpinion;
    this.clContent = clContent;
    this.groupFloatView = groupFloatView;
    this.space = space;
    this.tvDuo = tvDuo;
    this.tvKong = tvKong;
    this.tvLabel1 = tvLabel1;
    this.tvMiddle = tvMiddle;
    this.tvTitle = tvTitle;
    this.vChartBottom = vChartBottom;
    this.vChartTop = vChartTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketWindVaneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketWindVaneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root rather than parent. Attaching is
    // done afterwards via addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stockmarket_wind_vane_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketWindVaneLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.chart_public_opinion;
      DyCombinedChart chartPublicOpinion = ViewBindings.findChildViewById(rootView, id);
      if (chartPublicOpinion == null) {
        break missingId;
      }

      // The cast happens after chart_public_opinion is found and before group_float_view is
      // checked. A root of another type ends bind with a ClassCastException instead of the
      // missing-view message.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.group_float_view;
      Group groupFloatView = ViewBindings.findChildViewById(rootView, id);
      if (groupFloatView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_duo;
      AppCompatTextView tvDuo = ViewBindings.findChildViewById(rootView, id);
      if (tvDuo == null) {
        break missingId;
      }

      id = R.id.tv_kong;
      AppCompatTextView tvKong = ViewBindings.findChildViewById(rootView, id);
      if (tvKong == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      AppCompatTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      AppCompatTextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vChartBottom and vChartTop are typed only as View, so a view of any class at these ids
      // binds.
      id = R.id.v_chart_bottom;
      View vChartBottom = ViewBindings.findChildViewById(rootView, id);
      if (vChartBottom == null) {
        break missingId;
      }

      id = R.id.v_chart_top;
      View vChartTop = ViewBindings.findChildViewById(rootView, id);
      if (vChartTop == null) {
        break missingId;
      }

      return new StockmarketWindVaneLayoutBinding((ConstraintLayout) rootView, chartPublicOpinion,
          clContent, groupFloatView, space, tvDuo, tvKong, tvLabel1, tvMiddle, tvTitle, vChartBottom,
          vChartTop);
    }
    // id is left at the first absent id in lookup order. For example, if tv_kong and v_chart_top
    // are both missing, the lookups end at tv_kong and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
