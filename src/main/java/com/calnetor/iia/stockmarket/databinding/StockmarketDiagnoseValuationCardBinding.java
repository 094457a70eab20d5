/*
 * Gives typed access to the views of the valuation card layout. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up nineteen child views by id in a
 * fixed order and stores them, with the root, in one binding whose fields are all final. If any
 * child is absent, bind throws a NullPointerException naming the first absent id and returns no
 * partial binding. The root must also be a ConstraintLayout, because bind casts it once every
 * lookup has succeeded.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_chart_v2.chart.DyCombinedChart;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.widget.CopyTextView;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.widget.DiagnoseNoAuthView;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.widget.DiagnoseStatusView;
import com.flyco.tablayout.SegmentTabLayout;

/**
 * Instances come only from bind, since the constructor is private, so every public field holds a
 * view that was actually found.
 */
public final class StockmarketDiagnoseValuationCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DiagnoseStatusView chartStatusView;

  @NonNull
  public final DyCombinedChart chartValuation;

  @NonNull
  public final ConstraintLayout clAuthContainer;

  @NonNull
  public final ConstraintLayout clValPositionContainer;

  @NonNull
  public final AppCompatImageView ivPosArrow;

  @NonNull
  public final LinearLayout llValueLine;

  @NonNull
  public final DiagnoseNoAuthView noAuthContainer;

  @NonNull
  public final SegmentTabLayout stlTabLayout;

  @NonNull
  public final CopyTextView tvFinanceDesc;

  @NonNull
  public final AppCompatTextView tvHighValue;

  @NonNull
  public final AppCompatTextView tvLegend0;

  @NonNull
  public final AppCompatTextView tvLegend1;

  @NonNull
  public final AppCompatTextView tvLegend2;

  @NonNull
  public final AppCompatTextView tvLegend3;

  @NonNull
  public final AppCompatTextView tvLegendFilter1;

  @NonNull
  public final AppCompatTextView tvLowValue;

  @NonNull
  public final AppCompatTextView tvMidValue;

  @NonNull
  public final CopyTextView tvValuationDesc;

  @NonNull
  public final AppCompatTextView tvValuationMore;

  /**
   * Only stores references and does no lookup or checking; bind has already confirmed that each
   * argument is non-null before calling it.
   */
  private StockmarketDiagnoseValuationCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiagnoseStatusView chartStatusView, @NonNull DyCombinedChart chartValuation,
      @NonNull ConstraintLayout clAuthContainer, @NonNull ConstraintLayout clValPositionContainer,
      @NonNull AppCompatImageView ivPosArrow, @NonNull LinearLayout llValueLine,
      @NonNull DiagnoseNoAuthView noAuthContainer, @NonNull SegmentTabLayout stlTabLayout,
      @NonNull CopyTextView tvFinanceDesc, @NonNull AppCompatTextView tvHighValue,
      @NonNull AppCompatTextView tvLegend0, @NonNull AppCompatTextView tvLegend1,
      @NonNull AppCompatTextView tvLegend2, @NonNull AppCompatTextView tvLegend3,
      @NonNull AppCompatTextView tvLegendFilter1, @NonNull AppCompatTextView tvLowValue,
      @NonNull AppCompatTextView tvMidValue, @NonNull CopyTextView tvValuationDesc,
      @NonNull AppCompatTextView tvValuationMore) {
    this.rootView = rootView;
    this.chartStatusView = chartStatusView;
    this.chartValuation = chartValuation;
    this.clAuthContainer = clAuthContainer;
    this.clValPositionContainer = clValPositionContainer;
    this.ivPosArrow = ivPosArrow;
    this.llValueLine = llValueLine;
    this.noAuthContainer = noAuthContainer;
    this.stlTabLayout = stlTabLayout;
    this.tvFinanceDesc = tvFinanceDesc;
    this.tvHighValue = tvHighValue;
    this.tvLegend0 = tvLegend0;
    this.tvLegend1 = tvLegend1;
    this.tvLegend2 = tvLegend2;
    this.tvLegend3 = tvLegend3;
    this.tvLegendFilter1 = tvLegendFilter1;
    this.tvLowValue = tvLowValue;
    this.tvMidValue = tvMidValue;
    this.tvValuationDesc = tvValuationDesc;
    this.tvValuationMore = tvValuationMore;
  }

  /**
   * When inflate was called without attaching, the caller adds this view to its own hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to build layout params from, so the caller
   * supplies them when it adds the root.
   */
  @NonNull
  public static StockmarketDiagnoseValuationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static StockmarketDiagnoseValuationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent generate layout params for the
    // root without adding it yet; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.stockmarket_diagnose_valuation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well as the one from inflate, as long as it contains
   * every required child id.
   */
  @NonNull
  public static StockmarketDiagnoseValuationCardBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it still holds the id that failed.
      // For example, with both tv_legend_1 and tv_legend_3 absent, only tv_legend_1 is reported,
      // because the lookups stop at the first miss.
      id = R.id.chart_status_view;
      DiagnoseStatusView chartStatusView = ViewBindings.findChildViewById(rootView, id);
      if (chartStatusView == null) {
        break missingId;
      }

      id = R.id.chart_valuation;
      DyCombinedChart chartValuation = ViewBindings.findChildViewById(rootView, id);
      if (chartValuation == null) {
        break missingId;
      }

      id = R.id.cl_auth_container;
      ConstraintLayout clAuthContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAuthContainer == null) {
        break missingId;
      }

      id = R.id.cl_val_position_container;
      ConstraintLayout clValPositionContainer = ViewBindings.findChildViewById(rootView, id);
      if (clValPositionContainer == null) {
        break missingId;
      }

      id = R.id.iv_pos_arrow;
      AppCompatImageView ivPosArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPosArrow == null) {
        break missingId;
      }

      id = R.id.ll_value_line;
      LinearLayout llValueLine = ViewBindings.findChildViewById(rootView, id);
      if (llValueLine == null) {
        break missingId;
      }

      id = R.id.no_auth_container;
      DiagnoseNoAuthView noAuthContainer = ViewBindings.findChildViewById(rootView, id);
      if (noAuthContainer == null) {
        break missingId;
      }

      id = R.id.stl_tab_layout;
      SegmentTabLayout stlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stlTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_finance_desc;
      CopyTextView tvFinanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFinanceDesc == null) {
        break missingId;
      }

      id = R.id.tv_high_value;
      AppCompatTextView tvHighValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighValue == null) {
        break missingId;
      }

      id = R.id.tv_legend_0;
      AppCompatTextView tvLegend0 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend0 == null) {
        break missingId;
      }

      id = R.id.tv_legend_1;
      AppCompatTextView tvLegend1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend1 == null) {
        break missingId;
      }

      id = R.id.tv_legend_2;
      AppCompatTextView tvLegend2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend2 == null) {
        break missingId;
      }

      id = R.id.tv_legend_3;
      AppCompatTextView tvLegend3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend3 == null) {
        break missingId;
      }

      id = R.id.tv_legend_filter_1;
      AppCompatTextView tvLegendFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendFilter1 == null) {
        break missingId;
      }

      id = R.id.tv_low_value;
      AppCompatTextView tvLowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLowValue == null) {
        break missingId;
      }

      id = R.id.tv_mid_value;
      AppCompatTextView tvMidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMidValue == null) {
        break missingId;
      }

      id = R.id.tv_valuation_desc;
      CopyTextView tvValuationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvValuationDesc == null) {
        break missingId;
      }

      id = R.id.tv_valuation_more;
      AppCompatTextView tvValuationMore = ViewBindings.findChildViewById(rootView, id);
      if (tvValuationMore == null) {
        break missingId;
      }

      // The cast comes after all nineteen lookups, so a missing child is reported before a wrong
      // root type is noticed; a root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      return new StockmarketDiagnoseValuationCardBinding((ConstraintLayout) rootView,
          chartStatusView, chartValuation, clAuthContainer, clValPositionContainer, ivPosArrow,
          llValueLine, noAuthContainer, stlTabLayout, tvFinanceDesc, tvHighValue, tvLegend0,
          tvLegend1, tvLegend2, tvLegend3, tvLegendFilter1, tvLowValue, tvMidValue, tvValuationDesc,
          tvValuationMore);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
