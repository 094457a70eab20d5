/*
 * Binds the views of the stock_diagnose_score_card_layout resource to typed, final fields so
 * callers can reach each child without repeated lookups. Both inflate overloads inflate that
 * layout and pass its root to bind. bind finds each required child by id in a fixed order, uses
 * the root itself as stockClContainer, and builds the instance through the private constructor. If
 * a child is absent, bind stops at the first missing id and throws a NullPointerException that
 * names that id's resource.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;
import com.github.mikephil.charting.charts.RadarChart;

public final class StockDiagnoseScoreCardLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same object in stockClContainer as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chartContainer;

  /**
   * A radar chart from the MPAndroidChart library; the binding only holds the reference, so any
   * data or styling must be applied by whoever uses the binding.
   */
  @NonNull
  public final RadarChart rcChart;

  @NonNull
  public final ConstraintLayout stockClContainer;

  /**
   * A ConstraintLayout Guideline constrains its sibling views but draws nothing; bind still
   * requires it, so removing it from the layout makes every bind call throw.
   */
  @NonNull
  public final Guideline stockGlV05;

  @NonNull
  public final AppCompatImageView stockIvDiagnoseScoreEmoji;

  @NonNull
  public final AppCompatTextView stockTvCwzdLabel;

  @NonNull
  public final AppCompatTextView stockTvDiagnoseScoreLabel;

  @NonNull
  public final AppCompatTextView stockTvDiagnoseScorePrompt;

  @NonNull
  public final AppCompatTextView stockTvDiagnoseScoreValue;

  @NonNull
  public final AppCompatTextView stockTvDqzsLabel;

  @NonNull
  public final AppCompatTextView stockTvFxyjLabel;

  @NonNull
  public final AppCompatTextView stockTvGzspLabel;

  @NonNull
  public final AppCompatTextView stockTvHytcLabel;

  @NonNull
  public final AppCompatTextView stockTvJggdLabel;

  /**
   * Four numbered label/value text pairs; bind looks up each view of a pair separately, so a
   * missing value view fails even when its label is present.
   */
  @NonNull
  public final AppCompatTextView stockTvLabel1;

  @NonNull
  public final AppCompatTextView stockTvLabel1Value;

  @NonNull
  public final AppCompatTextView stockTvLabel2;

  @NonNull
  public final AppCompatTextView stockTvLabel2Value;

  @NonNull
  public final AppCompatTextView stockTvLabel3;

  @NonNull
  public final AppCompatTextView stockTvLabel3Value;

  @NonNull
  public final AppCompatTextView stockTvLabel4;

  @NonNull
  public final AppCompatTextView stockTvLabel4Value;

  /**
   * Private, so instances come only from bind, after every looked-up view has been checked for
   * null; each argument is stored unchanged in the field of the same name.
   */
  private StockDiagnoseScoreCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chartContainer, @NonNull RadarChart rcChart,
      @NonNull ConstraintLayout stockClContainer, @NonNull Guideline stockGlV05,
      @NonNull AppCompatImageView stockIvDiagnoseScoreEmoji,
      @NonNull AppCompatTextView stockTvCwzdLabel,
      @NonNull AppCompatTextView stockTvDiagnoseScoreLabel,
      @NonNull AppCompatTextView stockTvDiagnoseScorePrompt,
      @NonNull AppCompatTextView stockTvDiagnoseScoreValue,
      @NonNull AppCompatTextView stockTvDqzsLabel, @NonNull AppCompatTextView stockTvFxyjLabel,
      @NonNull AppCompatTextView stockTvGzspLabel, @NonNull AppCompatTextView stockTvHytcLabel,
      @NonNull AppCompatTextView stockTvJggdLabel, @NonNull AppCompatTextView stockTvLabel1,
      @NonNull AppCompatTextView stockTvLabel1Value, @NonNull AppCompatTextView stockTvLabel2,
      @NonNull AppCompatTextView stockTvLabel2Value, @NonNull AppCompatTextView stockTvLabel3,
      @NonNull AppCompatTextView stockTvLabel3Value, @NonNull AppCompatTextView stockTvLabel4,
      @NonNull AppCompatTextView stockTvLabel4Value) {
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.rcChart = rcChart;
    this.stockClContainer = stockClContainer;
    this.stockGlV05 = stockGlV05;
    this.stockIvDiagnoseScoreEmoji = stockIvDiagnoseScoreEmoji;
    this.stockTvCwzdLabel = stockTvCwzdLabel;
    this.stockTvDiagnoseScoreLabel = stockTvDiagnoseScoreLabel;
    this.stockTvDiagnoseScorePrompt = stockTvDiagnoseScorePrompt;
    this.stockTvDiagnoseScoreValue = stockTvDiagnoseScoreValue;
    this.stockTvDqzsLabel = stockTvDqzsLabel;
    this.stockTvFxyjLabel = stockTvFxyjLabel;
    this.stockTvGzspLabel = stockTvGzspLabel;
    this.stockTvHytcLabel = stockTvHytcLabel;
    this.stockTvJggdLabel = stockTvJggdLabel;
    this.stockTvLabel1 = stockTvLabel1;
    this.stockTvLabel1Value = stockTvLabel1Value;
    this.stockTvLabel2 = stockTvLabel2;
    this.stockTvLabel2Value = stockTvLabel2Value;
    this.stockTvLabel3 = stockTvLabel3;
    this.stockTvLabel3Value = stockTvLabel3Value;
    this.stockTvLabel4 = stockTvLabel4;
    this.stockTvLabel4Value = stockTvLabel4Value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is a ConstraintLayout because bind casts it to one before building the instance.
    return rootView;
  }

  /**
   * The parent is null, so the inflater has no parent to build layout params for the root; the
   * caller must supply them when it adds the root to a hierarchy.
   */
  @NonNull
  public static StockDiagnoseScoreCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build layout params for the root. Attaching
   * happens separately, so when attachToParent is true the parent must be non-null.
   */
  @NonNull
  public static StockDiagnoseScoreCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.stock_diagnose_score_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. It is cast to ConstraintLayout, which throws
   * ClassCastException for any other view type. Each lookup result is also cast to its declared
   * type, so a view with the right id but the wrong class fails the same way.
   */
  @NonNull
  public static StockDiagnoseScoreCardLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A break skips the return and falls through to the throw, with id still holding the view that
    // was not found. For example, if chart_container is found but rc_chart is not, id is
    // R.id.rc_chart at the break, and the message names that resource.
    missingId: {
      id = R.id.chart_container;
      ConstraintLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.rc_chart;
      RadarChart rcChart = ViewBindings.findChildViewById(rootView, id);
      if (rcChart == null) {
        break missingId;
      }

      // No lookup is done here because the root itself is this container, so this step can never
      // break out of the block.
      ConstraintLayout stockClContainer = (ConstraintLayout) rootView;

      id = R.id.stock_gl_v05;
      Guideline stockGlV05 = ViewBindings.findChildViewById(rootView, id);
      if (stockGlV05 == null) {
        break missingId;
      }

      id = R.id.stock_iv_diagnose_score_emoji;
      AppCompatImageView stockIvDiagnoseScoreEmoji = ViewBindings.findChildViewById(rootView, id);
      if (stockIvDiagnoseScoreEmoji == null) {
        break missingId;
      }

      id = R.id.stock_tv_cwzd_label;
      AppCompatTextView stockTvCwzdLabel = ViewBindings.findChildViewById(rootView, id);
      if (stockTvCwzdLabel == null) {
        break missingId;
      }

      id = R.id.stock_tv_diagnose_score_label;
      AppCompatTextView stockTvDiagnoseScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (stockTvDiagnoseScoreLabel == null) {
        break missingId;
      }

      id = R.id.stock_tv_diagnose_score_prompt;
      AppCompatTextView stockTvDiagnoseScorePrompt = ViewBindings.findChildViewById(rootView, id);
      if (stockTvDiagnoseScorePrompt == null) {
        break missingId;
      }

      id = R.id.stock_tv_diagnose_score_value;
      AppCompatTextView stockTvDiagnoseScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (stockTvDiagnoseScoreValue == null) {
        break missingId;
      }

      id = R.id.stock_tv_dqzs_label;
      AppCompatTextView stockTvDqzsLabel = ViewBindings.findChildViewById(rootView, id);
      if (stockTvDqzsLabel == null) {
        break missingId;
      }

      id = R.id.stock_tv_fxyj_label;
      AppCompatTextView stockTvFxyjLabel = ViewBindings.findChildViewById(rootView, id);
      if (stockTvFxyjLabel == null) {
        break missingId;
      }

      id = R.id.stock_tv_gzsp_label;
      AppCompatTextView stockTvGzspLabel = ViewBindings.findChildViewById(rootView, id);
      if (stockTvGzspLabel == null) {
        break missingId;
      }

      id = R.id.stock_tv_hytc_label;
      AppCompatTextView stockTvHytcLabel = ViewBindings.findChildViewById(rootView, id);
      if (stockTvHytcLabel == null) {
        break missingId;
      }

      id = R.id.stock_tv_jggd_label;
      AppCompatTextView stockTvJggdLabel = ViewBindings.findChildViewById(rootView, id);
      if (stockTvJggdLabel == null) {
        break missingId;
      }

      id = R.id.stock_tv_label_1;
      AppCompatTextView stockTvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (stockTvLabel1 == null) {
        break missingId;
      }

      id = R.id.stock_tv_label_1_value;
      AppCompatTextView stockTvLabel1Value = ViewBindings.findChildViewById(rootView, id);
      if (stockTvLabel1Value == null) {
        break missingId;
      }

      id = R.id.stock_tv_label_2;
      AppCompatTextView stockTvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (stockTvLabel2 == null) {
        break missingId;
      }

      id = R.id.stock_tv_label_2_value;
      AppCompatTextView stockTvLabel2Value = ViewBindings.findChildViewById(rootView, id);
      if (stockTvLabel2Value == null) {
        break missingId;
      }

      id = R.id.stock_tv_label_3;
      AppCompatTextView stockTvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (stockTvLabel3 == null) {
        break missingId;
      }

      id = R.id.stock_tv_label_3_value;
      AppCompatTextView stockTvLabel3Value = ViewBindings.findChildViewById(rootView, id);
      if (stockTvLabel3Value == null) {
        break missingId;
      }

      id = R.id.stock_tv_label_4;
      AppCompatTextView stockTvLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (stockTvLabel4 == null) {
        break missingId;
      }

      id = R.id.stock_tv_label_4_value;
      AppCompatTextView stockTvLabel4Value = ViewBindings.findChildViewById(rootView, id);
      if (stockTvLabel4Value == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view; rootView is cast again to fill
      // the private root field.
      return new StockDiagnoseScoreCardLayoutBinding((ConstraintLayout) rootView, chartContainer,
          rcChart, stockClContainer, stockGlV05, stockIvDiagnoseScoreEmoji, stockTvCwzdLabel,
          stockTvDiagnoseScoreLabel, stockTvDiagnoseScorePrompt, stockTvDiagnoseScoreValue,
          stockTvDqzsLabel, stockTvFxyjLabel, stockTvGzspLabel, stockTvHytcLabel, stockTvJggdLabel,
          stockTvLabel1, stockTvLabel1Value, stockTvLabel2, stockTvLabel2Value, stockTvLabel3,
          stockTvLabel3Value, stockTvLabel4, stockTvLabel4Value);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as
    // the layout's id name and not as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
