/*
 * Binds the views of the balance_stock_ability_layout layout, a RadarChart and five text views, to
 * typed final fields. inflate inflates the layout and passes the root to bind. bind takes the root
 * as chartContainer and then requires six children in order, throwing with the resource name of
 * the first one absent. The private constructor stores the found views, and the final fields stay
 * bound to this one inflated hierarchy.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;
import com.github.mikephil.charting.charts.RadarChart;

public final class BalanceStockAbilityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as getRoot; bind assigns it from rootView rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout chartContainer;

  @NonNull
  public final RadarChart rcChart;

  @NonNull
  public final AppCompatTextView tvDiagnosisLabel;

  @NonNull
  public final AppCompatTextView tvHotLabel;

  @NonNull
  public final AppCompatTextView tvIndustryRatioLabel;

  @NonNull
  public final AppCompatTextView tvPotenLabel;

  @NonNull
  public final AppCompatTextView tvSentimentLabel;

  /**
   * Called only by bind, which has already checked that every argument is non-null.
   */
  private BalanceStockAbilityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chartContainer, @NonNull RadarChart rcChart,
      @NonNull AppCompatTextView tvDiagnosisLabel, @NonNull AppCompatTextView tvHotLabel,
      @NonNull AppCompatTextView tvIndustryRatioLabel, @NonNull AppCompatTextView tvPotenLabel,
      @NonNull AppCompatTextView tvSentimentLabel) {
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.rcChart = rcChart;
    this.tvDiagnosisLabel = tvDiagnosisLabel;
    this.tvHotLabel = tvHotLabel;
    this.tvIndustryRatioLabel = tvIndustryRatioLabel;
    this.tvPotenLabel = tvPotenLabel;
    this.tvSentimentLabel = tvSentimentLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceStockAbilityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and the caller attaches
    // it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceStockAbilityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects;
    // passing true would return parent instead.
    View root = inflater.inflate(R.layout.balance_stock_ability_layout, parent, false);
    if (attachToParent) {
      // Attaches after inflation; with attachToParent true, a null parent makes addView throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceStockAbilityLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Cast first, so a wrong root type fails with ClassCastException before any lookup.
      ConstraintLayout chartContainer = (ConstraintLayout) rootView;

      // Each id is stored before its lookup. With rc_chart found and tv_hot_label missing, id
      // still holds tv_hot_label when the block is left, and that name goes into the error.
      id = R.id.rc_chart;
      RadarChart rcChart = ViewBindings.findChildViewById(rootView, id);
      if (rcChart == null) {
        break missingId;
      }

      id = R.id.tv_diagnosis_label;
      AppCompatTextView tvDiagnosisLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosisLabel == null) {
        break missingId;
      }

      id = R.id.tv_hot_label;
      AppCompatTextView tvHotLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHotLabel == null) {
        break missingId;
      }

      id = R.id.tv_industry_ratio_label;
      AppCompatTextView tvIndustryRatioLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryRatioLabel == null) {
        break missingId;
      }

      id = R.id.tv_poten_label;
      AppCompatTextView tvPotenLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPotenLabel == null) {
        break missingId;
      }

      id = R.id.tv_sentiment_label;
      AppCompatTextView tvSentimentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSentimentLabel == null) {
        break missingId;
      }

      return new BalanceStockAbilityLayoutBinding((ConstraintLayout) rootView, chartContainer,
          rcChart, tvDiagnosisLabel, tvHotLabel, tvIndustryRatioLabel, tvPotenLabel,
          tvSentimentLabel);
    }
    // Only reachable by a break, since every successful path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
