/*
 * Binds a layout with a ConstraintLayout root to twenty-four required child views, among them two
 * CompareModelChartWrapper views, a DYTitleBar, an AutoLineFeedLayout and a Guideline. The inflate
 * overloads build the tree and hand its root to bind, which may also be called on a tree inflated
 * elsewhere. bind finds every child by ID in field order and builds the binding only when all are
 * present, so no field of an instance is null. Labels run from tvLabel01 to tvLabel08, but values
 * only from tvValue01 to tvValue05.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.AutoLineFeedLayout;
import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.common.chart.car.CompareModelChartWrapper;

public final class GlobalSearchActivityMainCarModelDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, so callers can use it as one without a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cb01 and cb02 are declared as ImageView, so the views at cb_01 and cb_02 must be ImageView or
   * a subclass of it.
   */
  @NonNull
  public final ImageView cb01;

  @NonNull
  public final ImageView cb02;

  /**
   * The views at chart_01 and chart_02 must be CompareModelChartWrapper instances for bind to
   * accept them.
   */
  @NonNull
  public final CompareModelChartWrapper chart01;

  @NonNull
  public final CompareModelChartWrapper chart02;

  @NonNull
  public final DYTitleBar commonTitleBar;

  /**
   * guideline01 is required like every other child, so removing the Guideline from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline01;

  @NonNull
  public final AutoLineFeedLayout legend01;

  @NonNull
  public final LinearLayout llChartLayout01;

  @NonNull
  public final LinearLayout llChartLayout02;

  @NonNull
  public final TextView tvLabel01;

  @NonNull
  public final TextView tvLabel02;

  @NonNull
  public final TextView tvLabel03;

  @NonNull
  public final TextView tvLabel04;

  @NonNull
  public final TextView tvLabel05;

  @NonNull
  public final TextView tvLabel06;

  @NonNull
  public final TextView tvLabel07;

  @NonNull
  public final TextView tvLabel08;

  /**
   * Five value views; each of tv_value_01 to tv_value_05 is required, and no tv_value_06 or later
   * is looked up.
   */
  @NonNull
  public final TextView tvValue01;

  @NonNull
  public final TextView tvValue02;

  @NonNull
  public final TextView tvValue03;

  @NonNull
  public final TextView tvValue04;

  @NonNull
  public final TextView tvValue05;

  /**
   * Typed only as View, so any kind of view at view_center_divider or view_divider satisfies the
   * lookup.
   */
  @NonNull
  public final View viewCenterDivider;

  @NonNull
  public final View viewDivider;

  /**
   * Argument order matches field order and the call in bind; adding a child means changing the
   * fields, this signature, the assignments and that call together.
   */
  private GlobalSearchActivityMainCarModelDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cb01, @NonNull ImageView cb02, @NonNull CompareModelChartWrapper chart01,
      @NonNull CompareModelChartWrapper chart02, @NonNull DYTitleBar commonTitleBar,
      @NonNull Guideline guideline01, @NonNull AutoLineFeedLayout legend01,
      @NonNull LinearLayout llChartLayout01, @NonNull LinearLayout llChartLayout02,
      @NonNull TextView tvLabel01, @NonNull TextView tvLabel02, @NonNull TextView tvLabel03,
      @NonNull TextView tvLabel04, @NonNull TextView tvLabel05, @NonNull TextView tvLabel06,
      @NonNull TextView tvLabel07, @NonNull TextView tvLabel08, @NonNull TextView tvValue01,
      @NonNull TextView tvValue02, @NonNull TextView tvValue03, @NonNull TextView tvValue04,
      @NonNull TextView tvValue05, @NonNull View viewCenterDivider, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cb01 = cb01;
    this.cb02 = cb02;
    this.chart01 = chart01;
    this.chart02 = chart02;
    this.commonTitleBar = commonTitleBar;
    this.guideline01 = guideline01;
    this.legend01 = legend01;
    this.llChartLayout01 = llChartLayout01;
    this.llChartLayout02 = llChartLayout02;
    this.tvLabel01 = tvLabel01;
    this.tvLabel02 = tvLabel02;
    this.tvLabel03 = tvLabel03;
    this.tvLabel04 = tvLabel04;
    this.tvLabel05 = tvLabel05;
    this.tvLabel06 = tvLabel06;
    this.tvLabel07 = tvLabel07;
    this.tvLabel08 = tvLabel08;
    this.tvValue01 = tvValue01;
    this.tvValue02 = tvValue02;
    this.tvValue03 = tvValue03;
    this.tvValue04 = tvValue04;
    this.tvValue05 = tvValue05;
    this.viewCenterDivider = viewCenterDivider;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static GlobalSearchActivityMainCarModelDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; either
   * way the result is checked by bind.
   */
  @NonNull
  public static GlobalSearchActivityMainCarModelDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, since inflate with true would return parent, not the
    // new root that bind needs.
    View root = inflater.inflate(R.layout.global_search_activity_main_car_model_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both inflate overloads end here, so the checks below apply no matter how the tree was created.
   */
  @NonNull
  public static GlobalSearchActivityMainCarModelDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // Example: if the layout lacks legend_01, the first six lookups succeed, id is left at
      // R.id.legend_01 and the error names it; the seventeen later lookups are skipped.
      id = R.id.cb_01;
      // findChildViewById returns its result with an unchecked generic type, so a view of the
      // wrong class at cb_01 surfaces at this assignment as ClassCastException, not as the
      // missing-view error.
      ImageView cb01 = ViewBindings.findChildViewById(rootView, id);
      if (cb01 == null) {
        break missingId;
      }

      id = R.id.cb_02;
      ImageView cb02 = ViewBindings.findChildViewById(rootView, id);
      if (cb02 == null) {
        break missingId;
      }

      id = R.id.chart_01;
      CompareModelChartWrapper chart01 = ViewBindings.findChildViewById(rootView, id);
      if (chart01 == null) {
        break missingId;
      }

      id = R.id.chart_02;
      CompareModelChartWrapper chart02 = ViewBindings.findChildViewById(rootView, id);
      if (chart02 == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.guideline_01;
      Guideline guideline01 = ViewBindings.findChildViewById(rootView, id);
      if (guideline01 == null) {
        break missingId;
      }

      id = R.id.legend_01;
      AutoLineFeedLayout legend01 = ViewBindings.findChildViewById(rootView, id);
      if (legend01 == null) {
        break missingId;
      }

      // llChartLayout01 and llChartLayout02 are separate lookups, both searched from the root, so
      // each ID must exist somewhere below it.
      id = R.id.ll_chart_layout_01;
      LinearLayout llChartLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (llChartLayout01 == null) {
        break missingId;
      }

      id = R.id.ll_chart_layout_02;
      LinearLayout llChartLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (llChartLayout02 == null) {
        break missingId;
      }

      id = R.id.tv_label_01;
      TextView tvLabel01 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel01 == null) {
        break missingId;
      }

      id = R.id.tv_label_02;
      TextView tvLabel02 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel02 == null) {
        break missingId;
      }

      id = R.id.tv_label_03;
      TextView tvLabel03 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel03 == null) {
        break missingId;
      }

      id = R.id.tv_label_04;
      TextView tvLabel04 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel04 == null) {
        break missingId;
      }

      id = R.id.tv_label_05;
      TextView tvLabel05 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel05 == null) {
        break missingId;
      }

      id = R.id.tv_label_06;
      TextView tvLabel06 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel06 == null) {
        break missingId;
      }

      id = R.id.tv_label_07;
      TextView tvLabel07 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel07 == null) {
        break missingId;
      }

      id = R.id.tv_label_08;
      TextView tvLabel08 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel08 == null) {
        break missingId;
      }

      id = R.id.tv_value_01;
      TextView tvValue01 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue01 == null) {
        break missingId;
      }

      id = R.id.tv_value_02;
      TextView tvValue02 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue02 == null) {
        break missingId;
      }

      id = R.id.tv_value_03;
      TextView tvValue03 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue03 == null) {
        break missingId;
      }

      id = R.id.tv_value_04;
      TextView tvValue04 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue04 == null) {
        break missingId;
      }

      id = R.id.tv_value_05;
      TextView tvValue05 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue05 == null) {
        break missingId;
      }

      id = R.id.view_center_divider;
      View viewCenterDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterDivider == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all twenty-four views are found; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new GlobalSearchActivityMainCarModelDetailBinding((ConstraintLayout) rootView, cb01,
          cb02, chart01, chart02, commonTitleBar, guideline01, legend01, llChartLayout01,
          llChartLayout02, tvLabel01, tvLabel02, tvLabel03, tvLabel04, tvLabel05, tvLabel06,
          tvLabel07, tvLabel08, tvValue01, tvValue02, tvValue03, tvValue04, tvValue05,
          viewCenterDivider, viewDivider);
    }
    // Reached only via a break; getResourceName turns the saved numeric ID into its resource name,
    // so the message names the ID the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than as a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
