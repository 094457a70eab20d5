/*
 * Gives typed access to the views of a screen layout with a title bar, a search view, a divider
 * and a set of text views, one of them an AlignTextView. inflate builds the tree from the layout
 * resource and hands its root to bind. bind looks up thirteen child IDs in field-name order, casts
 * the root for clContainer, and passes everything positionally to the private constructor. A
 * missing child stops binding with a NullPointerException that names the first ID not found.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.common_view.widget.textview.AlignTextView;
import com.calnetor.iia.stockmarket.R;

public final class StockmarketActivityForesightDiagnoseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSearch;

  /**
   * The root view itself; bind casts rootView for it, so this field and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final View dividerView;

  /**
   * Custom title bar type; the view found under title_bar must be a DYTitleBar or the assignment
   * in bind fails.
   */
  @NonNull
  public final DYTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvDayValue;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvIndex;

  @NonNull
  public final AppCompatTextView tvMonthValue;

  @NonNull
  public final AppCompatTextView tvRatio;

  /**
   * Only field typed AlignTextView. A plain text view under tv_risk would make bind fail with
   * ClassCastException, not the missing-ID exception.
   */
  @NonNull
  public final AlignTextView tvRisk;

  @NonNull
  public final AppCompatTextView tvStock;

  @NonNull
  public final AppCompatTextView tvSummary;

  @NonNull
  public final AppCompatTextView tvTargetLabel;

  @NonNull
  public final AppCompatTextView tvWeekValue;

  private StockmarketActivityForesightDiagnoseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSearch, @NonNull ConstraintLayout clContainer,
      @NonNull View dividerView, @NonNull DYTitleBar titleBar, @NonNull AppCompatTextView tvDayValue,
      @NonNull AppCompatTextView tvHint, @NonNull AppCompatTextView tvIndex,
      @NonNull AppCompatTextView tvMonthValue, @NonNull AppCompatTextView tvRatio,
      @NonNull AlignTextView tvRisk, @NonNull AppCompatTextView tvStock,
      @NonNull AppCompatTextView tvSummary, @NonNull AppCompatTextView tvTargetLabel,
      @NonNull AppCompatTextView tvWeekValue) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.clContainer = clContainer;
    this.dividerView = dividerView;
    this.titleBar = titleBar;
    this.tvDayValue = tvDayValue;
    this.tvHint = tvHint;
    this.tvIndex = tvIndex;
    this.tvMonthValue = tvMonthValue;
    this.tvRatio = tvRatio;
    this.tvRisk = tvRisk;
    this.tvStock = tvStock;
    this.tvSummary = tvSummary;
    this.tvTargetLabel = tvTargetLabel;
    this.tvWeekValue = tvWeekValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketActivityForesightDiagnoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach, the same as calling the three-argument form with null
    // and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketActivityForesightDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. The optional attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.stockmarket_activity_foresight_diagnose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketActivityForesightDiagnoseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_search;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // wrong view class throws ClassCastException, while a missing one returns null and breaks
      // out.
      AppCompatTextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // Cast of the root, not a lookup, so it sets no id and cannot trigger the missing-ID path.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      DYTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_day_value;
      AppCompatTextView tvDayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDayValue == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_index;
      AppCompatTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_month_value;
      AppCompatTextView tvMonthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthValue == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      AppCompatTextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tv_risk;
      AlignTextView tvRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      AppCompatTextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      AppCompatTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_target_label;
      AppCompatTextView tvTargetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLabel == null) {
        break missingId;
      }

      id = R.id.tv_week_value;
      AppCompatTextView tvWeekValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekValue == null) {
        break missingId;
      }

      // Most arguments share one type, so swapping two in this positional list still compiles but
      // binds fields to the wrong views; the order must match the constructor.
      return new StockmarketActivityForesightDiagnoseBinding((ConstraintLayout) rootView, btnSearch,
          clContainer, dividerView, titleBar, tvDayValue, tvHint, tvIndex, tvMonthValue, tvRatio,
          tvRisk, tvStock, tvSummary, tvTargetLabel, tvWeekValue);
    }
    // Lookups run in the order above. If both tv_hint and tv_week_value are absent, id is tv_hint
    // when the block breaks, and only that ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
